// Stand-in for the chart library GraphActivity was built against: the chart renderer, keeping its settings
// and one series renderer per series (same index as the dataset's series).
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {

	public String chartTitle, xTitle, yTitle;

	public double xMin, xMax, yMin, yMax;

	/**
	 * Fields left unset stay 0, so without setXLabels only one x label is drawn; the library
	 * defaults to 5 labels per axis.
	 */
	public int axesColor, labelsColor, xLabels, yLabels;

	public float axisTitleTextSize, chartTitleTextSize, labelsTextSize, legendTextSize, pointSize;

	/** Top, left, bottom, right. */
	public int[] margins = new int[4];

	/**
	 * zoomEnabled and the limits are only stored, because this view has no touch handling and
	 * never pans or zooms, unlike the library's view.
	 */
	public boolean showGrid, zoomEnabled;

	public Paint.Align xLabelsAlign, yLabelsAlign;

	public double[] panLimits, zoomLimits;

	public final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();

	public void setChartTitle(String title) { chartTitle = title; }
	public void setXTitle(String title) { xTitle = title; }
	public void setYTitle(String title) { yTitle = title; }

	public void setXAxisMin(double v) { xMin = v; }
	public void setXAxisMax(double v) { xMax = v; }
	public void setYAxisMin(double v) { yMin = v; }
	public void setYAxisMax(double v) { yMax = v; }

	public void setAxesColor(int color) { axesColor = color; }
	public void setLabelsColor(int color) { labelsColor = color; }

	public void setAxisTitleTextSize(float size) { axisTitleTextSize = size; }
	public void setChartTitleTextSize(float size) { chartTitleTextSize = size; }
	public void setLabelsTextSize(float size) { labelsTextSize = size; }
	public void setLegendTextSize(float size) { legendTextSize = size; }
	public void setPointSize(float size) { pointSize = size; }

	public void setMargins(int[] m) { margins = m; }

	public void addSeriesRenderer(XYSeriesRenderer r) { renderers.add(r); }
	public void addSeriesRenderer(int index, XYSeriesRenderer r) { renderers.add(index, r); }

	/** Number of labels on the x and on the y axis. */
	public void setXLabels(int n) { xLabels = n; }
	public void setYLabels(int n) { yLabels = n; }

	public void setShowGrid(boolean show) { showGrid = show; }
	public void setZoomEnabled(boolean enabled) { zoomEnabled = enabled; }

	public void setXLabelsAlign(Paint.Align align) { xLabelsAlign = align; }
	public void setYLabelsAlign(Paint.Align align) { yLabelsAlign = align; }

	public void setPanLimits(double[] limits) { panLimits = limits; }
	public void setZoomLimits(double[] limits) { zoomLimits = limits; }
}
