/*
 * Card view for one thread in a list, showing author, time, title, summary, counts, coterie title,
 * avatar and up to nine picture thumbnails. The caller must set imageLoader, the two option sets
 * and activity before calling bindThread. bindThread fills the views and hands the pictures to
 * bindPics. Tapping a thumbnail opens the picture preview with every shown URL, and openDetail
 * opens the thread detail screen for the bound thread.
 */
package com.brivivan.android.pc.ui.market.thread;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.storage.beans.Thread;
import com.brivivan.android.pc.storage.beans.ThreadPic;
import com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.log4j.Logger;

@EViewGroup(R.layout.thread_item)
public class ThreadViewItem extends RelativeLayout {
	@ViewById
	TextView nickText, timeText, titleText, summaryText, postsText, likesText, coterieText;
	@ViewById
	ImageView avatar;
	@ViewById
	GridLayout picGrid;
	@ViewById
	View divider;
	/**
	 * Public fields the caller fills before bindThread; avatarOptions is used for the avatar and
	 * picOptions for the thumbnails.
	 */
	public ImageLoader imageLoader;
	public DisplayImageOptions avatarOptions, picOptions;
	public Activity activity;
	public String extraText;
	private Thread thread;
	private Logger logger = Logger.getLogger(ThreadViewItem.class.getSimpleName());

	public ThreadViewItem(Context context) {
		this(context, null);
	}

	public ThreadViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Relies on bindThread having stored a thread, since it reads thread.Id.
	 */
	@Click
	final void openDetail() {
		ThreadDetailActivity_.intentBuilder(activity).threadId(thread.Id).start();
	}

	@Click
	private static void placeholder() {
	}

	public final void bindThread(Thread thread) {
		// A null thread leaves the views showing whatever was bound before.
		if (thread != null) {
			this.thread = thread;
			nickText.setText(thread.UserNick);
			timeText.setText(thread.Time);
			if (!TextUtils.isEmpty(thread.Title)) {
				titleText.setVisibility(View.VISIBLE);
				// Each CR and each LF is replaced separately, so a title "a\r\nb" becomes "a  b"
				// with two spaces.
				titleText.setText(thread.Title.replaceAll("\r|\n", " "));
			} else {
				titleText.setVisibility(View.GONE);
			}
			summaryText.setText(thread.Summary);
			postsText.setText("" + thread.Posts);
			// Likes is already a string, while Posts is first turned into one.
			likesText.setText(thread.Likes);

			if (TextUtils.isEmpty(thread.CoterieTitle)) {
				coterieText.setVisibility(View.GONE);
			} else {
				String coterieTitle = thread.CoterieTitle;
				// Caps the shown coterie title at 8 characters: a 10-character title keeps its
				// first 8 plus "...", while one of exactly 8 is shown whole.
				if (coterieTitle.length() > 8) {
					coterieTitle = coterieTitle.substring(0, 8) + "...";
				}
				coterieText.setVisibility(View.VISIBLE);
				coterieText.setText(coterieTitle);
			}

			imageLoader.displayImage(thread.UserIcon, avatar, avatarOptions);

			bindPics(thread, picGrid);
		}
	}

	/**
	 * Expects thread.Pics to be non-null and the grid to hold ImageView children at indices 0 to
	 * 8.
	 */
	private void bindPics(Thread thread, GridLayout layout) {
		layout.setVisibility(View.VISIBLE);
		int size = thread.Pics.size();
		// Only the first nine pictures are shown; with 12 pictures size becomes 9 and the hiding
		// loop below is skipped.
		if (size > 9) {
			size = 9;
		}
		// Filled in the loop and shared by every thumbnail's click listener, so each preview
		// receives all shown URLs, with the tapped one passed as picture.
		final List<String> picUrls = new ArrayList<String>();
		for (int i = 0; i < size; ++i) {
			ImageView view = (ImageView) layout.getChildAt(i);
			view.setVisibility(View.VISIBLE);
			final ThreadPic pic = thread.Pics.get(i);
			picUrls.add(pic.Url);

			imageLoader.displayImage(pic.Thumb, view, picOptions);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					ThreadPicturePreviewActivity_.intentBuilder(activity).picture(pic.Url).pictures(picUrls).start();
				}
			});
		}
		// Hides the unused cells from index 8 down to size; with 4 pictures, children 0 to 3 show
		// and 4 to 8 are hidden, which also clears cells left over from an earlier thread.
		if (size < 9) {
			for (int i = 8; i > size - 1; i--) {
				ImageView view = (ImageView) layout.getChildAt(i);
				view.setVisibility(View.GONE);
			}
		}
	}

	public final void setDividerVisibility(int visibility) {
		divider.setVisibility(visibility);
	}
}
