/*
 * Draws a combined chart of each innings' cumulative runs at every over boundary, with bubbles
 * marking each fall of wicket. onCreate only reads the match id. onResume calls buildChart the
 * first time and wraps the result in an AChartEngine view. buildChart turns each side's ball
 * history into running totals, fills the line series through createDataSet and fillDataSet, and
 * styles them through createRenderer and configureRenderer. It then inserts the two wicket series
 * at the front of both the dataset and the renderer list, so their order matches the chart types
 * given in onResume.
 */
package com.belratia.score;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.belratia.score.model.BallDisplay;
import com.belratia.score.model.FallOfWicket;
import com.belratia.score.model.MatchInfo;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.model.XYValueSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing the runs per over and wickets chart of a match
 */
public class GraphActivity extends Activity {

	private GraphicalView chartView;

	XYMultipleSeriesDataset chartData;

	XYMultipleSeriesRenderer chartRenderer;

	private long matchId;

	Bundle extras;

	protected XYMultipleSeriesDataset createDataSet(String[] titles, List xValues, List yValues) {
		XYMultipleSeriesDataset dataSet = new XYMultipleSeriesDataset();
		this.fillDataSet(dataSet, titles, xValues, yValues, 0);
		return dataSet;
	}

	protected XYMultipleSeriesRenderer createRenderer(int[] colors,
			PointStyle[] styles) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

