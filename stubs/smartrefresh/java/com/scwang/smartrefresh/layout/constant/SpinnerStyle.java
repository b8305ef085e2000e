// Stand-in for SmartRefreshLayout v1 (not served here): how a header or footer moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves with the content, sliding in from the edge. */
    Translate,
    /** Stays fixed behind the content, which slides off it. */
    FixedBehind
}
