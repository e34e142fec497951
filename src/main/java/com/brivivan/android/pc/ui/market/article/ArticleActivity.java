/*
 * Screen that hosts one article list fragment, set up from four intent extras: title, type, a
 * from-detail flag and a package name.
 */
package com.brivivan.android.pc.ui.market.article;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.BaseActionBackActivity;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_fragment_container)
public class ArticleActivity extends BaseActionBackActivity {

	@Extra
	String titleName;

	@Extra
	String type;

	@Extra
	boolean isFromDetail;

	@Extra
	String packageName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// TextUtils.isEmpty covers both null and "", so a missing title leaves the activity's
		// default title in place.
		if (!TextUtils.isEmpty(titleName)) {
			setTitle(titleName);
		}
		// replace swaps out whatever sits in R.id.container, so on each onCreate, recreation
		// included, a new fragment is built from the current extras and any restored one is
		// removed.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, ArticleListFragment_.selectBanner().withType(type).withTitle(titleName).withIsFromDetail(isFromDetail).withPackageName(packageName).build()).commit();
	}
}
