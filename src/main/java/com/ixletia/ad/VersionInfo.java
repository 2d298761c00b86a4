/*
 * Parses the server's version-check reply into an id, a download url, an app version and info
 * text. parseVersion starts with id -1 and replaces it only on a success reply with a numeric id,
 * so callers can spot a usable reply by an id other than -1.
 */
package com.ixletia.ad;

import com.ixletia.net.ApiClient;
import com.ixletia.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo {

	private int id;

	public void setId(int id) {
		this.id = id;
	}

	private String url;
	private String appVersion;

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	private String info;
	
	/**
	 * On success, the data object supplies the fields, with empty strings for a missing url,
	 * appVersion or info. An unreadable reply is logged and swallowed, and the object is returned
	 * as built so far. AdApiException from checkError is rethrown.
	 */
	public static VersionInfo parseVersion(String jsonStr) throws AdApiException {
		VersionInfo buf = new VersionInfo();
		buf.setId(-1);
		DebugLog.debug("wz", "jsonStr=" + jsonStr);
		try {
            JSONObject oj = new JSONObject(jsonStr);
            String state = oj.getString("state");
            if (state.equals("success")) {
            	JSONObject jsonItem = oj.getJSONObject("data");
            	// id is read as text and then parsed. A missing or non-numeric id throws
            	// NumberFormatException, caught below, so id stays -1.
            	buf.setId(Integer.parseInt(jsonItem.has("id")?jsonItem.getString("id"):""));
            	buf.setUrl(jsonItem.has("url")?jsonItem.getString("url"):"");
            	buf.setAppVersion(jsonItem.has("appVersion")?jsonItem.getString("appVersion"):"");
            	buf.setInfo(jsonItem.has("info")?jsonItem.getString("info"):"");
            	DebugLog.debug("wz", "VersionCode:"+buf.getId()+",url:"+buf.getUrl());
            } else if (state.equals("error")) {
            	ApiClient.checkError(jsonStr);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }catch (AdApiException e) {
            e.printStackTrace();
            throw e;
        } 
        return buf;
	}

	public int getId() {
		return id;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getInfo() {
		return info;
	}
}
