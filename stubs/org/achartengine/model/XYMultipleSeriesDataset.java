// Stand-in for the chart library GraphActivity was built against: a dataset, keeping its series in order.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {

	/**
	 * Public here; the library keeps its series private behind getSeries and getSeriesCount.
	 */
	public final List<XYSeries> series = new ArrayList<XYSeries>();

	public void addSeries(XYSeries s) {
		series.add(s);
	}

	public void addSeries(int index, XYSeries s) {
		series.add(index, s);
	}
}
