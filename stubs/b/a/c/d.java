// Stand-in for the chart library GraphActivity was built against: the chart renderer, keeping its settings
// and one series renderer per series (same index as the dataset's series).
package b.a.c;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class d {

	public String chartTitle, xTitle, yTitle;

	public double xMin, xMax, yMin, yMax;

	public int axesColor, labelsColor, xLabels, yLabels;

	public float axisTitleTextSize, chartTitleTextSize, labelsTextSize, legendTextSize, pointSize;

	/** Top, left, bottom, right. */
	public int[] margins = new int[4];

	public boolean showGrid, zoomEnabled;

	public Paint.Align xLabelsAlign, yLabelsAlign;

	public double[] panLimits, zoomLimits;

	public final List<f> renderers = new ArrayList<f>();

	public void a(String title) { chartTitle = title; }
	public void b(String title) { xTitle = title; }
	public void c(String title) { yTitle = title; }

	public void a(double v) { xMin = v; }
	public void b(double v) { xMax = v; }
	public void c(double v) { yMin = v; }
	public void d(double v) { yMax = v; }

	public void b(int color) { axesColor = color; }
	public void c(int color) { labelsColor = color; }

	public void e(float size) { axisTitleTextSize = size; }
	public void a(float size) { chartTitleTextSize = size; }
	public void b(float size) { labelsTextSize = size; }
	public void c(float size) { legendTextSize = size; }
	public void f(float size) { pointSize = size; }

	public void a(int[] m) { margins = m; }

	public void a(f r) { renderers.add(r); }
	public void a(int index, f r) { renderers.add(index, r); }

	/** Number of labels on the x and on the y axis. */
	public void o(int n) { xLabels = n; }
	public void q(int n) { yLabels = n; }

	public void c(boolean show) { showGrid = show; }
	public void d(boolean enabled) { zoomEnabled = enabled; }

	public void a(Paint.Align align) { xLabelsAlign = align; }
	public void b(Paint.Align align) { yLabelsAlign = align; }

	public void a(double[] limits) { panLimits = limits; }
	public void b(double[] limits) { zoomLimits = limits; }
}
