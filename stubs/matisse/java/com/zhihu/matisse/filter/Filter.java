// Stand-in for Matisse (com.zhihu.matisse, not served here): the base of the app's filters on
// picked media. The system picker used here offers every item of the chosen types, so filters
// are kept with the request and not consulted.
package com.zhihu.matisse.filter;

public abstract class Filter {
    public static final int MIN = 0;
    public static final int MAX = Integer.MAX_VALUE;
    /** Bytes in a kilobyte, for sizes such as 5 * K * K. */
    public static final int K = 1024;
}
