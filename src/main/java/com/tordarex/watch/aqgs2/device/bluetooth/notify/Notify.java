package com.tordarex.watch.aqgs2.device.bluetooth.notify;

/**
 * One notification forwarded by NotifyService: the posting app's package and its text.
 */
public class Notify {

    private String packageName;
    private String tickerText;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTickerText() {
        return tickerText;
    }

    public void setTickerText(String tickerText) {
        this.tickerText = tickerText;
    }
}
