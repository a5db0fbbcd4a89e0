/*
 * Kinds of extra that a delivery can record: no-ball, wide, bye and leg bye.
 */
package com.belratia.score;

public enum ExtraType {
	
	NOBALL,WIDE,BYE,LEGBYE;

}
