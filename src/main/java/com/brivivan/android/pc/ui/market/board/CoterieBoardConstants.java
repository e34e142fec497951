/*
 * Board type codes compared against the type extra and fragment argument.
 */
package com.brivivan.android.pc.ui.market.board;

public class CoterieBoardConstants {
    public static final int TYPE_GAME_BOARD = 2;
    public static final int TYPE_SHARE = 3;
}
