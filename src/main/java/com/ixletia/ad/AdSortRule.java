/*
 * Per-ad sorting rule used by AdManager.buildAdPage. adId selects table rows by their ad column
 * and is matched against each AdItem tag. sortType codes 1 to 4 choose the query order, and rate
 * is the fraction taken off an ad's point to give its downloaded value.
 */
package com.ixletia.ad;

public class AdSortRule {
    String adId;
    String adName;
    String adPackage;
    String adIcon;
    String sortType;
    float rate;

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdPackage(String adPackage) {
        this.adPackage = adPackage;
    }

    public String getAdPackage() {
        return adPackage;
    }

    public void setAdIcon(String adIcon) {
        this.adIcon = adIcon;
    }

    public String getAdIcon() {
        return adIcon;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }
}
