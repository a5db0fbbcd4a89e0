package com.belratia.score;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.belratia.score.model.BallDisplay;
import com.belratia.score.model.FallOfWicket;
import com.belratia.score.model.MatchInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing the runs per over and wickets chart of a match
 */
public class GraphActivity extends Activity {

	private b.a.b_2 chartView;

	b.a.b.c_2 chartData;

	b.a.c.d chartRenderer;

	private long matchId;

	Bundle extras;

	protected b.a.b.c_2 createDataSet(String[] titles, List values, List cylces) {
		b.a.b.c_2 dataSet = new b.a.b.c_2();
		this.fillDataSet(dataSet, titles, values, cylces, 0);
		return dataSet;
	}

	protected b.a.c.d createRenderer(int[] colors,
			b.a.a.i[] styles) {
		b.a.c.d renderer = new b.a.c.d();

		this.styleRenderer(renderer, colors, styles);
		return renderer;
	}

	/**
	 * Every series takes its x values from values.get(0) and series i takes its y values from
	 * cylces.get(i). Points are added for the length of the y array, so no y array may be longer
	 * than the x array, and cylces needs at least titles.length entries.
	 */
	public void fillDataSet(b.a.b.c_2 dataSet, String[] titles, List values,
			List cylces, int axis) {
		int length = titles.length;
		for (int i = 0; i < length; i++) {
			b.a.b.d series = new b.a.b.d(titles[i], axis);
			int[] xV = (int[]) values.get(0);
			int[] yV = (int[]) cylces.get(i);
			int seriesLength = xV.length;
			for (int k = 0; k < yV.length; k++) {
				series.a(xV[k], yV[k]);
			}
			dataSet.a(series);
		}
	}

	protected void configureRenderer(b.a.c.d renderer, String title,
			String xTitle, String yTitle, double xMin, double xMax, double yMin, double yMax,
			int axesColor, int labelsColor) {
		renderer.a(title);
		renderer.b(xTitle);
		renderer.c(yTitle);
		renderer.a(xMin);
		renderer.b(xMax);
		renderer.c(yMin);
		renderer.d(yMax);
		renderer.b(axesColor);
		renderer.c(labelsColor);
	}

	protected void styleRenderer(b.a.c.d renderer, int[] colors,
			b.a.a.i[] styles) {
		renderer.e(16F);
		renderer.a(20F);
		renderer.b(15F);
		renderer.c(15F);
		renderer.f(0.0F);
		renderer.a(new int[] { 20, 30, 15, 20 });

		for (int i = 0; i < colors.length; i++) {
			b.a.c.f r = new b.a.c.f();
			r.a(colors[i]);
			r.a(styles[i]);

			renderer.a(r);
		}
	}

