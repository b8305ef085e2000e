/*
 * Gson-mapped holder of two PackageDetail lists.
 */
package com.tordarex.watch.aqgs2.entity2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageInfo {
    /**
     * package is a Java keyword, so the field has another name; Gson fills it from the key
     * "package" or the alternate "pack", and the last one read wins.
     */
    @SerializedName(value = "package", alternate = "pack")
    private List<PackageDetail> packageList;
    private List<PackageDetail> flow;

    public List<PackageDetail> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageDetail> packageList) {
        this.packageList = packageList;
    }

    public List<PackageDetail> getFlow() {
        return flow;
    }

    public void setFlow(List<PackageDetail> flow) {
        this.flow = flow;
    }
}
