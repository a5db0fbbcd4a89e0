/*
 * Holds a menu cell's title and icon views, so MenuAdapter can skip repeated lookups.
 */
package com.lanvenor.cricket.demo;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemViewHolder {
	TextView title;
	ImageView icon;
}
