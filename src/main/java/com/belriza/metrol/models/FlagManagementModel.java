/*
 * Holds one mutable boolean flag, reachable through its getter and setter or directly as a public
 * field.
 */
package com.belriza.metrol.models;

public class FlagManagementModel {
    public boolean isShowMore;

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

}
