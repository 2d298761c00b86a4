/*
 * Builds a parameter map from the first entry in the activity's ad list, with its tag as adv_id
 * and its id as ad_id; an empty list makes get(0) throw.
 */
package com.ixletia.app;

import com.ixletia.ad.AdItem;
import java.util.HashMap;

class AdIdParams extends HashMap {
	final InstallCheckRunnable parent;
	AdIdParams(InstallCheckRunnable parent)
	{
		this.parent=parent;
		put("adv_id", ((AdItem) parent.activity.adList.get(0)).getAdTag());
		put("ad_id", ((AdItem) parent.activity.adList.get(0)).getAdId());
	}
}
