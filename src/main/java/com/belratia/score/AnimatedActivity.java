/*
 * Base activity that loads the data store when it is created. After each launch through
 * startActivity or startActivityForResult, it picks a zoom or a fade transition at random.
 */
package com.belratia.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AnimatedActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataManager.loadStore(getApplicationContext());
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// roll is 1 to 10, since Math.random is in [0, 1). Odd values use zoom and even values
		// fade, each half the time.
		int roll = (int) (Math.random() * 10 + 1);
		if (roll % 2 != 0) {
			overridePendingTransition(AnimationResources.zoom_enter, AnimationResources.zoom_exit);
		} else {
			overridePendingTransition(AnimationResources.fade, AnimationResources.hold);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		// This is the same roll as in startActivity: 10 * Math.random() + 1 gives 1 to 10. For
		// example, 0.37 gives 4.7, which truncates to 4; that is even, so the transition fades.
		int roll = (int) (10 * Math.random() + 1);
		if (roll % 2 != 0) {
			overridePendingTransition(AnimationResources.zoom_enter, AnimationResources.zoom_exit);
		} else {
			overridePendingTransition(AnimationResources.fade, AnimationResources.hold);
		}
	}

}
