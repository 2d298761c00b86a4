/*
 * Builds lists of ads, either from the local ad table or from the remote ad service. buildAdPage
 * walks a list of AdSortRule and queries the uninstalled ads for each rule in that rule's order,
 * stopping once the page quota is filled. It then rewrites each collected ad's downloaded value
 * from the matching rule's rate and saves the ad back. loadAdsById reads rows by id for the detail
 * screen, and fetchAdList turns the server's JSON reply into AdItem objects held in the instance's
 * ads list.
 */
package com.ixletia.ad;

import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.AdDatabase;
import com.ixletia.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {

    private ArrayList ads;

    public AdManager() {
        ads = new ArrayList();
    }

    public List getAds() {
        return ads;
    }

    /**
     * Rules are processed in list order, so earlier rules fill the page first. The quota is
     * cumulative, 10 times (pageIndex + 1): page 0 holds up to 10 ads and page 1 up to 20. With
     * pageIndex 1 and 15 ads already collected, a rule returning 8 rows adds its first 5 and the
     * loop stops. A rule returning 3 adds all 3, and the next rule is queried. An empty rule list
     * yields an empty page.
     */
    public static AdManager buildAdPage(List sortList, int pageIndex) {
        AdManager mAdList = new AdManager();
        if (sortList.size() != 0) {
            for (int i = 0; i < sortList.size(); i++) {
                String sql = "";
                String head = "select * from adtable where isInstallState = 'noInstall' and ad =";
                String order = null;
                // Sort types 1 and 2 order by points, and 3 and 4 by file size, descending for the
                // odd codes.
                if (((AdSortRule)sortList.get(i)).getSortType().equals("1")) {
                    order = "adPoint desc ";
                } else if (((AdSortRule)sortList.get(i)).getSortType().equals("2")) {
                    order = "adPoint asc ";
                } else if (((AdSortRule)sortList.get(i)).getSortType().equals("3")) {
                    order = "adFilesize desc ";
                } else if (((AdSortRule)sortList.get(i)).getSortType().equals("4")) {
                    order = "adFilesize asc ";
                }
                // Quotes in the ad id are doubled so it stays one SQL literal
                sql = head + "'" + String.valueOf(((AdSortRule)sortList.get(i)).getAdId()).replace("'", "''") + "'" + " order by " + order;
                DebugLog.debug("wz", "sql:" + sql);
                List<AdItem> adList = AdDatabase.getInstance().query(sql);
                if (pageIndex == 0) {
                    if (adList.size() > 10 - mAdList.ads.size()) {
                        int count = 10 - mAdList.ads.size();
                        for (int ii = 0; ii < count; ii++) {
                            mAdList.ads.add(adList.get(ii));
                        }
                        break;
                    } else {
                        mAdList.ads.addAll(adList);
                    }
                } else {
                    DebugLog.debug("wz", "PAGE_SIZE*(pageIndex+1) - mAdList.kCAdList.size()=" + (10 * (pageIndex + 1) - mAdList.ads.size()));
                    DebugLog.debug("wz", "adList.size():" + adList.size());
                    if (adList.size() > 10 * (pageIndex + 1) - mAdList.ads.size()) {
                        int count = 10 * (pageIndex + 1) - mAdList.ads.size();
                        for (int ii = 0; ii < count; ii++) {
                            mAdList.ads.add(adList.get(ii));
                        }
                        break;
                    } else {
                        mAdList.ads.addAll(adList);
                    }
                }
            }
        }
        // Second pass: an ad whose tag equals a rule's adId gets downloaded = point minus rate
        // times point, truncated to int, and is written back to the table. Point 100 with rate 0.3
        // gives 70. If several rules share that id, each writes the same formula in turn and the
        // last rule's rate is kept.
        for (int i = 0; i < mAdList.ads.size(); i++) {
            int point = ((AdItem) mAdList.ads.get(i)).getPoint();
            for (int j = 0; j < sortList.size(); j++) {
                if (((AdItem) mAdList.ads.get(i)).getAdTag().equals(((AdSortRule) sortList.get(j)).getAdId())) {
                    float rate = ((AdSortRule) sortList.get(j)).getRate();
                    int downPoint = (int) (point - rate * point);
                    ((AdItem) mAdList.ads.get(i)).setDownloaded(downPoint);
                    AdDatabase.getInstance().update((AdItem) mAdList.ads.get(i));
                }
            }
        }
        return mAdList;
    }

    /**
     * The whole id becomes a single literal inside the in list, so it matches only rows whose id
     * equals it exactly.
     */
    public static List loadAdsById(String id) {
        String sql = "select * from adtable where id in('" + String.valueOf(id).replace("'", "''") + "')";
        DebugLog.debug("wz", "sql:" + sql);
        return AdDatabase.getInstance().query(sql);
    }

    /**
     * Downloads the remote ad list. A reply that can't be read as JSON throws a NetworkException
     * (json_parser_failed). Network and API exceptions propagate.
     */
    public static AdManager fetchAdList() throws AdApiException, NetworkException {
        AdManager buf = new AdManager();
        try {
            String jsonData = ApiClient.fetch(ApiClient.buildUrl("http://node.api.adhub.example/api/net/ad/depthlist?", null));
            DebugLog.debug("wz", jsonData);
            JSONObject oj = new JSONObject(jsonData);
            String state = oj.getString("state");
            // Any state other than success or error leaves the list empty. For error, the reply
            // goes to checkError, and the list stays empty if that returns.
            if (state.equals("success")) {
                if(oj != null) {
                    JSONArray arr = oj.getJSONArray("data");
                    JSONObject jsonItem = null;
                    int count = arr.length();
                    for (int i = 0; i < count; i++) {
                        jsonItem = arr.getJSONObject(i);
                        if (jsonItem == null) continue;
                        AdItem item = new AdItem();
                        item.setAdId(jsonItem.has("ad_id") ? jsonItem.getString("ad_id") : "");
                        item.setAdName(jsonItem.has("ad_name") ? jsonItem.getString("ad_name") : "");
                        // The JSON point goes into downloaded, not into point.
                        item.setDownloaded(jsonItem.has("point") ? jsonItem.getInt("point") : 0);
                        // A missing hour or category defaults to 0 and other missing strings to
                        // empty. Every item is tagged with channel sd.
                        item.setHour(jsonItem.has("hour") ? jsonItem.getString("hour") : "0");
                        item.setPackageName(jsonItem.has("package") ? jsonItem.getString("package") : "");
                        item.setImageUrl(jsonItem.has("myImage") ? jsonItem.getString("myImage") : "");
                        item.setChannel("sd");
                        item.setAdExtra(jsonItem.has("category") ? jsonItem.getString("category") : "0");
                        DebugLog.debug("wz", "AdId:" + item.getAdId() + ",AdName:" + item.getAdName() + ",AdPoint:" + item.getPoint()+"package:"+item.getPackageName());
                        // Items whose package is the literal text null are dropped.
                        if (item.getPackageName().equals("null") || item.getPackageName() == null) {
                            continue;
                        }
                        buf.ads.add(item);
                    }
                }
            } else if (state.equals("error")) {
                ApiClient.checkError(jsonData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw NetworkException.ofServer(e);
        } catch (NetworkException e) {
            e.printStackTrace();
            throw e;
        } catch (AdApiException e) {
            DebugLog.debug("wz", "Code:" + e.getCode() + " message:" + e.getDetail());
            throw e;
        }
        return buf;
    }
}
