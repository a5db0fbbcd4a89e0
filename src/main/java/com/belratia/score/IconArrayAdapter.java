/*
 * List adapter that shows each menu entry as a label with an icon background. It reuses row views
 * through a holder kept in each view's tag.
 */
package com.belratia.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

class IconArrayAdapter extends ArrayAdapter {
	
	MenuEntry[] items;
	/**
	 * Maps each icon view to the entry it last showed, so code holding an icon view can look up
	 * its entry; a reused row overwrites its old mapping.
	 */
	HashMap itemsByImage = new HashMap();

	private int layoutResId;
	private LayoutInflater inflater;

	public IconArrayAdapter(Context context, int layoutResourceId,
			MenuEntry[] objects) {
		// Resource id 0 is passed to the superclass because getView inflates layoutResId itself.
		super(context,0,objects);
		this.items = objects;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutResId = layoutResourceId;
	}
	
	@Override
	public View getView(int position, View newview, ViewGroup parent) {
		IconViewHolder holder;
		if (newview==null) {
			newview = inflater.inflate(layoutResId, parent, false);
			holder = new IconViewHolder();
			holder.label = (TextView)newview.findViewById(ViewIds.textview);
			holder.icon = (ImageView) newview.findViewById(ViewIds.ImageView);
			newview.setTag(holder);
		} else {
			holder = (IconViewHolder) newview.getTag();
		}
				
		MenuEntry item = (MenuEntry)getItem(position);
		
		holder.label.setText(item.label);
		holder.icon.setBackgroundResource(item.buttonId);
		
		itemsByImage.put(holder.icon, item);
		
		return newview;
	}
}
