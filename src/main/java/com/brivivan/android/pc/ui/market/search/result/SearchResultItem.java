/*
 * A search-result row that shows one App's icon, title, category with size, and comment text. A
 * click on the thumbnail opens the app detail screen and a click on the action button goes to the
 * download action. @AfterViews injection pulls ChangeDownloadAction, RefreshDownloadState and
 * DownloadStorage from the hosting SearchActivity's object graph, so the view's context must be a
 * SearchActivity. bindApp fills the whole row and keys it by keyword plus position, while each
 * update helper redoes one part of that work against the current app field.
 */
package com.brivivan.android.pc.ui.market.search.result;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.beans.App;
import com.brivivan.android.pc.storage.beans.DownloadInfo;
import com.brivivan.android.pc.ui.market.AppActionButton;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;
import com.brivivan.android.pc.ui.market.search.SearchActivity;
import com.brivivan.android.pc.utils.ShowActivityUtil;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(2130903141)
public class SearchResultItem extends LinearLayout{

	public Logger log = Logger.getLogger("SearchResultItem");
	
	@ViewById SimpleDraweeView thumbnailView;
	@ViewById AppActionButton actionButton;
	
	@ViewById TextView titleView;
	@ViewById TextView sizeView;
	@ViewById TextView commentView;
	@ViewById TextView tagView;
	@ViewById TextView giftView;
	@ViewById TextView priceView;
	@ViewById TextView ratingView;
	
	@Inject ChangeDownloadAction changeDownloadAction;
	@Inject RefreshDownloadState refreshDownloadState;
	@Inject DownloadStorage downloadStorage;
	
	public SearchActivity searchActivity;
	public App app;
	int position;
	String keyword;
	/**
	 * Built by bindApp from keyword and position and passed with position to the download and
	 * detail helpers, so they can address this row.
	 */
	String itemKey;

	public SearchResultItem(Context context) { super(context); }
	public SearchResultItem(Context context, AttributeSet attrs) { super(context, attrs); }
	
	/**
	 * Must run before bindApp, which calls refreshDownloadState and reads searchActivity.
	 */
	@AfterViews
	private void injectDependencies() {
		((SearchActivity) getContext()).getObjectGraph().inject(SearchResultItem.this);
		searchActivity = (SearchActivity) getContext();
	}
	
	private void bindApp(App app, int position, String keyword){
		this.app = app;
		this.position = position;
		this.keyword = keyword;
		// String concatenation with no separator: keyword "chat" at position 3 gives "chat3".
		itemKey = this.keyword + this.position;
		
		titleView.setText(Html.fromHtml(this.app.title));
		// Prefers px256 and falls back to px78 when px256 is null or empty. When icons is null,
		// setImageURI is not called and the thumbnail keeps its previous image.
		if (this.app.icons != null) {
			String iconUrl;
			iconUrl = this.app.icons.px256;
			if (TextUtils.isEmpty(iconUrl)) {
				iconUrl = this.app.icons.px78;
			}
			thumbnailView.setImageURI(Uri.parse(iconUrl));
		}
		
		String str = "";
		// Without latestApk the text stays empty, even if a category is present. With a category
		// it reads "category | formatted size"; without one it is just the formatted size.
		if (!TextUtils.isEmpty(this.app.category) && this.app.latestApk != null){
			str += this.app.category + " | " + Formatter.formatFileSize(getContext(), this.app.latestApk.bytes);
		}else if (TextUtils.isEmpty(this.app.category) && this.app.latestApk != null){
			str += Formatter.formatFileSize(getContext(), this.app.latestApk.bytes);
		}
		sizeView.setText(str);
		
		// Falls back from the editor comment to the description, both rendered as HTML, and then
		// to the fixed no-description string.
		if (!TextUtils.isEmpty(this.app.editorComment)){
			commentView.setText(Html.fromHtml(this.app.editorComment));
		}else if (!TextUtils.isEmpty(this.app.description)){
			commentView.setText(Html.fromHtml(this.app.description));
		}else{
			commentView.setText(getResources().getString(R.string.app_no_description));
		}
		
		// Hands the row's button, position and key to the download helper so it can draw the
		// button for this app.
		refreshDownloadState.refreshDownloadButton(this.app, this.actionButton, searchActivity, position, itemKey);
	}
	
	/**
	 * Uses the same icon fallback as bindApp: no image is set when icons is null.
	 */
	private void updateIcon(){
		String iconUrl;
		iconUrl = "";
		if (this.app.icons != null) {
			iconUrl = this.app.icons.px256;
			if (TextUtils.isEmpty(iconUrl)) {
				iconUrl = this.app.icons.px78;
			}
			thumbnailView.setImageURI(Uri.parse(iconUrl));
		}
		
		
	}

	private void updateSize(){
		String str = "";
		if (!TextUtils.isEmpty(this.app.category) && this.app.latestApk != null){
			str += this.app.category + " | " + Formatter.formatFileSize(getContext(), this.app.latestApk.bytes);
		}else if (TextUtils.isEmpty(this.app.category) && this.app.latestApk != null){
			str += Formatter.formatFileSize(getContext(), this.app.latestApk.bytes);
		}
		sizeView.setText(str);
	}
	
	private void updateComment(){
		if (!TextUtils.isEmpty(this.app.editorComment)){
			commentView.setText(Html.fromHtml(this.app.editorComment));
		}else if (!TextUtils.isEmpty(this.app.description)){
			commentView.setText(Html.fromHtml(this.app.description));
		}else{
			commentView.setText(getResources().getString(R.string.app_no_description));
		}
	}
	
	/**
	 * The gift label is visible only when app is non-null and IsHasGift is non-zero; otherwise it
	 * is hidden with GONE, so it takes no space.
	 */
	private void updateGift(){
		if (this.app != null){
			if (app.IsHasGift!=0){
				this.giftView.setVisibility(View.VISIBLE);
			}else{
				this.giftView.setVisibility(View.GONE);
			}
		}else{
			this.giftView.setVisibility(View.GONE);
		}
	}
	
	@Click({ R.id.view_thumbnail, R.id.action_button})
	protected final void onItemClick(View view) {
		// Dispatches by view id. The thumbnail case rebuilds the icon URL with the px256-then-px78
		// fallback, leaving it empty when icons is null.
		switch (view.getId()) {
		case R.id.view_thumbnail:
			String iconUrl="";
			if (app.icons != null) {
				iconUrl = app.icons.px256;
				if (TextUtils.isEmpty(iconUrl)) {
					iconUrl = app.icons.px78;
				}
			}
			ShowActivityUtil.showAppDetail(searchActivity, thumbnailView, app.packageName, app.title, position, itemKey, iconUrl);
			break;
			
		case R.id.action_button:
			// Passes the same position and key that bindApp used, so the download action targets
			// this row.
			changeDownloadAction.handleButtonClick(app, actionButton, searchActivity, position, itemKey);
			break;
		}
	}

	/**
	 * Looks up the stored DownloadInfo by package name and passes it, with the button, to
	 * queryDownloadState.
	 */
	private void updateDownloadState() {
		DownloadInfo downloadInfo = downloadStorage.getByPackage(app.packageName);
		refreshDownloadState.queryDownloadState(app, actionButton, searchActivity, downloadInfo);
	}
}
