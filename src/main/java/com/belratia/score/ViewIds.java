/*
 * Maps each view name to an integer identifier as public static final int fields on a final,
 * method-free class, all sharing the upper half 0x7f0a. Fields are listed in ASCII name order,
 * with upper-case names first, but their values do not follow that order. chart holds the lowest
 * value, 0x7f0a0000, and addplayer the highest, 0x7f0a00ea, so a name's position in the listing
 * says nothing about its number. Neighbouring values often pair names with matching suffixes, as
 * traced below.
 */
package com.belratia.score;

/**
 * Java names are case-sensitive, so names differing only in letter case are separate constants
 * with different numbers. Team1Text is 0x7f0a00c7 but team1Text is 0x7f0a0036, and ImageView1 is
 * 0x7f0a000f but imageView1 is 0x7f0a00c0. Using the wrong spelling still compiles but yields
 * another view's number.
 */
public final class ViewIds {
    /**
     * Arrow1 at 0x00c3 sits in a consecutive run from 0x00c1 to 0x00cd that interleaves trow1,
     * MatchDetailsText, Arrow1, trow2, ScoringRulesText, trow3, Team1Text, trow5, Team2Text, trow6
     * and three buttons.
     */
    public static final int Arrow1=0x7f0a00c3;
    /**
     * Button01 to Button06 take the consecutive values 0x0041 to 0x0046. For example, Button04 is
     * 0x0041 + 3 = 0x0044.
     */
    public static final int Button01=0x7f0a0041;
    public static final int Button02=0x7f0a0042;
    public static final int Button03=0x7f0a0043;
    public static final int Button04=0x7f0a0044;
    public static final int Button05=0x7f0a0045;
    public static final int Button06=0x7f0a0046;
    public static final int CompletedButton=0x7f0a00cd;
    public static final int ContinueMatchButton=0x7f0a00cc;
    /**
     * The EditText values are not contiguous. EditText01 is 0x0087, EditText03 to EditText05 run
     * from 0x0094 to 0x0096, and EditText06 jumps to 0x0099, past RelativeLayout1 (0x0097) and
     * exportButton (0x0098).
     */
    public static final int EditText01=0x7f0a0087;
    public static final int EditText03=0x7f0a0094;
    public static final int EditText04=0x7f0a0095;
    public static final int EditText05=0x7f0a0096;
    public static final int EditText06=0x7f0a0099;
    public static final int Gallery01=0x7f0a007b;
    public static final int ImageView=0x7f0a009b;
    public static final int ImageView01=0x7f0a007c;
    /**
     * For N from 1 to 11, ImageViewN is followed in value by nametextN. For example, ImageView1 is
     * 0x000f and nametext1 is 0x0010, and ImageView7 is 0x005c and nametext7 is 0x005d. From
     * ImageView3 onward each pair advances by two, from 0x0054/0x0055 up to 0x0064/0x0065.
     */
    public static final int ImageView1=0x7f0a000f;
    public static final int ImageView10=0x7f0a0062;
    public static final int ImageView11=0x7f0a0064;
    public static final int ImageView2=0x7f0a0012;
    public static final int ImageView3=0x7f0a0054;
    public static final int ImageView4=0x7f0a0056;
    public static final int ImageView5=0x7f0a0058;
    public static final int ImageView6=0x7f0a005a;
    public static final int ImageView7=0x7f0a005c;
    public static final int ImageView8=0x7f0a005e;
    public static final int ImageView9=0x7f0a0060;
    /**
     * LinearLayout03, 04 and 05 (0x0039, 0x003b, 0x003d) alternate with Spinner01, 02 and 03
     * (0x0038, 0x003a, 0x003c). LinearLayout08 (0x003f) has a lower value than LinearLayout07
     * (0x0040).
     */
    public static final int LinearLayout01=0x7f0a0003;
    public static final int LinearLayout02=0x7f0a0017;
    public static final int LinearLayout03=0x7f0a0039;
    public static final int LinearLayout04=0x7f0a003b;
    public static final int LinearLayout05=0x7f0a003d;
    public static final int LinearLayout06=0x7f0a00a4;
    public static final int LinearLayout07=0x7f0a0040;
    public static final int LinearLayout08=0x7f0a003f;
    public static final int LinearLayout1=0x7f0a0008;
    public static final int ListView01=0x7f0a009a;
    public static final int MatchDetailsText=0x7f0a00c2;
    public static final int RateTitle=0x7f0a00a1;
    public static final int RelativeLayout01=0x7f0a000e;
    public static final int RelativeLayout02=0x7f0a0011;
    public static final int RelativeLayout04=0x7f0a0066;
    public static final int RelativeLayout1=0x7f0a0097;
    public static final int ScoringRulesText=0x7f0a00c5;
    public static final int ScrollView01=0x7f0a000b;
    public static final int SpinRate=0x7f0a00a2;
    public static final int Spinner01=0x7f0a0038;
    public static final int Spinner02=0x7f0a003a;
    public static final int Spinner03=0x7f0a003c;
    public static final int StartMatchButton=0x7f0a00cb;
    public static final int TableLayout01=0x7f0a000c;
    public static final int TableLayout02=0x7f0a0023;
    public static final int TableLayout03=0x7f0a0085;
    public static final int TableLayout04=0x7f0a008b;
    public static final int TableLayout05=0x7f0a0084;
    /**
     * TableRow09 to TableRow14 step by three, from 0x0024 to 0x0033, and each row is followed by
     * two TextView values. TableRow09 at 0x0024 is followed by TextView10 and TextView11 at 0x0025
     * and 0x0026, and TableRow14 at 0x0033 by TextView20 and TextView21 at 0x0034 and 0x0035.
     */
    public static final int TableRow01=0x7f0a000d;
    public static final int TableRow02=0x7f0a0018;
    public static final int TableRow03=0x7f0a001b;
    public static final int TableRow04=0x7f0a001d;
    public static final int TableRow05=0x7f0a001f;
    public static final int TableRow06=0x7f0a0021;
    public static final int TableRow07=0x7f0a0086;
    public static final int TableRow08=0x7f0a0088;
    public static final int TableRow09=0x7f0a0024;
    public static final int TableRow10=0x7f0a0027;
    public static final int TableRow11=0x7f0a002a;
    public static final int TableRow12=0x7f0a002d;
    public static final int TableRow13=0x7f0a0030;
    public static final int TableRow14=0x7f0a0033;
    public static final int Team1Text=0x7f0a00c7;
    public static final int Team2Text=0x7f0a00c9;
    public static final int TextView01=0x7f0a0001;
    public static final int TextView02=0x7f0a0014;
    public static final int TextView03=0x7f0a0019;
    public static final int TextView04=0x7f0a001a;
    public static final int TextView05=0x7f0a001c;
    public static final int TextView06=0x7f0a001e;
    public static final int TextView07=0x7f0a0020;
    public static final int TextView08=0x7f0a0022;
    public static final int TextView09=0x7f0a003e;
    public static final int TextView10=0x7f0a0025;
    public static final int TextView11=0x7f0a0026;
    public static final int TextView12=0x7f0a0028;
    public static final int TextView13=0x7f0a0029;
    public static final int TextView14=0x7f0a002b;
    public static final int TextView15=0x7f0a002c;
    public static final int TextView16=0x7f0a002e;
    public static final int TextView17=0x7f0a002f;
    public static final int TextView18=0x7f0a0031;
    public static final int TextView19=0x7f0a0032;
    public static final int TextView20=0x7f0a0034;
    public static final int TextView21=0x7f0a0035;
    public static final int WholeScreen=0x7f0a00a0;
    /**
     * Lower-case names start here because every upper-case ASCII letter sorts before every
     * lower-case one. In value, though, add (0x00d4) and addButton (0x0004) lie far apart.
     */
    public static final int add=0x7f0a00d4;
    public static final int addButton=0x7f0a0004;
    public static final int addcontact=0x7f0a00d6;
    public static final int addcontactButton=0x7f0a004a;
    /**
     * addplayer, 0x7f0a00ea, is the highest value here and ends a consecutive run that starts at
     * webView1 (0x00ce).
     */
    public static final int addplayer=0x7f0a00ea;
    /**
     * ballbyballbase and ballbyballheader take 0x0074 and 0x0075, and the suffixed pairs repeat
     * this base-then-header adjacency at 0x00b3/0x00b4 and 0x00b5/0x00b6. LayoutRes.ballbyballbase
     * is a different number, 0x7f030006.
     */
    public static final int ballbyballbase=0x7f0a0074;
    public static final int ballbyballbase1=0x7f0a00b3;
    public static final int ballbyballbase2=0x7f0a00b5;
    public static final int ballbyballheader=0x7f0a0075;
    public static final int ballbyballheader1=0x7f0a00b4;
    public static final int ballbyballheader2=0x7f0a00b6;
    public static final int batsmanText=0x7f0a00a3;
    public static final int btn1=0x7f0a00a9;
    public static final int btn2=0x7f0a00aa;
    public static final int byes=0x7f0a00e1;
    public static final int cancelButton=0x7f0a0005;
    /**
     * chart holds 0x0000. Values 0x0001 to 0x0007 go, in order, to TextView01, teamEntryText,
     * LinearLayout01, addButton, cancelButton, playerEntryText and keepopenCheck.
     */
    public static final int chart=0x7f0a0000;
    public static final int checkBox=0x7f0a0047;
    public static final int continueButton=0x7f0a00ad;
    public static final int dateButton=0x7f0a008a;
    public static final int dateText=0x7f0a0089;
    public static final int deleteItem=0x7f0a00d2;
    public static final int editCancelButton=0x7f0a0053;
    public static final int editOkButton=0x7f0a0052;
    public static final int enter=0x7f0a00d5;
    public static final int enterButton=0x7f0a0049;
    public static final int exportButton=0x7f0a0098;
    public static final int exportItem=0x7f0a00d1;
    public static final int first=0x7f0a004c;
    public static final int forgot=0x7f0a00d9;
    public static final int gridView1=0x7f0a009e;
    public static final int gridview=0x7f0a009d;
    public static final int groundSpinner=0x7f0a0081;
    public static final int group01=0x7f0a00e4;
    public static final int group2first=0x7f0a004f;
    public static final int group2second=0x7f0a0050;
    public static final int horizontalScrollView1=0x7f0a006a;
    public static final int htmlButton=0x7f0a006c;
    public static final int imageView1=0x7f0a00c0;
    public static final int img=0x7f0a00ae;
    public static final int keepopenCheck=0x7f0a0007;
    public static final int legbyes=0x7f0a00e2;
    public static final int linearLayout1=0x7f0a0067;
    public static final int linearMain=0x7f0a00a7;
    public static final int linlayoutBase=0x7f0a00a5;
    public static final int linlayoutButtons=0x7f0a00a8;
    public static final int localscorecard=0x7f0a00e7;
    public static final int login_button=0x7f0a007e;
    public static final int managegrounds=0x7f0a00e6;
    public static final int manageteam=0x7f0a00e5;
    public static final int menu_settings=0x7f0a00d3;
    public static final int nametext1=0x7f0a0010;
    public static final int nametext10=0x7f0a0063;
    public static final int nametext11=0x7f0a0065;
    public static final int nametext2=0x7f0a0013;
    public static final int nametext3=0x7f0a0055;
    public static final int nametext4=0x7f0a0057;
    public static final int nametext5=0x7f0a0059;
    public static final int nametext6=0x7f0a005b;
    public static final int nametext7=0x7f0a005d;
    public static final int nametext8=0x7f0a005f;
    public static final int nametext9=0x7f0a0061;
    public static final int nextButton=0x7f0a008e;
    public static final int nextButton0=0x7f0a00ac;
    public static final int nextOverButton=0x7f0a0072;
    public static final int noball=0x7f0a00e0;
    public static final int note=0x7f0a0070;
    public static final int numberPicker1=0x7f0a0091;
    public static final int numberPicker2=0x7f0a0092;
    public static final int otherButton=0x7f0a009f;
    public static final int otherextras=0x7f0a00de;
    public static final int out=0x7f0a00dc;
    /**
     * Several pairs differ only in word order and are separate constants. password_text is 0x007d
     * and txt_password 0x007f, password_text1 is 0x00b0 and txt_password1 0x00b1, and
     * username_text is 0x0077 and txt_username 0x0078.
     */
    public static final int password_text=0x7f0a007d;
    public static final int password_text1=0x7f0a00b0;
    public static final int pdfButton=0x7f0a006b;
    public static final int playerEntryText=0x7f0a0006;
    public static final int pubscorecard=0x7f0a00e8;
    public static final int radiogroup=0x7f0a004b;
    public static final int radiogroup2=0x7f0a004e;
    /**
     * Six check constants take the consecutive values 0x00b9 to 0x00be in this order:
     * runsforwideCheck, reballforwideCheck, runfornoballCheck, reballfornoballCheck,
     * runsforbyesCheck and runsforlegbyesCheck. That order is not the listing order.
     */
    public static final int reballfornoballCheck=0x7f0a00bc;
    public static final int reballforwideCheck=0x7f0a00ba;
    public static final int register=0x7f0a00d8;
    public static final int registerLink=0x7f0a0080;
    public static final int relativeLayout2=0x7f0a0015;
    public static final int relativeLayout3=0x7f0a000a;
    public static final int reset_button=0x7f0a0079;
    public static final int retireHurt=0x7f0a00dd;
    public static final int root=0x7f0a0069;
    public static final int runEntryText=0x7f0a0068;
    public static final int runfornoballCheck=0x7f0a00bb;
    public static final int runsforbyesCheck=0x7f0a00bd;
    public static final int runsforlegbyesCheck=0x7f0a00be;
    public static final int runsforwideCheck=0x7f0a00b9;
    public static final int saveButton=0x7f0a0016;
    public static final int scorecard=0x7f0a00db;
    public static final int scorechart=0x7f0a00e3;
    public static final int scoresheetItem=0x7f0a00d0;
    public static final int scrollView1=0x7f0a008f;
    public static final int scrollview=0x7f0a00a6;
    public static final int second=0x7f0a004d;
    public static final int selectItem=0x7f0a00cf;
    public static final int shareButton=0x7f0a00e9;
    public static final int statusText=0x7f0a00ab;
    public static final int swap=0x7f0a00d7;
    public static final int swapButton=0x7f0a00bf;
    public static final int tab1=0x7f0a00b2;
    public static final int tab2=0x7f0a0073;
    public static final int tab3=0x7f0a0076;
    public static final int tabhost=0x7f0a006f;
    public static final int team1Spinner=0x7f0a0082;
    public static final int team1Text=0x7f0a0036;
    public static final int team2Spinner=0x7f0a0083;
    public static final int team2Text=0x7f0a0037;
    public static final int teamEditText=0x7f0a0051;
    public static final int teamEntryText=0x7f0a0002;
    public static final int textButton=0x7f0a006e;
    public static final int textView1=0x7f0a007a;
    public static final int textView2=0x7f0a0090;
    public static final int textView3=0x7f0a0093;
    public static final int textView4=0x7f0a00b7;
    public static final int textView5=0x7f0a00b8;
    public static final int textview=0x7f0a009c;
    public static final int timeButton=0x7f0a008d;
    public static final int timeText=0x7f0a008c;
    public static final int title=0x7f0a00af;
    public static final int titleText=0x7f0a0009;
    /**
     * The trow values for suffixes 1, 2, 3, 5 and 6 are 0x00c1, 0x00c4, 0x00c6, 0x00c8 and 0x00ca,
     * so a value cannot be computed from its suffix.
     */
    public static final int trow1=0x7f0a00c1;
    public static final int trow2=0x7f0a00c4;
    public static final int trow3=0x7f0a00c6;
    public static final int trow5=0x7f0a00c8;
    public static final int trow6=0x7f0a00ca;
    public static final int txt_password=0x7f0a007f;
    public static final int txt_password1=0x7f0a00b1;
    public static final int txt_username=0x7f0a0078;
    public static final int undo=0x7f0a00da;
    public static final int username_text=0x7f0a0077;
    public static final int viewFlipper1=0x7f0a0071;
    public static final int webView1=0x7f0a00ce;
    public static final int wide=0x7f0a00df;
    public static final int widget=0x7f0a0048;
    /**
     * xlsButton is 0x006d, in one consecutive run with pdfButton (0x006b), htmlButton (0x006c) and
     * textButton (0x006e), although these four are scattered in the listing.
     */
    public static final int xlsButton=0x7f0a006d;
  }
