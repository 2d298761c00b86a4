/*
 * Turns a JSON response into a list of ad items, and returns an empty or partly filled list
 * instead of throwing when the response is not a success or cannot be parsed.
 */
package com.ixletia.update;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixletia.ad.AdItem;

public class AdListParser {
	public Object parseAdList(String jsonStr){
		String state = null;
        String strAds = null;
        List<AdItem> ads = new ArrayList<AdItem>();
        
        try {  
            JSONObject optObject = new JSONObject(jsonStr);
            if (optObject != null) {
                state = optObject.getString("state");
                strAds = optObject.getString("data");
            }
            
            // Any state other than "success", or missing data, gives the empty list; for example
            // {"state":"fail","data":"x"} returns [].
            if ((state == null) ||(!(state.equals("success")))||strAds == null
					|| strAds == "" || strAds.length() == 0) {
				return ads;
			}
            
            JSONArray adarray = optObject.getJSONArray("data");
            int adlen = adarray.length();
            for (int j = 0; j < adlen; ++j) {
                JSONObject adObj = adarray.getJSONObject(j);
                if (null == adObj) {
                    continue;
                }
                AdItem adItem = new AdItem();
                // An entry without "ad_id" still produces an item, with an empty id, and every
                // item gets the same note.
                adItem.setAdId(adObj.has("ad_id") ? adObj.getString("ad_id") : "");
                adItem.setNote("Install");
                
                ads.add(adItem);
            }
            
           
        } catch (JSONException e) {
  
            // On malformed JSON the list built so far is returned, so items parsed before a bad
            // entry are kept.
            e.printStackTrace();
           
        } catch (Throwable e) {
            // 其他异常时返回已解析的列表
        }
		return ads;
		
	}

}
