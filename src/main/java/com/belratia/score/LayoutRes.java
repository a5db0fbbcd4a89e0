/*
 * Gives each layout name an integer identifier as a public static final int on a final class
 * without methods. Values share the upper half 0x7f03, and the low bits rise by one in the ASCII
 * order of the names, from activity_graph at 0x0000 to webview at 0x0046, 71 entries in all. As
 * compile-time constants they are copied into the classes that read them, which must be recompiled
 * after any change.
 */
package com.belratia.score;

/**
 * Several names here also appear in ViewIds with different numbers. For example, addplayer is
 * 0x7f030002 here and 0x7f0a00ea there, and forgot is 0x7f03001a here and 0x7f0a00d9 there, so the
 * class prefix decides which value is used.
 */
public final class LayoutRes {
    /**
     * activity_graph also names a menu, MenuRes.activity_graph at 0x7f090001. The two values
     * differ even though the bare names match.
     */
    public static final int activity_graph=0x7f030000;
    public static final int addground=0x7f030001;
    public static final int addplayer=0x7f030002;
    public static final int addteam=0x7f030003;
    public static final int availableplayerlist=0x7f030004;
    public static final int ballbyball=0x7f030005;
    public static final int ballbyballbase=0x7f030006;
    public static final int ballbyballrow=0x7f030007;
    public static final int ballbyballscorerow=0x7f030008;
    public static final int ballbyballtable=0x7f030009;
    public static final int batsmanout=0x7f03000a;
    public static final int batsmanretired=0x7f03000b;
    public static final int buttonlayout=0x7f03000c;
    public static final int contactcheck=0x7f03000d;
    public static final int contactlist=0x7f03000e;
    public static final int contactpopup=0x7f03000f;
    public static final int ctoss=0x7f030010;
    public static final int drawer_list_item=0x7f030011;
    public static final int editground=0x7f030012;
    public static final int editplayerlist=0x7f030013;
    public static final int editteam=0x7f030014;
    public static final int endofinnings=0x7f030015;
    public static final int enterscore=0x7f030016;
    public static final int exportpopup=0x7f030017;
    public static final int extras=0x7f030018;
    public static final int flipper=0x7f030019;
    public static final int forgot=0x7f03001a;
    public static final int incompletelist=0x7f03001b;
    public static final int list=0x7f03001c;
    public static final int login=0x7f03001d;
    public static final int main=0x7f03001e;
    public static final int manage_grounds=0x7f03001f;
    public static final int manage_teams=0x7f030020;
    public static final int matchoptions=0x7f030021;
    public static final int matchoptionsupdate=0x7f030022;
    public static final int matchstartinfo=0x7f030023;
    public static final int menuitem=0x7f030024;
    public static final int menulayout=0x7f030025;
    public static final int noball=0x7f030026;
    public static final int numberpad=0x7f030027;
    public static final int numpicklayout=0x7f030028;
    public static final int numpicklayout1=0x7f030029;
    public static final int options=0x7f03002a;
    public static final int pickplayer=0x7f03002b;
    public static final int players=0x7f03002c;
    /**
     * playerselection1 (0x002d) comes before playerselection1_disabled (0x002e), which comes
     * before playerselection2 (0x002f), because a name that is a prefix of another sorts first and
     * '1' sorts before '2'. playerselectionbase and playerselectionbase1 follow at 0x0031 and
     * 0x0032.
     */
    public static final int playerselection1=0x7f03002d;
    public static final int playerselection1_disabled=0x7f03002e;
    public static final int playerselection2=0x7f03002f;
    public static final int playerselection2_disabled=0x7f030030;
    public static final int playerselectionbase=0x7f030031;
    public static final int playerselectionbase1=0x7f030032;
    public static final int playerslist=0x7f030033;
    public static final int playertablerow=0x7f030034;
    public static final int register=0x7f030035;
    public static final int scorecard=0x7f030036;
    public static final int scorecardbatsmanrow=0x7f030037;
    public static final int scorecardbowlerow=0x7f030038;
    public static final int scorecardbowlingtable=0x7f030039;
    public static final int scorecardtable=0x7f03003a;
    public static final int scoringoptions=0x7f03003b;
    public static final int selectionlist=0x7f03003c;
    public static final int splashscreen=0x7f03003d;
    public static final int startmain=0x7f03003e;
    public static final int startup=0x7f03003f;
    public static final int startup1=0x7f030040;
    public static final int tab=0x7f030041;
    public static final int tablayout=0x7f030042;
    public static final int testlayout=0x7f030043;
    public static final int text_item=0x7f030044;
    public static final int tt=0x7f030045;
    public static final int webview=0x7f030046;
  }
