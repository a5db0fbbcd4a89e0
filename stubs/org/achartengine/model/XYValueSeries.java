// Stand-in for the chart library GraphActivity was built against: an XY series whose points also carry a
// value (drawn as a bubble of that radius).
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYValueSeries extends XYSeries {

	/**
	 * The plain add(x, y) adds no value here; the library's version adds a value of 0.
	 */
	public final List<Double> values = new ArrayList<Double>();

	public XYValueSeries(String title) {
		super(title, 0);
	}

	/** Adds the point (x, y) with its value. */
	public void add(double x, double y, double value) {
		add(x, y);
		values.add(value);
	}
}
