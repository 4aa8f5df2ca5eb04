// Stand-in for the Baidu location SDK's LocationClientOption: which providers to use, how often to
// report, and whether to fill in an address.
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    int scanSpan;
    boolean needAddress;

    /** true: the GPS provider is used besides the network provider. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Below 1000 ms: one result per start(); otherwise keep reporting updates at about this interval. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
