/*
 * Supplies rows for a settings-style list from an array of CheckableItem. Each row shows the
 * item's title and, depending on rowType, either an arrow or a switch that receives the item's
 * listener. The row's background is chosen by its place in the list, so the rows together look
 * like one rounded block.
 */
package com.ixletia.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixletia.ui.CheckSwitchButton;

public class MenuAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The rows in display order. Position indexes straight into this array and also serves as the
	 * row id.
	 */
	CheckableItem[] items;
	Context context;

	public MenuAdapter(Context context, CheckableItem[] items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * Looks the drawable up through the context's Resources, so the id must exist in this app's
	 * resources.
	 */
	private void setItemBackground(View item, int background) {
		item.setBackgroundDrawable(context.getResources().getDrawable(
				background));
	}

	@Override
	public int getCount() {
		return this.items.length;
	}

	@Override
	public Object getItem(int position) {
		return this.items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and the convertView passed in is not reused, so each
		// switch listener is set on a fresh view.
		convertView = this.inflater.inflate(R.layout.account_row, null);

		TextView firstLine = (TextView) convertView
				.findViewById(R.id.first_line);
		ImageView arrow = (ImageView) convertView.findViewById(R.id.arrow);
		CheckSwitchButton checkbox = (CheckSwitchButton) convertView
				.findViewById(R.id.check_box);

		firstLine.setText(this.items[position].titleId);
		// type 1 shows an arrow, type 2 a switch
		if (this.items[position].rowType == 1) {
			arrow.setVisibility(View.VISIBLE);
			checkbox.setVisibility(View.GONE);
		} else if (this.items[position].rowType == 2) {
			arrow.setVisibility(View.GONE);
			checkbox.setVisibility(View.VISIBLE);
			if (this.items[position].listener != null) {
				checkbox.setOnCheckedChangeListener(items[position].listener);
			}
		}
		// Background by position: a single row gets the fully rounded border. With two rows, row 0
		// takes the top shape and row 1 the bottom. With three or more, say five, row 0 is top,
		// row 4 is bottom and rows 1 to 3 are middle.
		if (items.length == 1) {
			setItemBackground(convertView, R.drawable.rounded_border);
		} else if (items.length == 2) {
			if (position == 0) {
				setItemBackground(convertView, R.drawable.rounded_corner_top_sel);
			} else if (position == items.length - 1) {
				setItemBackground(convertView,
						R.drawable.rounded_corner_bottom_sel);
			}
		} else {
			if (position == 0) {
				setItemBackground(convertView, R.drawable.rounded_corner_top_sel);
			} else if (position == items.length - 1) {
				setItemBackground(convertView,
						R.drawable.rounded_corner_bottom_sel);
			} else {
				setItemBackground(convertView,
						R.drawable.rounded_corner_middle_sel);
			}
		}
		return convertView;
	}
}
