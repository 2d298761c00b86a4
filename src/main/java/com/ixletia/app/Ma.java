package com.ixletia.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixletia.ui.LoadingDialog;
import com.ixletia.update.ThreadPool;

import java.util.ArrayList;

/**
 * Main screen, opened after login. The header shows the user's name, level and points; the page
 * view holds three pages with a dot each: the ad list (sort tabs, category radios, list), the way
 * into the other screens, and the settings list.
 * The ad list: AdListLoader fetches the remote ads into adtable once (pageState 0 = not yet
 * fetched, 1 = fetched), then pages the table with buildAdPage and one AdSortRule per tab (sortType
 * 1 hot, 2 selected, 3 depth = the rule's sort type); the loader answers with the given what
 * (MaHandler), which drops a page of a tab no longer checked. The category radios narrow the loaded
 * page by the ad's adExtra (the reply's category number: 1 new, 2 popular, 3 recommended; 0 all);
 * "all" also takes the list back to its first row (expandCategories). The header shows the current
 * user each time Ma comes to the front. Tapping an ad opens
 * AdDetailActivity with post_id = the row id.
 */
public class Ma extends Activity {

	ArrayList<View> pageViews;
	ImageView[] pageIndicators;
	ListView contentView;
	RadioButton hotRadio;
	RadioButton selectedRadio;
	RadioButton depthRadio;
	int sortType = 1;
	TextView loadingText;
	LinearLayout loadingLayout;
	LoadingDialog loadingDialog;
	int pageState = 0;
	RadioButton categoryRadio1;
	RadioButton categoryRadio2;
	RadioButton categoryRadio3;
	RadioButton categoryRadio4;
	TextView categoryLabel;
	AdListAdapter categoryFilter;

	final Handler handler = new MaHandler(this);

	private void bindUser() {
		UserInfo user = glApplication.getUserInfo();
		((TextView) findViewById(R.id.ma_user_name)).setText(user.userName);
		((TextView) findViewById(R.id.ma_user_level)).setText(getString(R.string.ma_level, user.level));
		((TextView) findViewById(R.id.ma_user_points)).setText(user.point + getString(R.string.points));
	}

	private View bindAdPage(LayoutInflater inflater) {
		View page = inflater.inflate(R.layout.ma_ads, null);
		hotRadio = (RadioButton) page.findViewById(R.id.ma_hot);
		selectedRadio = (RadioButton) page.findViewById(R.id.ma_selected);
		depthRadio = (RadioButton) page.findViewById(R.id.ma_depth);
		categoryRadio1 = (RadioButton) page.findViewById(R.id.ma_cat1);
		categoryRadio2 = (RadioButton) page.findViewById(R.id.ma_cat2);
		categoryRadio3 = (RadioButton) page.findViewById(R.id.ma_cat3);
		categoryRadio4 = (RadioButton) page.findViewById(R.id.ma_cat4);
		categoryRadio1.setTag(Integer.valueOf(0));
		categoryRadio2.setTag(Integer.valueOf(1));
		categoryRadio3.setTag(Integer.valueOf(2));
		categoryRadio4.setTag(Integer.valueOf(3));
		categoryLabel = (TextView) page.findViewById(R.id.ma_category_label);
		loadingLayout = (LinearLayout) page.findViewById(R.id.ma_loading);
		loadingText = (TextView) page.findViewById(R.id.ma_loading_text);
		contentView = (ListView) page.findViewById(R.id.ma_ad_list);
		categoryFilter = new AdListAdapter(this);
		contentView.setAdapter(categoryFilter);
		contentView.setOnItemClickListener(new AdItemClickListener(this));
		((RadioGroup) page.findViewById(R.id.ma_sort_tabs)).setOnCheckedChangeListener(new SortTabListener(this));
		((RadioGroup) page.findViewById(R.id.ma_categories)).setOnCheckedChangeListener(new CategoryCheckListener(this));
		return page;
	}

