package com.ixletia.app;

import java.util.HashMap;

import com.ixletia.ad.AdItem;
import com.ixletia.model.ApiException;
import com.ixletia.net.HttpUtils;
import com.ixletia.net.NetException;
import com.ixletia.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

  class AdClickReportTask
    implements Runnable
  {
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
      params.put("point", String.valueOf(((AdItem)activity.adList.get(0)).getPoint()));
      if (((AdItem)activity.adList.get(0)).getImageUrl() != null)
        params.put("icon_url", ((AdItem)activity.adList.get(0)).getImageUrl());
      HashMap requestParams = HttpUtils.buildParams(params);
      try
      {
        String response = HttpUtils.post("http://api.service.example/api/net/ad/clickadinfo", ((AdItem)activity.adList.get(0)).getBitmap(), requestParams);
        LogUtils.debug("wz", "response=" + response);
        JSONObject result = new JSONObject(response);
        String state = result.getString("state");
        if (state.equals("success"))
          LogUtils.debug("wz", "ok!!!!!");
        else if (state.equals("error"))
          HttpUtils.handleError(response);
      }
      catch (JSONException jsonException)
      {
        jsonException.printStackTrace();
      }
      catch (NetException netException)
      {
        netException.printStackTrace();
      }
      catch (ApiException apiException)
      {
      }
    }
    }
