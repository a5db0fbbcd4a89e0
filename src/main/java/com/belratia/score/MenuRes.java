/*
 * Assigns each menu name an int constant. Values share the upper half 0x7f09 and rise by one in
 * ASCII name order, from actionbar_menu at 0x0000 to selectplayeroptions at 0x000b.
 */
package com.belratia.score;

public final class MenuRes {
    public static final int actionbar_menu=0x7f090000;
    public static final int activity_graph=0x7f090001;
    public static final int addgroundoptions=0x7f090002;
    public static final int addplayerpopup=0x7f090003;
    public static final int addteamoptions=0x7f090004;
    public static final int editplayersoptions=0x7f090005;
    public static final int loginoptions=0x7f090006;
    public static final int matchmenu=0x7f090007;
    public static final int options_menu=0x7f090008;
    /**
     * scorecard also names a layout (0x7f030036) and a view (0x7f0a00db), each with a different
     * number.
     */
    public static final int scorecard=0x7f090009;
    public static final int scoremenu=0x7f09000a;
    public static final int selectplayeroptions=0x7f09000b;
  }
