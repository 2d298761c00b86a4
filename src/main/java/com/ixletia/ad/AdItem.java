/*
 * Mutable holder for one ad: its identity, text, image sources, package and point counts.
 * AdManager fills it from the remote list and from the local ad table, and AdDetailActivity reads
 * it to build its detail screen.
 */
package com.ixletia.ad;

import android.graphics.Bitmap;

public class AdItem {

    private float ratio;
    private String hour;

    public Bitmap getBitmap() {
        return bitmap;
    }

    private String note;
    private String adName;
    private String adId;
    /**
     * buildAdPage compares this with each AdSortRule adId to find the rule whose rate applies.
     */
    private String adTag;
    private String imageUrl;
    private String packageName;
    private String description;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * fetchAdList puts the JSON point value here. buildAdPage later overwrites it with point
     * reduced by the matching rule's rate, and the detail screen shows point minus this value as
     * exchangeable points.
     */
    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * The detail screen loads each entry into its image slots in order, one slot per entry.
     */
    private String[] imageUrls;
    private String channel;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The detail screen uses this only when imageUrl is null.
     */
    private Bitmap bitmap;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getChannel() {
        return channel;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setPoint(int point) {
        this.point = point;
    }
    private int downloaded;

    public int getDownloaded() {
        return downloaded;
    }

    /**
     * Base point value. It stays zero for items built by fetchAdList, which stores the JSON point
     * in downloaded instead.
     */
    private int point;

    public void setNote(String note) {
        this.note = note;
    }

    public String getHour() {
        return hour;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public String getNote() {
        return note;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdExtra(String adExtra) {
        this.adExtra = adExtra;
    }

    public String getAdName() {
        return adName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAdExtra() {
        return adExtra;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDescription() {
        return description;
    }

    public float getRatio() {
        return ratio;
    }

    private String adExtra;

    public int getPoint() {
        return point;
    }
}
