/*
 * Runs a repeating drag demonstration on the scoring field view. After a 5 s wait it enters edit
 * mode, and while the view stays in edit mode it traces a twelve-step drag, releases and redraws,
 * pauses, then traces a second drag mirrored in the second coordinate. The thread drives fieldView
 * directly and calls leaveEditMode once the loop ends.
 */
package com.belratia.score;

class HelpDemoRunnable implements Runnable {

	final ScoringActivity scoringActivity;

	HelpDemoRunnable(ScoringActivity scoring) {
		scoringActivity = scoring;
	}

	/**
	 * Sleeps block the thread, so this must not run on the UI thread.
	 */
	public void run() {

		try {
			// Waits 5 s before the first bounce. Interrupts are ignored; only isEditMode ends the
			// loop.
			Thread.sleep(5000);
		} catch (InterruptedException e) {
		}

		// If a redraw is already pending, this returns before startEditMode, so leaveEditMode is
		// not called either.
		if (scoringActivity.fieldView.isRedrawNeeded()) {
			return;
		}

		scoringActivity.fieldView.startEditMode();

		// Each cycle takes about 4.4 s: 12 steps of 100 ms up, a 1 s pause, 12 steps down, another
		// 1 s pause.
		while (scoringActivity.fieldView.isEditMode()) {
			scoringActivity.fieldView.resetHand();

			scoringActivity.fieldView.setTouching(true);
			int j = 0;
			for (int i = 0; i < 12; i++) {
				// j always equals i, so the steps go (0,0), (1,-1) … (11,-11).
				scoringActivity.fieldView.dragTrail(j, -i);
				j++;
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
			}

			scoringActivity.fieldView.setTouchingAndRedraw(false, true);

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}

			scoringActivity.fieldView.resetHand();

			scoringActivity.fieldView.setTouching(true);
			j = 0;
			for (int i = 0; i < 12; i++) {
				// The second pass goes (0,0), (1,1) … (11,11), the first pass mirrored in its
				// second argument.
				scoringActivity.fieldView.dragTrail(j, i);
				j++;
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
				}
			}

			scoringActivity.fieldView.setTouchingAndRedraw(false, true);

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
		}
		// Reached once isEditMode turns false.
		scoringActivity.fieldView.leaveEditMode();
	}
}
