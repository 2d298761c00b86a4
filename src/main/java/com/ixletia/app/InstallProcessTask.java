/*
 * Runs with a service's context for a package that has been installed. It reads the matching
 * adtable rows first, then marks every row of the package installed, and only afterwards sends the
 * reports, one request per row. A failed report is logged and the loop goes on to the next row.
 */
package com.ixletia.app;

import android.app.Service;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixletia.ad.AdApiException;
import com.ixletia.net.ApiClient;
import com.ixletia.net.NetworkException;
import com.ixletia.util.AdDatabase;
import com.ixletia.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An installed package: its not yet installed adtable rows become 'installed' (buildAdPage lists
 * them no more) and each is reported to install/set with its adv_id, ad_id and package; the reply's
 * point becomes the logged-in user's.
 */
class InstallProcessTask implements Runnable {
	final Service service;
	final String packageName;

	InstallProcessTask(Service service, String packageName) {
		this.service = service;
		this.packageName = packageName;
	}

	public void run() {
		SQLiteDatabase db = AdDatabase.getInstance().getWritableDatabase();
		List<HashMap> reports = new ArrayList<HashMap>();
		// Column 0 is the row id and column 1 the ad column; they are reported as ad_id and
		// adv_id.
		Cursor c = db.rawQuery("select id, ad from adtable where adPackage = ? and isInstallState = 'noInstall'", new String[] { packageName });
		while (c.moveToNext()) {
			HashMap params = new HashMap();
			params.put("adv_id", c.getString(1));
			params.put("ad_id", c.getString(0));
			params.put("package", packageName);
			reports.add(params);
		}
		c.close();
		// Runs before any request, so a failed report does not leave the row pending. It also
		// touches the package's rows in any state, not only noInstall.
		db.execSQL("update adtable set isInstallState = 'installed' where adPackage = ?", new Object[] { packageName });
		for (HashMap params : reports) {
			try {
				String response = ApiClient.fetch(ApiClient.buildUrl("http://node.api.example/api/net/install/set?", params));
				DebugLog.debug("wz", "install report response=" + response);
				JSONObject reply = new JSONObject(response);
				if (reply.getString("state").equals("error")) {
					ApiClient.checkError(response);
				} else if (reply.getString("state").equals("success")) {
					// Each successful reply overwrites the user's point, so after several rows the
					// last reply's value stands.
					glApplication.getUserInfo().point = reply.getJSONObject("data").getInt("point");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NetworkException e) {
				e.printStackTrace();
			} catch (AdApiException e) {
				// The backend's error is only logged, and the remaining rows are still reported.
				DebugLog.debug("wz", "install report, Code:" + e.getCode() + " message:" + e.getDetail());
			}
		}
	}
}