		this.styleRenderer(renderer, colors, styles);
		return renderer;
	}

	/**
	 * Every series takes its x values from xValues.get(0) and series i takes its y values from
	 * yValues.get(i). Points are added for the length of the y array, so no y array may be longer
	 * than the x array, and yValues needs at least titles.length entries.
	 */
	public void fillDataSet(XYMultipleSeriesDataset dataSet, String[] titles, List xValues,
			List yValues, int axis) {
		int length = titles.length;
		for (int i = 0; i < length; i++) {
			XYSeries series = new XYSeries(titles[i], axis);
			int[] xV = (int[]) xValues.get(0);
			int[] yV = (int[]) yValues.get(i);
			for (int k = 0; k < yV.length; k++) {
				series.add(xV[k], yV[k]);
			}
			dataSet.addSeries(series);
		}
	}

	protected void configureRenderer(XYMultipleSeriesRenderer renderer, String title,
			String xTitle, String yTitle, double xMin, double xMax, double yMin, double yMax,
			int axesColor, int labelsColor) {
		renderer.setChartTitle(title);
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
	}

	/**
	 * Applies fixed text sizes and margins, then adds one series renderer per colour. styles is
	 * indexed in step with colors, so it needs at least colors.length entries. Renderers are
	 * matched to series by position.
	 */
	protected void styleRenderer(XYMultipleSeriesRenderer renderer, int[] colors,
			PointStyle[] styles) {
		renderer.setAxisTitleTextSize(16F);
		renderer.setChartTitleTextSize(20F);
		renderer.setLabelsTextSize(15F);
		renderer.setLegendTextSize(15F);
		renderer.setPointSize(0.0F);
		renderer.setMargins(new int[] { 20, 30, 15, 20 });

		for (int i = 0; i < colors.length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(styles[i]);

			renderer.addSeriesRenderer(r);
		}
	}

	/**
	 * Reads the match with its team names, then turns each innings' ball history into cumulative
	 * totals. A value is recorded whenever a ball's over label ends in ".1" and the previous
	 * ball's did not; it is the total before that ball is added. The final total is appended after
	 * the loop. Labels 0.1 to 0.6 scoring 7, then 1.1 to 1.6 scoring 5, give [0, 7, 12] with an
	 * over count of 2. An empty history gives [0] and a count of 0.
	 */
	private void buildChart() {

		MatchInfo match = DataManager.getStore().getMatch(this.matchId);

		DataManager.getStore().loadTeamNames(match, this.matchId);

		String[] titles = { match.getTeamOne(), match.getTeamTwo() };

		List<Integer> firstInningsRuns = new ArrayList<Integer>();
		List ballsBowled1 = DataManager.getStore().getBallHistory(match.getId(), match.getTeam1Id());

		int totalRuns = 0;
		int overCount = 0;
		String prevOver = "";
		String curOver = "";
		for (Object obj : ballsBowled1) {
			BallDisplay ballDisplay = (BallDisplay) obj;
			curOver = ballDisplay.getOverLabel();
			// Checking the previous label keeps two consecutive balls that are both labelled ".1"
			// from opening two overs.
			if (curOver.endsWith(".1") && !prevOver.endsWith(".1")) {
				firstInningsRuns.add(totalRuns);
				overCount++;
			}
			totalRuns += ballDisplay.getRuns() + ballDisplay.getExtraRuns();
			prevOver = curOver;
		}
		firstInningsRuns.add(totalRuns);

		List ballsBowled2 = DataManager.getStore().getBallHistory(match.getId(), match.getTeam2Id());
		prevOver = "";
		List<Integer> secondInningsRuns = new ArrayList<Integer>();
		int totalRuns2 = 0;
		int overCount2 = 0;
		for (Object obj : ballsBowled2) {
			BallDisplay ballDisplay = (BallDisplay) obj;
			curOver = ballDisplay.getOverLabel();
			if (curOver.endsWith(".1") && !prevOver.endsWith(".1")) {
				secondInningsRuns.add(totalRuns2);
				overCount2++;
			}
			totalRuns2 += ballDisplay.getRuns() + ballDisplay.getExtraRuns();
			prevOver = curOver;
		}
		secondInningsRuns.add(totalRuns2);

		// The x values run from 0 to the longer innings' over count. Each y array is one longer
		// than its own count, so it is never longer than the x array, as fillDataSet requires.
		int maxOvers = Math.max(overCount, overCount2);
		List<int[]> xValues = new ArrayList<int[]>();
		int[] overCounts = new int[maxOvers + 1];
		for (int i = 0; i <= maxOvers; i++)
			overCounts[i] = i;
		xValues.add(overCounts);

		List<int[]> yValues = new ArrayList<int[]>();

		int[] runs1 = new int[firstInningsRuns.size()];
		int m1 = 0;
		for (Integer i : firstInningsRuns)
			runs1[m1++] = i;
		int[] runs2 = new int[secondInningsRuns.size()];
		int m2 = 0;
		for (Integer i : secondInningsRuns)
			runs2[m2++] = i;

		yValues.add(runs1);
		yValues.add(runs2);

		int[] colors = new int[] { Color.BLUE, Color.GREEN};
		PointStyle[] styles = new PointStyle[] { PointStyle.CIRCLE,
				PointStyle.DIAMOND };
		this.chartRenderer = this.createRenderer(colors, styles);
		// The y axis runs from 0 to the larger of the two final totals.
		this.configureRenderer(this.chartRenderer, "Runs/Over", "Overs", "Runs", 0, maxOvers, 0,
				Math.max(totalRuns, totalRuns2), Color.LTGRAY, Color.LTGRAY);
		this.chartRenderer.setXLabels(maxOvers);
		this.chartRenderer.setYLabels(10);

		this.chartRenderer.setShowGrid(true);
		this.chartRenderer.setXLabelsAlign(Paint.Align.RIGHT);
		this.chartRenderer.setYLabelsAlign(Paint.Align.RIGHT);
		this.chartRenderer.setZoomEnabled(true);

		// Panning and zooming are both bounded to x from -10 to 20 and y from -10 to 40.
		double[] limits = { -10.0, 20.0, -10.0, 40.0 };
		this.chartRenderer.setPanLimits(limits);
		this.chartRenderer.setZoomLimits(limits);

		this.chartData = this.createDataSet(titles, xValues, yValues);

		XYValueSeries wickets1 = new XYValueSeries(match.getTeamOne() + " wickets");

		List<FallOfWicket> fallOfWickets1 = DataManager.getStore().getFallOfWickets(matchId, match.getTeam1Id());
		// Each wicket becomes a bubble at (over, score) with size 5. If Double.valueOf cannot
		// parse the over, it throws, and the catch skips that wicket entirely, including its extra
		// point.
		for (FallOfWicket in : fallOfWickets1) {
			try {
				wickets1.add(Double.valueOf(in.getOver()).doubleValue(), in.getScore(), 5);

				// needed to place the points at the bottom of chart to resolve
				// data over message
				wickets1.add(1000, 1000, 20);
			} catch (Exception ex) {
			}

		}

		// Inserting at index 0 pushes the run series back. After both inserts the dataset order is
		// team-two wickets, team-one wickets, team-one runs, team-two runs.
		chartData.addSeries(0, wickets1);

		// renderer for innings
		XYSeriesRenderer wickets1Renderer = new XYSeriesRenderer();
		wickets1Renderer.setColor(Color.RED);

		// Renderers are inserted at index 0 in the same order as the series, giving magenta, red,
		// blue, green, so each colour stays aligned with its series.
		chartRenderer.addSeriesRenderer(0, wickets1Renderer);

		XYValueSeries wickets2 = new XYValueSeries(match.getTeamTwo() + " wickets");

		List<FallOfWicket> fallOfWickets2 = DataManager.getStore().getFallOfWickets(matchId, match.getTeam2Id());
		for (FallOfWicket in : fallOfWickets2) {
			try {
				wickets2.add(Double.valueOf(in.getOver()).doubleValue(), in.getScore(), 5);

				// needed to place the points at the bottom of chart to resolve
				// data over message
				wickets2.add(1000, 1000, 20);
			} catch (Exception ex) {
			}

		}

		chartData.addSeries(0, wickets2);

		// renderer for innings
		XYSeriesRenderer wickets2Renderer = new XYSeriesRenderer();
		wickets2Renderer.setColor(Color.MAGENTA);

		chartRenderer.addSeriesRenderer(0, wickets2Renderer);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.extras = this.getIntent().getExtras();
		// matchid has to be in the launching intent's extras; the chart itself is built later, in
		// onResume.
		this.matchId = this.extras.getLong("matchid");
		this.setContentView(LayoutRes.activity_graph);

	}

	@Override
	protected void onResume() {
		super.onResume();
		LinearLayout layout = this.findViewById(ViewIds.chart);

		// The chart is built only once per activity instance. Later resumes reuse the existing
		// view and only call repaint() on it.
		if (chartView == null) {
			this.buildChart();

			// The four types follow the dataset order left by buildChart: two bubble series for
			// wickets, then two line series for runs.
			String[] types = { "Bubble", "Bubble", "Line", "Line" };
			chartView = ChartFactory.getCombinedXYChartView(this.getApplicationContext(), this.chartData,
					this.chartRenderer, types);

			layout.addView(chartView);
		} else {
			chartView.repaint();
		}
	}
}
