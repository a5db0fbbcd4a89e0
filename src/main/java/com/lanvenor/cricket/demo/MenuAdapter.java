/*
 * Binds the main-menu tiles to grid cells. Each cell is inflated once from the given layout, and
 * its title and icon views are kept in a holder stored as the view's tag. Recycled cells are
 * rebound to the tile at their new position, and every bind records which tile each icon view now
 * shows.
 */
package com.lanvenor.cricket.demo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

class MenuAdapter extends ArrayAdapter {

	/**
	 * Keyed by icon ImageView; because cells are recycled, a key's value is overwritten by the
	 * latest tile bound to that view.
	 */
	HashMap itemByView = new HashMap();
	private LayoutInflater inflater;
	private int layoutId;
	MenuTile[] items;

	public MenuAdapter(Context context, int itemLayoutId,
			MenuTile[] iconsAndNames) {

		// Resource id 0 is never inflated, because getView is overridden and inflates layoutId
		// instead.
		super(context, 0, iconsAndNames);
		this.items = iconsAndNames;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutId = itemLayoutId;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MenuItemViewHolder holder;

		if (view == null) {
			view = inflater.inflate(layoutId, parent, false);
			holder = new MenuItemViewHolder();
			holder.title = (TextView) view.findViewById(R.id.textview);
			holder.icon = (ImageView) view.findViewById(R.id.ImageView);
			view.setTag(holder);
		} else {
			// A recycled cell already carries its holder, so the findViewById lookups are skipped.
			holder = (MenuItemViewHolder) view.getTag();
		}

		MenuTile menuItem = (MenuTile) getItem(position);
		holder.title.setText(menuItem.label);
		holder.icon.setBackgroundResource(menuItem.buttonResId);
		itemByView.put(holder.icon, menuItem);
		return view;
	}
}
