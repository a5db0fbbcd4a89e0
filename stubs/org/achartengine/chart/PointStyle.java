// Stand-in for the chart library GraphActivity was built against: its point styles.
package org.achartengine.chart;

public enum PointStyle {
	/**
	 * The library also has X, TRIANGLE, SQUARE and POINT.
	 */
	CIRCLE, DIAMOND
}
