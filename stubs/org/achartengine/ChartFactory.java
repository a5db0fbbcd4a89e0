// Stand-in for the chart library GraphActivity was built against: the chart view factory.
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

	/** A view drawing the dataset's series with the renderer; types[i] is "Line" or "Bubble" for series i. */
	public static GraphicalView getCombinedXYChartView(Context context, XYMultipleSeriesDataset data,
			XYMultipleSeriesRenderer renderer, String[] types) {
		// The library throws IllegalArgumentException on null arguments or on unequal series,
		// renderer and type counts; this stub passes them on unchecked.
		return new GraphicalView(context, data, renderer, types);
	}
}
