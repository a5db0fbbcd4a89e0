// Stand-in for the chart library GraphActivity was built against: the chart view factory.
package b.a;

import android.content.Context;

import b.a.b.c_2;
import b.a.c.d;

public class a_2 {

	/** A view drawing the dataset's series with the renderer; types[i] is "Line" or "Bubble" for series i. */
	public static b_2 a(Context context, c_2 data, d renderer, String[] types) {
		return new b_2(context, data, renderer, types);
	}
}
