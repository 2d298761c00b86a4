/*
 * Keeps the full loaded page and a filtered copy, and the list reads only the copy. setAds
 * replaces the page and refilters with the current category. setCategory refilters and then either
 * posts the empty-list tip or redraws the list. getCount, getItem and getView all read only the
 * filtered copy.
 */
package com.ixletia.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixletia.ad.AdItem;
import com.ixletia.image.SmartImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ma's ad list (Ma.categoryFilter): the loaded page narrowed to one category, the ad's adExtra
 * holding its category number (AdManager.fetchAdList reads it from the reply's category, 1 to 3);
 * category 0 shows every ad. An empty result shows Ma's tip.
 */
class AdListAdapter extends BaseAdapter {
	final Ma activity;
	/**
	 * Raw list of AdItem. It starts empty, so filtering before any setAds yields no rows and posts
	 * the tip.
	 */
	private List ads = new ArrayList();
	private final List<AdItem> shown = new ArrayList<AdItem>();
	private int category = 0;

	AdListAdapter(Ma activity) {
		this.activity = activity;
	}

	final void setAds(List ads) {
		this.ads = ads;
		// Refiltering here keeps shown in step with the new page; without it the list would still
		// show rows of the old page.
		setCategory(category);
	}

	final void setCategory(int category) {
		this.category = category;
		shown.clear();
		for (int i = 0; i < ads.size(); i++) {
			AdItem ad = (AdItem) ads.get(i);
			// Compares as text, so category 2 matches only an adExtra of exactly "2". A null
			// adExtra never matches unless the category is 0.
			if (category == 0 || String.valueOf(category).equals(ad.getAdExtra())) {
				shown.add(ad);
			}
		}
		if (shown.isEmpty()) {
			// Posted rather than run directly, so the tip runs on the handler's thread after this
			// call returns.
			activity.handler.post(new EmptyListToastRunnable(activity));
		} else {
			activity.refreshContent();
		}
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public Object getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is only the row's position in the filtered list, so it changes when the category
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when the list hands back no recycled view. attachToRoot is false
			// because the list adds the row itself.
			convertView = LayoutInflater.from(activity).inflate(R.layout.ma_ad_item, parent, false);
		}
		AdItem ad = shown.get(position);
		((SmartImageView) convertView.findViewById(R.id.ad_image)).setImageUrl(ad.getImageUrl());
		((TextView) convertView.findViewById(R.id.ad_title)).setText(ad.getAdName());
		((TextView) convertView.findViewById(R.id.points)).setText("+" + ad.getPoint() + activity.getString(R.string.points));
		((TextView) convertView.findViewById(R.id.downloads)).setText(activity.getString(R.string.downloads, ad.getDownloaded()));
		return convertView;
	}
}