	/**
	 * Builds the cumulative runs at the start of each over for both innings. Example: overs 0.1 to
	 * 0.6 at 1 run each, then 1.1 to 1.3 at 2 runs each, gives [0, 6, 12] with overCount 2.
	 */
	private void buildChart() {

		MatchInfo match = DataManager.getStore().getMatch(this.matchId);

		DataManager.getStore().loadTeamNames(match, this.matchId);

		String[] titles = { match.getTeamOne(), match.getTeamTwo() };

		List<Integer> firstInningsBalls = new ArrayList<Integer>();
		List ballsBowled1 = DataManager.getStore().getBallHistory(match.getId(), match.getTeam1Id());

		int totalRuns = 0;
		int overCount = 0;
		String prevOver = "";
		String curOver = "";
		for (Object obj : ballsBowled1) {
			BallDisplay ballDisplay = (BallDisplay) obj;
			curOver = ballDisplay.getOverLabel();
			// A new over starts only on a ".1" ball that does not follow another ".1". Repeated
			// ".1" balls count once. The empty prevOver lets the first ball open over zero's
			// entry.
			if (curOver.endsWith(".1") && !prevOver.endsWith(".1")) {
				firstInningsBalls.add(totalRuns);
				overCount++;
			}
			totalRuns += ballDisplay.getRuns() + ballDisplay.getExtraRuns();
			prevOver = curOver;
		}
		firstInningsBalls.add(totalRuns);

		List secondInningsMatches = DataManager.getStore().getBallHistory(match.getId(), match.getTeam2Id());
		prevOver = "";
		List<Integer> secondInningsBalls = new ArrayList<Integer>();
		int totalRuns2 = 0;
		int overCount2 = 0;
		for (Object obj : secondInningsMatches) {
			BallDisplay ballDisplay = (BallDisplay) obj;
			curOver = ballDisplay.getOverLabel();
			if (curOver.endsWith(".1") && !prevOver.endsWith(".1")) {
				secondInningsBalls.add(totalRuns2);
				overCount2++;
			}
			totalRuns2 += ballDisplay.getRuns() + ballDisplay.getExtraRuns();
			prevOver = curOver;
		}
		secondInningsBalls.add(totalRuns2);

		int maxOvers = Math.max(overCount, overCount2);
		List<int[]> firstAxis = new ArrayList<int[]>();
		// This axis has maxOvers + 1 points (0..maxOvers). That is exactly the length of the
		// longer innings list, so both run series fit within it.
		int[] overCounts = new int[maxOvers + 1];
		for (int i = 0; i <= maxOvers; i++)
			overCounts[i] = i;
		firstAxis.add(overCounts);

		List<int[]> secondAxis = new ArrayList<int[]>();

		int[] ib1 = new int[firstInningsBalls.size()];
		int m1 = 0;
		for (Integer i : firstInningsBalls)
			ib1[m1++] = i;
		int[] ib2 = new int[secondInningsBalls.size()];
		int m2 = 0;
		for (Integer i : secondInningsBalls)
			ib2[m2++] = i;

		secondAxis.add(ib1);
		secondAxis.add(ib2);

		int[] colors = new int[] { Color.BLUE, Color.GREEN};
		b.a.a.i[] i = new b.a.a.i[] { b.a.a.i.CIRCLE,
				b.a.a.i.DIAMOND };
		this.chartRenderer = this.createRenderer(colors, i);
		this.configureRenderer(this.chartRenderer, "Runs/Over", "Overs", "Runs", 0, maxOvers, 0,
				Math.max(totalRuns, totalRuns2), Color.LTGRAY, Color.LTGRAY);
		this.chartRenderer.o(maxOvers);
		this.chartRenderer.q(10);

		this.chartRenderer.c(true);
		this.chartRenderer.a(Paint.Align.RIGHT);
		this.chartRenderer.b(Paint.Align.RIGHT);
		this.chartRenderer.d(true);

		double[] tmp = { -10.0, 20.0, -10.0, 40.0 };
		this.chartRenderer.a(tmp);
		this.chartRenderer.b(tmp);

		this.chartData = this.createDataSet(titles, firstAxis, secondAxis);

		b.a.b.e innings_1 = new b.a.b.e(match.getTeamOne() + " wickets");

		List<FallOfWicket> innings = DataManager.getStore().getFallOfWickets(matchId, match.getTeam1Id());
		for (FallOfWicket in : innings) {
			// Over strings that do not parse as a number skip both the wicket point and its
			// companion point without any message.
			try {
				innings_1.a(Double.valueOf(in.getOver()).doubleValue(), in.getScore(), 5);

				// needed to place the points at the bottom of chart to resolve
				// data over message
				innings_1.a(1000, 1000, 20);
			} catch (Exception ex) {
			}

		}

		// Both wicket series are inserted at index 0, so the team 2 wickets end up first, then
		// team 1 wickets, then the two run series. Each renderer is inserted at index 0 in the
		// same order, so series and renderer indices stay paired. The types array in onResume
		// depends on this order.
		chartData.a(0, innings_1);

		// renderer for innings
		b.a.c.f innings_1_r = new b.a.c.f();
		innings_1_r.a(Color.RED);

		chartRenderer.a(0, innings_1_r);

		b.a.b.e innings_2 = new b.a.b.e(match.getTeamTwo() + " wickets");

		List<FallOfWicket> innings2 = DataManager.getStore().getFallOfWickets(matchId, match.getTeam2Id());
		for (FallOfWicket in : innings2) {
			try {
				innings_2.a(Double.valueOf(in.getOver()).doubleValue(), in.getScore(), 5);

				// needed to place the points at the bottom of chart to resolve
				// data over message
				innings_2.a(1000, 1000, 20);
			} catch (Exception ex) {
			}

		}

		chartData.a(0, innings_2);

		// renderer for innings
		b.a.c.f innings_2_r = new b.a.c.f();
		innings_2_r.a(Color.MAGENTA);

		chartRenderer.a(0, innings_2_r);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.extras = this.getIntent().getExtras();
		this.matchId = this.extras.getLong("matchid");
		this.setContentView(LayoutRes.activity_graph);

	}

	@Override
	protected void onResume() {
		super.onResume();
		LinearLayout layout = (LinearLayout) this.findViewById(ViewIds.chart);

		// The chart is built only once per activity instance. Later resumes reuse the existing
		// view and only call d() on it.
		if (chartView == null) {
			this.buildChart();

			String[] types = { "Bubble", "Bubble", "Line", "Line" };
			chartView = b.a.a_2.a(this.getApplicationContext(), this.chartData,
					this.chartRenderer, types);

			layout.addView(chartView);
		} else {
			chartView.d();
		}
	}
}
