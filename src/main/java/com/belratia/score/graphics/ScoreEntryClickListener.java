/*
 * Opens a fresh enterscore dialog on every click, where the user types a run count. Cancel gets a
 * DismissListener and Add gets a RunInputListener, both handed this listener and the new dialog,
 * and Add also gets the text field.
 */
package com.belratia.score.graphics;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belratia.score.LayoutRes;
import com.belratia.score.ViewIds;

class ScoreEntryClickListener implements View.OnClickListener {

	final NumberPadDialog parent;

	ScoreEntryClickListener(final NumberPadDialog numberPadDialog) {
		parent = numberPadDialog;
	}

	@Override
	public void onClick(View v) {
		// Uses the Context that the owning NumberPadDialog was created with.
		final Dialog scoreEntry = new Dialog(parent.context);
		scoreEntry.setContentView(LayoutRes.enterscore);
		scoreEntry.setTitle("Enter runs");
		Button cancelBtn = (Button) scoreEntry
				.findViewById(ViewIds.cancelButton);
		cancelBtn.setOnClickListener(new DismissListener(this, scoreEntry));
		Button addBtn = (Button) scoreEntry.findViewById(ViewIds.addButton);
		TextView runEntry = (TextView) scoreEntry
				.findViewById(ViewIds.runEntryText);
		addBtn.setOnClickListener(new RunInputListener(this, runEntry,
				scoreEntry));
		scoreEntry.show();

	}

}
