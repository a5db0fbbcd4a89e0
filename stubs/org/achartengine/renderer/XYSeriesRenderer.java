// Stand-in for the chart library GraphActivity was built against: a series renderer (colour, point style).
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {

	/**
	 * Defaults to 0, which is transparent, unlike the library's blue.
	 */
	public int color;

	public PointStyle pointStyle;

	public void setColor(int color) {
		this.color = color;
	}

	public void setPointStyle(PointStyle style) {
		this.pointStyle = style;
	}
}
