// Stand-in for the chart library GraphActivity was built against: an XY series, keeping its title, axis and points.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {

	public final String title;

	/**
	 * Never read when drawing here; the library draws the series against this y scale.
	 */
	public final int axis;

	public final List<Double> x = new ArrayList<Double>(), y = new ArrayList<Double>();

	public XYSeries(String title, int axis) {
		this.title = title;
		this.axis = axis;
	}

	/** Adds the point (x, y). */
	public void add(double x, double y) {
		this.x.add(x);
		this.y.add(y);
	}
}
