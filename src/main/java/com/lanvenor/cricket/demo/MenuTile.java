/*
 * Bundles one launcher tile's icon, button background and label with the SetupActivity1 that made
 * it; only the activity is final.
 */
package com.lanvenor.cricket.demo;

/**
 * One menu tile; MenuAdapter shows its label and sets buttonResId as the icon background.
 */
public class MenuTile {
	int iconResId, buttonResId;
	String label;
	final SetupActivity1 activity;

	MenuTile(SetupActivity1 activity, int iconResId, int buttonResId,
			String label) {
		this.activity = activity;
		this.iconResId = iconResId;
		this.buttonResId = buttonResId;
		this.label = label;
	}
}
