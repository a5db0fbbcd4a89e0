/*
 * Caches a row's label and icon views so they are looked up only when the row is first inflated.
 */
package com.belratia.score;

import android.widget.ImageView;
import android.widget.TextView;

class IconViewHolder {
	TextView label;
	ImageView icon; 
}
