/*
 * Opens the detail screen for a tapped row of Ma's ad list, passing the row's ad id as the post_id
 * extra.
 */
package com.ixletia.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixletia.ad.AdItem;

class AdItemClickListener implements AdapterView.OnItemClickListener {
	final Ma activity;

	AdItemClickListener(Ma activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, AdDetailActivity.class);
		// getItemAtPosition goes through the list's adapter, so position counts the filtered rows,
		// not the full loaded page.
		intent.putExtra("post_id", ((AdItem) parent.getItemAtPosition(position)).getAdId());
		activity.startActivity(intent);
	}
}
