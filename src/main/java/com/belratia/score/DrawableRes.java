/*
 * Holds one integer identifier per drawable name, as public static final int fields on a final
 * class with no methods and no instance state. Every value shares the upper half 0x7f02, and the
 * low 16 bits rise by one in the ASCII order of the names, starting from add24 at 0x0000. Each
 * field is a compile-time constant, so Java copies its value into every class that reads it. A
 * changed value only reaches those callers after they are recompiled.
 */
package com.belratia.score;

/**
 * A name here can repeat a name in the other identifier classes without clashing. For example, out
 * is 0x7f020033 here and 0x7f0a00dc in ViewIds, so the class prefix, not the bare name, decides
 * which number a caller receives.
 */
public final class DrawableRes {
    public static final int add24=0x7f020000;
    public static final int arrow=0x7f020001;
    public static final int back=0x7f020002;
    public static final int back1=0x7f020003;
    public static final int ball=0x7f020004;
    public static final int border=0x7f020005;
    public static final int border1=0x7f020006;
    public static final int bordernew=0x7f020007;
    public static final int bordernew1=0x7f020008;
    public static final int button_radio=0x7f020009;
    public static final int cfield=0x7f02000a;
    public static final int content_discard=0x7f02000b;
    public static final int content_event=0x7f02000c;
    /**
     * Worked example of the ordering: continue78 is 0x7f02000d, continue78hl is 0x7f02000e and
     * continue_button is 0x7f02000f. A name that is a prefix of another sorts first, and the digit
     * '7' sorts before the underscore '_' in ASCII.
     */
    public static final int continue78=0x7f02000d;
    public static final int continue78hl=0x7f02000e;
    public static final int continue_button=0x7f02000f;
    public static final int cricket=0x7f020010;
    public static final int darkpicture=0x7f020011;
    /**
     * The underscore (0x5f) sorts before lower-case letters such as 'p' (0x70). That is why
     * darkpicture_disabled and darkpicture_small (0x0012, 0x0013) come before darkpicturepressed
     * (0x0014) and darkpictureticked (0x0015).
     */
    public static final int darkpicture_disabled=0x7f020012;
    public static final int darkpicture_small=0x7f020013;
    public static final int darkpicturepressed=0x7f020014;
    public static final int darkpictureticked=0x7f020015;
    public static final int directory_icon=0x7f020016;
    public static final int directory_up=0x7f020017;
    public static final int events_24=0x7f020018;
    public static final int events_32=0x7f020019;
    public static final int export=0x7f02001a;
    public static final int field=0x7f02001b;
    public static final int file_icon=0x7f02001c;
    public static final int grad=0x7f02001d;
    public static final int grad1=0x7f02001e;
    public static final int gradcolor=0x7f02001f;
    public static final int gradcolor1=0x7f020020;
    public static final int gradcolor2=0x7f020021;
    public static final int hand=0x7f020022;
    public static final int hand1=0x7f020023;
    public static final int handnew=0x7f020024;
    public static final int help78=0x7f020025;
    public static final int help78hl=0x7f020026;
    public static final int help_button=0x7f020027;
    public static final int html=0x7f020028;
    public static final int ic_launcher=0x7f020029;
    public static final int icon=0x7f02002a;
    public static final int list_bg=0x7f02002b;
    public static final int logo=0x7f02002c;
    public static final int minus_24=0x7f02002d;
    public static final int minus_32=0x7f02002e;
    public static final int my_button=0x7f02002f;
    public static final int navigation_accept=0x7f020030;
    public static final int navigation_collapse=0x7f020031;
    public static final int optionsback=0x7f020032;
    public static final int out=0x7f020033;
    public static final int pdficon=0x7f020034;
    public static final int plus_24=0x7f020035;
    public static final int plus_32=0x7f020036;
    public static final int publish78=0x7f020037;
    public static final int publish78hl=0x7f020038;
    public static final int publish_button=0x7f020039;
    public static final int radio_off=0x7f02003a;
    public static final int radio_off_pressed=0x7f02003b;
    public static final int radio_on=0x7f02003c;
    public static final int radio_on_pressed=0x7f02003d;
    public static final int radioicon=0x7f02003e;
    public static final int rectangle=0x7f02003f;
    public static final int roundgradient=0x7f020040;
    public static final int roundshape=0x7f020041;
    public static final int roundshape1=0x7f020042;
    public static final int rs=0x7f020043;
    public static final int separator=0x7f020044;
    public static final int shape_5=0x7f020045;
    public static final int shape_6=0x7f020046;
    public static final int shape_7=0x7f020047;
    public static final int splash=0x7f020048;
    public static final int stadium=0x7f020049;
    public static final int stadium48=0x7f02004a;
    public static final int stadium78=0x7f02004b;
    public static final int stadium78hl=0x7f02004c;
    public static final int stadium_button=0x7f02004d;
    public static final int tab_background_55=0x7f02004e;
    public static final int tablebottom=0x7f02004f;
    public static final int tablecenter=0x7f020050;
    public static final int tabletop=0x7f020051;
    public static final int team48=0x7f020052;
    public static final int team78=0x7f020053;
    public static final int team78hl=0x7f020054;
    public static final int texticon=0x7f020055;
    public static final int tick=0x7f020056;
    public static final int toss48=0x7f020057;
    public static final int toss48hl=0x7f020058;
    public static final int toss78=0x7f020059;
    public static final int toss78hl=0x7f02005a;
    public static final int toss_button=0x7f02005b;
    public static final int trash=0x7f02005c;
    public static final int untitled=0x7f02005d;
    /**
     * xls is the last entry at 0x7f02005e, so 0x5e + 1 = 95 consecutive values are in use.
     */
    public static final int xls=0x7f02005e;
  }
