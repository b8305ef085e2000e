package com.tordarex.watch.aqgs2.juphoon;

/**
 * Integer event codes numbered one after another from LOGIN as 1 to CALLMISSED as 7.
 */
public interface JCDuoConstant {
    int LOGIN = 1;
    int LOGOUT = LOGIN + 1;
    int NETCHANGE = LOGOUT + 1;
    int CALLADD = NETCHANGE + 1;
    int CALLREMOVE = CALLADD + 1;
    int CALLUPDATE = CALLREMOVE + 1;
    int CALLMISSED = CALLUPDATE + 1;
}
