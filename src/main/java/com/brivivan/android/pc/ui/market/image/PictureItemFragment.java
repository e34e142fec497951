/*
 * Fragment that shows one zoomable picture from its url argument. After its views are bound,
 * loadImage injects the image loader and options from the host activity's object graph and resets
 * the progress bar. It then starts the load with listeners that drive the progress bar and loading
 * text. Tapping the photo or the close view finishes the activity.
 */
package com.brivivan.android.pc.ui.market.image;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivivan.android.pc.ui.base.widget.CircleProgressBar;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import uk.co.senab.photoview.PhotoView;

@EFragment(com.brivivan.android.pc.R.layout.fragment_picture_item)
public class PictureItemFragment extends Fragment {	

	@FragmentArg
	String url;
	
	@Inject ImageLoader imageLoader;
	
	@Inject @Named("image") DisplayImageOptions displayOptions;
	
	@ViewById
	PhotoView photoView;
	
	@ViewById
	CircleProgressBar progressBar;
	
	@ViewById
	TextView loadingText;
	
	/**
	 * The host activity must be a ThreadPicturePreviewActivity, and injection must run before
	 * imageLoader is used below.
	 */
	@AfterViews
	void loadImage() {
		((ThreadPicturePreviewActivity)getActivity()).getObjectGraph().inject(this);

		// This runs on every view creation, so each load starts from a reset progress bar.
		progressBar.reset();
		imageLoader.displayImage(url, photoView, displayOptions, new PictureItemFragment$1(this), new PictureItemFragment$2(this));
		
		photoView.setOnPhotoTapListener(new PictureItemFragment$3(this));
	}
	
	@Click
	void onCloseClicked() {
		getActivity().finish();
	}
}
