// Stand-in for the chart library GraphActivity was built against: a series renderer (colour, point style).
package b.a.c;

import b.a.a.i;

public class f {

	public int color;

	public i pointStyle;

	public void a(int color) {
		this.color = color;
	}

	public void a(i style) {
		this.pointStyle = style;
	}
}
