/*
 * A named ground record, addressed by the grounds content URI.
 */
package com.belratia.score.model;

import android.net.Uri;

public class Ground extends BaseRecord {
	public static final Uri  CONTENT_URI=Uri.parse("content://com.belratia.score/grounds");

	
}