	private View bindEntryPage(LayoutInflater inflater) {
		View page = inflater.inflate(R.layout.ma_more, null);
		page.findViewById(R.id.ma_task_record).setOnClickListener(new EntryClickListener(this, TaskRecord.class, 0));
		page.findViewById(R.id.ma_exch_record).setOnClickListener(new EntryClickListener(this, ExchRecord.class, 0));
		page.findViewById(R.id.ma_messages).setOnClickListener(new EntryClickListener(this, GetMsg.class, 0));
		page.findViewById(R.id.ma_help).setOnClickListener(new EntryClickListener(this, HelpActivity.class, 0));
		page.findViewById(R.id.ma_help_list).setOnClickListener(new EntryClickListener(this, HelpActivity2.class, 0));
		page.findViewById(R.id.ma_bonus).setOnClickListener(new EntryClickListener(this, LvBonus.class, 0));
		page.findViewById(R.id.ma_sub_user).setOnClickListener(new EntryClickListener(this, SubUser.class, 0));
		page.findViewById(R.id.ma_tx_alipay).setOnClickListener(new EntryClickListener(this, TxDetail.class, 1));
		page.findViewById(R.id.ma_tx_tenpay).setOnClickListener(new EntryClickListener(this, TxDetail.class, 2));
		page.findViewById(R.id.ma_tx_qq).setOnClickListener(new EntryClickListener(this, TxDetail.class, 3));
		page.findViewById(R.id.ma_tx_mobile).setOnClickListener(new EntryClickListener(this, TxDetail.class, 4));
		return page;
	}

	private View bindSettingsPage() {
		ListView settings = new ListView(this);
		settings.setAdapter(new MenuAdapter(this, new CheckableItem[] {
				new CheckableItem(R.string.ma_set_account, 1), new CheckableItem(R.string.ma_set_password, 1),
				new CheckableItem(R.string.ma_set_draw, 1), new CheckableItem(R.string.ma_set_feedback, 1),
				new CheckableItem(R.string.ma_check_update, 1) }));
		settings.setOnItemClickListener(new SettingsItemClickListener(this));
		return settings;
	}

	private void bindPages() {
		LayoutInflater inflater = LayoutInflater.from(this);
		pageViews = new ArrayList<View>();
		pageViews.add(bindAdPage(inflater));
		pageViews.add(bindEntryPage(inflater));
		pageViews.add(bindSettingsPage());
		LinearLayout dots = (LinearLayout) findViewById(R.id.ma_indicators);
		pageIndicators = new ImageView[pageViews.size()];
		for (int i = 0; i < pageIndicators.length; i++) {
			pageIndicators[i] = new ImageView(this);
			pageIndicators[i].setBackgroundResource(i == 0 ? R.drawable.ic_indicator_selected : R.drawable.ic_indicator_default);
			dots.addView(pageIndicators[i], new LinearLayout.LayoutParams(24, 24));
		}
		ViewPager pager = (ViewPager) findViewById(R.id.ma_pager);
		pager.setAdapter(new ViewPagerAdapter(this));
		pager.setOnPageChangeListener(new PageIndicatorListener(this));
	}

	/** The loaded page is shown: loading views gone, the list redrawn on its plain background. */
	final void refreshContent() {
		loadingLayout.setVisibility(View.GONE);
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		contentView.setBackgroundDrawable(null);
		categoryFilter.notifyDataSetChanged();
	}

	final void expandCategories() {
		contentView.setSelection(0);
	}

	final void loadItems(int sortType, int pageIndex, int pageState, int what) {
		if (!ThreadPool.getExecutor().isShutdown()) {
			ThreadPool.getExecutor().execute(new AdListLoader(this, sortType, pageIndex, pageState, what));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ma);
		bindPages();
		loadingDialog = new LoadingDialog(this, R.style.loading_dialog);
		loadingDialog.show();
		loadItems(sortType, 0, pageState, 4);
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindUser();
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onDestroy();
	}
}
