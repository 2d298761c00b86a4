/*
 * Reports a click on the first ad in the activity's ad list to the server in the background. run()
 * gathers that ad's tag, id, name, package, point and optional image URL into a map, lets
 * ApiClient.buildParams turn it into request parameters, and posts them together with the ad's
 * bitmap. The JSON reply's "state" field decides what follows: "success" is only logged, and
 * "error" passes the whole response to ApiClient.checkError.
 */
package com.ixletia.app;

import java.util.HashMap;

import com.ixletia.ad.AdItem;
import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

  class AdClickReportTask
    implements Runnable
  {
    /**
     * The owning activity. Its adList must hold at least one AdItem when run() starts, because
     * every value is read from index 0.
     */
    final AdDetailActivity activity;

    AdClickReportTask(AdDetailActivity adDetailActivity)
    {
      activity = adDetailActivity;
    }

    @Override
    public void run()
    {
      HashMap params = new HashMap();
      params.put("adv_id", ((AdItem)activity.adList.get(0)).getAdTag());
      params.put("ad_id", ((AdItem)activity.adList.get(0)).getAdId());
      params.put("ad_name", ((AdItem)activity.adList.get(0)).getAdName());
      params.put("package", ((AdItem)activity.adList.get(0)).getPackageName());
      // The point is sent as text, so a point of 20 becomes "20".
      params.put("point", String.valueOf(((AdItem)activity.adList.get(0)).getPoint()));
      // The icon URL is optional. When the ad has none, the key is left out of the request instead
      // of being sent empty.
      if (((AdItem)activity.adList.get(0)).getImageUrl() != null)
        params.put("icon_url", ((AdItem)activity.adList.get(0)).getImageUrl());
      HashMap requestParams = ApiClient.buildParams(params);
      try
      {
        String response = ApiClient.post("http://api.service.example/api/net/ad/clickadinfo", ((AdItem)activity.adList.get(0)).getBitmap(), requestParams);
        DebugLog.debug("wz", "response=" + response);
        JSONObject result = new JSONObject(response);
        String state = result.getString("state");
        if (state.equals("success"))
          DebugLog.debug("wz", "ok!!!!!");
        else if (state.equals("error"))
          ApiClient.checkError(response);
      }
      catch (JSONException jsonException)
      {
        jsonException.printStackTrace();
      }
      catch (NetworkException netException)
      {
        netException.printStackTrace();
      }
      catch (AdApiException apiException)
      {
      }
    }
    }
