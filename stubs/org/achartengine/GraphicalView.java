// Stand-in for the chart library GraphActivity was built against: the chart view, drawing the title, axes,
// labels, legend and each series in its renderer's colour (lines between points, or bubbles).
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.model.XYValueSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {

	final XYMultipleSeriesDataset data;

	final XYMultipleSeriesRenderer renderer;

	final String[] types;

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	GraphicalView(Context context, XYMultipleSeriesDataset data, XYMultipleSeriesRenderer renderer, String[] types) {
		super(context);
		this.data = data;
		this.renderer = renderer;
		this.types = types;
	}

	/** Redraws the chart. */
	public void repaint() {
		// Invalidates directly, so it must run on the UI thread; the library's repaint posts the
		// invalidate through a Handler instead.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		XYMultipleSeriesRenderer r = renderer;
		float text = r.labelsTextSize;
		float left = r.margins[1] + 3 * text, top = r.margins[0] + 2 * r.chartTitleTextSize;
		float right = getWidth() - r.margins[3], bottom = getHeight() - r.margins[2] - 4 * text;
		float sx = (right - left) / (float) Math.max(r.xMax - r.xMin, 1), sy = (bottom - top) / (float) Math.max(r.yMax - r.yMin, 1);

		paint.setColor(r.labelsColor);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(r.chartTitleTextSize);
		canvas.drawText(r.chartTitle, getWidth() / 2f, r.margins[0] + r.chartTitleTextSize, paint);
		paint.setTextSize(r.axisTitleTextSize);
		canvas.drawText(r.xTitle, (left + right) / 2, bottom + 2 * text, paint);
		canvas.drawText(r.yTitle, left, top - text / 2, paint);
		paint.setTextSize(text);
		for (int i = 0; i <= r.xLabels; i++) {
			float x = left + i * (right - left) / Math.max(r.xLabels, 1);
			paint.setColor(r.labelsColor);
			canvas.drawText(String.valueOf(Math.round(r.xMin + i * (r.xMax - r.xMin) / Math.max(r.xLabels, 1))), x, bottom + text, paint);
			paint.setColor(r.axesColor);
			if (r.showGrid) canvas.drawLine(x, top, x, bottom, paint);
		}
		paint.setTextAlign(Paint.Align.RIGHT);
		for (int i = 0; i <= r.yLabels; i++) {
			float y = bottom - i * (bottom - top) / Math.max(r.yLabels, 1);
			paint.setColor(r.labelsColor);
			canvas.drawText(String.valueOf(Math.round(r.yMin + i * (r.yMax - r.yMin) / Math.max(r.yLabels, 1))), left - 4, y, paint);
			paint.setColor(r.axesColor);
			if (r.showGrid) canvas.drawLine(left, y, right, y, paint);
		}
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(left, top, left, bottom, paint);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(r.legendTextSize);
		paint.setStrokeWidth(3);
		float legendX = left;
		for (int s = 0; s < data.series.size(); s++) {
			XYSeries series = data.series.get(s);
			paint.setColor(r.renderers.get(s).color);
			canvas.drawText(series.title, legendX, getHeight() - r.margins[2], paint);
			legendX += paint.measureText(series.title) + 2 * text;
			canvas.save();
			canvas.clipRect(left, top, right, bottom);
			for (int p = 0; p < series.x.size(); p++) {
				float x = left + (float) (series.x.get(p) - r.xMin) * sx, y = bottom - (float) (series.y.get(p) - r.yMin) * sy;
				// The value is used as the bubble radius in pixels, and line series get no point
				// markers; the library scales bubbles to the series' largest value and marks
				// points in their point style.
				if ("Bubble".equals(types[s]))
					canvas.drawCircle(x, y, ((XYValueSeries) series).values.get(p).floatValue(), paint);
				else if (p > 0)
					canvas.drawLine(left + (float) (series.x.get(p - 1) - r.xMin) * sx, bottom - (float) (series.y.get(p - 1) - r.yMin) * sy, x, y, paint);
			}
			canvas.restore();
		}
	}
}
