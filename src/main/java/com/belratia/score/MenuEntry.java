/*
 * Holds one main-menu grid item: its image and button resource ids, its label and the menu
 * activity that owns it.
 */
package com.belratia.score;

public class MenuEntry
{
	int imageId;
	int buttonId;
	String label;
	
	final MainMenuActivity menu;
	
	MenuEntry(MainMenuActivity mainMenuActivity, int imgID, int bttnID, String text)
	{
		menu = mainMenuActivity;
		imageId = imgID;
		buttonId = bttnID;
		label = text;
	}
}
