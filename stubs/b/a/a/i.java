// Stand-in for the chart library GraphActivity was built against: its point styles.
package b.a.a;

public enum i {
	CIRCLE, DIAMOND
}
