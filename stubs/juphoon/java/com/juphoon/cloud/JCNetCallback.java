// Stand-in for the Juphoon cloud SDK (not served here): network type changes.
package com.juphoon.cloud;

public interface JCNetCallback {

    void onNetChange(int newNetType, int oldNetType);
}
