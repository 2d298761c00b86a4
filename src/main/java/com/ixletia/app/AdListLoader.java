package com.ixletia.app;

import android.os.Message;

import com.ixletia.ad.AdApiException;
import com.ixletia.ad.AdItem;
import com.ixletia.ad.AdManager;
import com.ixletia.ad.AdSortRule;
import com.ixletia.net.NetworkException;
import com.ixletia.util.AdDatabase;
import com.ixletia.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Ma's loader. With pageState 0 it first saves the remote ads into adtable: the row's tag is the
 * ad's channel, its point the server's point (fetchAdList carries it in downloaded) and its adExtra
 * the reply's category number. Then it pages the table with one rule for the tab: the channel's rows
 * in sort type sortType, rate 1 (none of a listed ad's points received yet). The page's ads go to
 * Ma's handler as message what, with arg1 the sort type they were paged in.
 */
class AdListLoader implements Runnable {
	final Ma activity;
	private final int sortType;
	private final int pageIndex;
	private final int pageState;
	private final int what;

	AdListLoader(Ma activity, int sortType, int pageIndex, int pageState, int what) {
		this.activity = activity;
		this.sortType = sortType;
		this.pageIndex = pageIndex;
		this.pageState = pageState;
		this.what = what;
	}

	public void run() {
		try {
			if (pageState == 0) {
				List ads = AdManager.fetchAdList().getAds();
				for (int i = 0; i < ads.size(); i++) {
					AdItem ad = (AdItem) ads.get(i);
					ad.setAdTag(ad.getChannel());
					ad.setPoint(ad.getDownloaded());
					AdDatabase.getInstance().save(ad);
				}
			}
			AdSortRule rule = new AdSortRule();
			rule.setAdId("sd");
			rule.setSortType(String.valueOf(sortType));
			rule.setRate(1f);
			List rules = new ArrayList();
			rules.add(rule);
			Message msg = activity.handler.obtainMessage();
			msg.what = what;
			msg.arg1 = sortType;
			msg.obj = AdManager.buildAdPage(rules, pageIndex).getAds();
			activity.handler.sendMessage(msg);
		} catch (NetworkException e) {
			e.printStackTrace();
			Message msg = activity.handler.obtainMessage();
			msg.what = 5;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		} catch (AdApiException e) {
			DebugLog.debug("wz", "Code:" + e.getCode() + " message:" + e.getDetail());
			Message msg = activity.handler.obtainMessage();
			msg.what = 37;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
	}
}
