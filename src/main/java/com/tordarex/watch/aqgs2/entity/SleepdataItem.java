/*
 * Holds two primitive ints, turn_over and state, via plain accessors; both read 0 until set, so
 * unset and zero look alike.
 */
package com.tordarex.watch.aqgs2.entity;

/**  睡眠
 */
@Deprecated
public class SleepdataItem {

    /* 翻身次数 */
    private int turn_over;

    /* 睡眠状态 */
    private int state;

    public int getTurn_over() {
        return turn_over;
    }

    public void setTurn_over(int turn_over) {
        this.turn_over = turn_over;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
