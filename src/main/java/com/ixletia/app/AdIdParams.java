package com.ixletia.app;

import java.util.HashMap;

class AdIdParams extends HashMap {
	final InstallCheckRunnable parent;
	AdIdParams(InstallCheckRunnable parent)
	{
		this.parent=parent;
		put("adv_id", parent.activity.ads.get(0).getAdTag());
		put("ad_id", parent.activity.ads.get(0).getAdId());
	}
}
