// Stand-in for the chart library GraphActivity was built against: an XY series whose points also carry a
// value (drawn as a bubble of that radius).
package b.a.b;

import java.util.ArrayList;
import java.util.List;

public class e extends d {

	public final List<Double> values = new ArrayList<Double>();

	public e(String title) {
		super(title, 0);
	}

	/** Adds the point (x, y) with its value. */
	public void a(double x, double y, double value) {
		a(x, y);
		values.add(value);
	}
}
