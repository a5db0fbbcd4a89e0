/*
 * Gallery adapter for the incomplete-matches screen. Each item is a 150 by 100 placeholder image
 * labelled with the date of the match at that position in the activity's matches list.
 */
package com.belratia.score;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.belratia.score.graphics.TextImageView;
import com.belratia.score.model.MatchInfo;

import java.util.Date;

public class MatchGalleryAdapter extends BaseAdapter {
	final IncompleteMatchesActivity activity;
	private Integer placeholderImage = DrawableRes.stadium;
	private Context context;
	int backgroundResId;

	public MatchGalleryAdapter(IncompleteMatchesActivity activity, Context applicationContext) {
		this.activity = activity;
		context = applicationContext;
		TypedArray attributes = activity.obtainStyledAttributes(StyleableRes.GalleryTheme);
		// Index 0 is the first attribute of the GalleryTheme style; if the theme does not set it,
		// the id is 0.
		backgroundResId = attributes.getResourceId(0, 0);
		attributes.recycle();
	}

	@Override
	public int getCount() {
		return activity.matches.size();
	}

	@Override
	public Object getItem(int position) {
		// The position serves as both item and id, so callers must look the match up in
		// activity.matches themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on each call, and convertView is ignored.
		TextImageView imgView = new TextImageView(context);

		imgView.setImageResource(placeholderImage);
		imgView.setLayoutParams(new Gallery.LayoutParams(150, 100));
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);
		imgView.setBackgroundResource(backgroundResId);

		MatchInfo match = activity.matches.get(position);

		Date date = new Date(match.getDateMillis());
		imgView.setText(activity.dateFormat.format(date));

		return imgView;
	}

}
