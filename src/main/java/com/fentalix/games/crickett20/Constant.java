/*
 * Game-wide settings kept as public static fields, most of them non-final and so shared mutable
 * state: team codes, team colours, match-length tables, menu and lock state, and exit-link values.
 */
package com.fentalix.games.crickett20;

import java.util.ArrayList;

public class Constant {
    /**
     * Team indices into TEAM_NAME and PLAYER_RGB, so 1 is IND and 0 is AUS.
     */
    public static int USER_TEAM_NUMBER = 1;
    public static int OPP_TEAM_NUMBER = 0;
  /*
  0-> AUS
  1-> IND
  2-> BAN
  3-> AFG
  4-> ARAB
  5-> ENG
  6-> HK
  7-> IRE
  8-> NEP
  9-> NET
  10-> NZ
  11-> PAK
  12-> SA
  13-> WI
  14-> ZIM
  15-> SL
   */
    public static boolean isFirstAD = false;
    public static final String[] TEAM_NAME = {"AUS", "IND", "BAN", "AFG", "ARAB", "ENG", "HK", "IRE", "NEP", "NET", "NZ", "PAK", "SA", "WI", "ZIM", "SL"};
    public static int SELECT_MATCH = 0;
    /**
     * OVER, TARGET and WICKET have eight entries each, so one index from 0 to 7 is valid for all
     * three; index 2 gives 4, 60 and 4.
     */
    public static final int OVER[] = {2, 3, 4, 5, 6, 7, 8, 10};
    public static final int TARGET[] = {30, 50, 60, 80, 100, 120, 150, 200};
    public static final int WICKET[] = {2, 3, 4, 5, 5, 5, 6, 7};
    public static float MENU_POSITION[] = {0, 1, 2, 3, 4, 5};
    /**
     * Six flags, one for each MENU_POSITION entry; only the first starts true.
     */
    public static boolean Lock_POSITION[] = {true, false, false, false, false, false};
    public static float CURRENT_MENU_POSITION = 0;
    public static int MY_CURRENT_VALUE_IS = 0;
    public static int MY_Current_Selection = 0;
    /**
     * Sixteen rows in the same order as TEAM_NAME, each an RGB triple from 0 to 255.
     */
    public static int PLAYER_RGB[][] = {
            {242, 200, 92},//aus
            {76, 144, 209}, //ind
            {33, 100, 69},//ban
            {87, 113, 188},
            {193, 199, 233},
            {29, 69, 121},
            {252, 66, 90},
            {57, 125, 78},
            {2, 38, 88},
            {205, 104, 36},
            {37, 35, 49},
            {58, 136, 52},
            {53, 172, 152},
            {145, 26, 56},
            {229, 65, 56},
            {57, 101, 162}
    };
    /**
     * Starts equal to the AUS row of PLAYER_RGB.
     */
    public static int BR = 242;
    public static int BG = 200;
    public static int BB = 92;
    public static int BODY_BR = 255;
    public static int BODY_BG = 223;
    public static int BODY_BB = 196;
    public static String EXIT_URL = "http://exit-list.example/apps/la/e.txt";
    public static ArrayList<String> link = new ArrayList<String>();

    public static String OFFLINE_EXIT_LINK = "https://play.google.com/store/apps/details?id=com.example.app";

}
