// Stand-in for the chart library GraphActivity was built against: a dataset, keeping its series in order.
package b.a.b;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

	public final List<d> series = new ArrayList<d>();

	public void a(d s) {
		series.add(s);
	}

	public void a(int index, d s) {
		series.add(index, s);
	}
}
