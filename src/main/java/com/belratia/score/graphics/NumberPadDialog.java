/*
 * Builds a title-less dialog from the numberpad layout and fills its grid through a
 * ButtonGridAdapter that is given this dialog. It wires the other button to
 * ScoreEntryClickListener, which opens a separate typed-entry dialog.
 */
package com.belratia.score.graphics;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;

import com.belratia.score.LayoutRes;
import com.belratia.score.ViewIds;

/**
 * Run-entry pad shown over a ScoringFieldView. Choosing a value records it as one ball and closes the
 * pad.
 */
public class NumberPadDialog extends Dialog implements View.OnClickListener {

	ScoringFieldView fieldView;

	Button closeButton;

	Context context;

	public NumberPadDialog(Context context, ScoringFieldView fieldView) {
		super(context);
		this.context = context;
		this.fieldView = fieldView;
		// Window features must be requested before setContentView, because Android throws if the
		// order is reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.numberpad);
		GridView gridview = (GridView) findViewById(ViewIds.gridView1);
		gridview.setAdapter(new ButtonGridAdapter(context, this));
		Button otherBall = (Button) findViewById(ViewIds.otherButton);
		otherBall.setOnClickListener(new ScoreEntryClickListener(this));
	}

	public void enterRuns(int runs) {
		fieldView.recordBall(runs);
		dismiss();
	}

	@Override
	public void onClick(View v) {
		if (v == closeButton) {
			dismiss();
		}
	}
}
