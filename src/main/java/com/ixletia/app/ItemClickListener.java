package com.ixletia.app;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/** Shows the tapped help entry's body (HTML) in a dialog titled with the entry's title. */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final HelpActivity2 activity;
	ItemClickListener(HelpActivity2 activity) {this.activity = activity;}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map<?, ?> item = (Map<?, ?>) activity.dataList.get(position);
		new AlertDialog.Builder(activity).setTitle("" + item.get("itemtitle"))
				.setMessage(Html.fromHtml("" + item.get("itembody")))
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
