/*
 * Builds the ball-by-ball score display as a stack of small tables inside a caller-supplied
 * RelativeLayout, under a header view. setContainer must be called first, and addTable (directly
 * or through addRow with startsOver) must run before any row is added, because rows go into the
 * table last inflated and copy the layout params of the template row it captured. Tables take ids
 * 1, 2, 3 from tableCount and each is anchored below the one before; reset clears back to the
 * header and restarts the numbering.
 */
package com.belratia.score;

import android.app.Activity;
import android.app.Service;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class BallByBallTable {
	
	private RelativeLayout container;
	/**
	 * Next id to hand to a table; it starts at 1, so id tableCount-1 is the table just above the
	 * one being added.
	 */
	private int tableCount;
	/**
	 * Removed from the inflated table and kept only so new rows can reuse its layout params.
	 */
	private TableRow templateRow;
	private TableLayout table;
	private Typeface regularFont,boldFont;
	private Activity activity;
	
	
	
	
	public BallByBallTable(Activity activity,AssetManager asset){
		this.activity=activity;
		tableCount=1;
		regularFont=Typeface.createFromAsset(asset,"fonts/Alte_Haas_Grotesk.ttf");
	    boldFont = Typeface.create(regularFont,Typeface.BOLD);
	}
	
	public void addTable() {
		
		RelativeLayout relativelayout;
		LinearLayout linearLayout;
		LayoutInflater inflater;
		inflater = (LayoutInflater)activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		relativelayout = (RelativeLayout)inflater.inflate(LayoutRes.ballbyballtable,null, false);
		
		linearLayout = (LinearLayout)relativelayout.findViewById(ViewIds.LinearLayout01);
		
		table = (TableLayout)linearLayout.findViewById(ViewIds.TableLayout01);
		
		// The table's id is its 1-based position, which the next table uses as its BELOW anchor;
		// the first table is anchored to the header instead.
		linearLayout.setId(tableCount);
		
		if(tableCount != 1) {
			RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)linearLayout.getLayoutParams();
			params.addRule(RelativeLayout.BELOW, tableCount-1);
		}
		else {
			RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)linearLayout.getLayoutParams();
			params.addRule(RelativeLayout.BELOW, ViewIds.ballbyballheader);
		}
		
		templateRow = (TableRow)table.findViewById(ViewIds.TableRow01);
		
		table.removeView(templateRow);
		
		tableCount++;
		
		// The LinearLayout still has the inflated RelativeLayout as its parent and must be
		// detached first, since Android throws when adding a view that already has a parent.
		relativelayout.removeView(linearLayout);
		container.addView(linearLayout);
		
	}
	
	public void setContainer(RelativeLayout container) {
		this.container = container;
	}
	
	public void addSimpleRow(String text) 
	{
		TableRow newRow;
		LayoutInflater inflater=(LayoutInflater)activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		newRow=(TableRow)inflater.inflate(LayoutRes.ballbyballscorerow,null, false);
		
		// Relies on addTable having run, since templateRow and table are null before then.
		newRow.setLayoutParams(templateRow.getLayoutParams());
		
		TextView score = (TextView) newRow.findViewById(ViewIds.TextView02);
		score.setTypeface(regularFont);
		score.setTextSize(12);
		score.setText(text);


		
		
		table.addView(newRow);
	}
	

	

	
	public void addRow(String overLabel,String text,boolean startsOver) {
		
		// With startsOver a new table is started, so this row opens it.
		if(startsOver)
			addTable();
		
		
		Drawable gradColor = null;
		
		// The child count changes only when a table is added, so all rows of one table share a
		// background and tables alternate: header plus first table gives 2 children and
		// gradcolor1, the second table makes 3 and gradcolor.
		if (container.getChildCount() == 0 || container.getChildCount() % 2 == 0) {
			gradColor = activity.getApplicationContext().getResources().getDrawable(DrawableRes.gradcolor1);
		} else {
			gradColor = activity.getApplicationContext().getResources().getDrawable(DrawableRes.gradcolor);
		}

		
		
		TableRow newRow;
		TextView overLabelView;

		LayoutInflater inflater=(LayoutInflater)activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);

		newRow=(TableRow)inflater.inflate(LayoutRes.ballbyballrow,null, false);
		newRow.setLayoutParams(templateRow.getLayoutParams());
		newRow.setBackgroundDrawable(gradColor);

		overLabelView = (TextView) newRow.findViewById(ViewIds.TextView01);
		// A null overLabel shows an empty, bold cell.
		if(overLabel == null)
			overLabelView.setText("");
		else
			overLabelView.setText(overLabel);
		
		if(overLabel == null)
			overLabelView.setTypeface(boldFont);
		else
			overLabelView.setTypeface(regularFont);
		
		overLabelView.setTextSize(12);
		
		TextView textView=(TextView)newRow.findViewById(ViewIds.TextView02);
		
		textView.setText(text);
		textView.setTypeface(regularFont);
		textView.setTextSize(12);
		
		table.addView(newRow);
	}



	public void reset() {
		
		tableCount = 1;
		
		// The header is fetched before clearing so it can be put back; resetting tableCount keeps
		// the next table's id and BELOW anchor in step with it.
		View header = container.findViewById(ViewIds.ballbyballheader);
		
		container.removeAllViews();
		
		container.addView(header);
		
	}
	
	
}
