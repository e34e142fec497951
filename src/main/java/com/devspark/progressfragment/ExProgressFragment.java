/*
 * Hosts up to six swappable panels in one fragment layout and switches which one is visible.
 * onCreateView inflates the shared layout and lets subclasses supply each panel through the create
 * hooks. It swaps those views into their placeholder slots, then builds one state object per
 * panel, bound to the root and to shared fade animations. The show methods then move currentState
 * from one state to another, showing the new panel before hiding the old one. Those methods depend
 * on onCreateView having run first, since the state fields are only assigned there.
 */
package com.devspark.progressfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.actionbarsherlock.app.SherlockFragment;
import com.brivivan.android.pc.R;
import com.devspark.progressfragment.states.CollectState;
import com.devspark.progressfragment.states.ContentState;
import com.devspark.progressfragment.states.EmptyState;
import com.devspark.progressfragment.states.ErrorState;
import com.devspark.progressfragment.states.LoginState;
import com.devspark.progressfragment.states.NonState;
import com.devspark.progressfragment.states.ProgressState;
import com.devspark.progressfragment.states.ShowState;

public class ExProgressFragment extends SherlockFragment {

	/**
	 * Starts as a NonState so the first show call has a current state to hide without a null
	 * check.
	 */
	private ShowState currentState = new NonState();
	private ShowState emptyState;
	private ShowState progressState;
	private ShowState errorState;
	private ShowState contentState;
	private ShowState loginState;
	private ShowState collectState;

	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	private View container;

	/**
	 * Hook for subclasses, like the five below; returning null, as these defaults do, leaves the
	 * layout's own placeholder in that slot.
	 */
	public View createEmptyView(LayoutInflater inflater){
		return null;
	}

	public View createProgressView(LayoutInflater inflater){
		return null;
	}

	public View createErrorView(LayoutInflater inflater){
		return null;
	}

    public View createContentView(LayoutInflater inflater){
        return null;
    }

    public View createLoginView(LayoutInflater inflater){
        return null;
    }

	public View createCollectView(LayoutInflater inflater){
		return null;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		final ViewGroup root = (ViewGroup) inflater.inflate(
				R.layout.common_progress_fragment,
				container, false);

		View contentEmpty = createEmptyView(inflater);
		View contentProgress = createProgressView(inflater);
		View contentError = createErrorView(inflater);
        View contentContent = createContentView(inflater);
        View login = createLoginView(inflater);
		View collect = createCollectView(inflater);

		attachViewToSlot(root, R.id.common_empty, contentEmpty);
		attachViewToSlot(root, R.id.common_progress, contentProgress);
		attachViewToSlot(root, R.id.common_error,
				contentError);
        attachViewToSlot(root, R.id.common_content,
                contentContent);

        attachViewToSlot(root, R.id.common_login,
                login);

		attachViewToSlot(root, R.id.common_collect,
				collect);

		// This field and both animations must be set before initStates, because initState copies
		// them into every state; calling it earlier would hand the states nulls.
		this.container = root;

		fadeInAnimation = createFadeInAnimation();
		fadeOutAnimation = createFadeOutAnimation();

		initStates();

		return root;

	}
	
	private Animation createFadeInAnimation(){
		return AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
	}
	
	private Animation createFadeOutAnimation(){
		return AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
	}	

	private static void attachViewToSlot(final ViewGroup root, int resId,
			View view) {
		if (view != null) {
			// Giving the replacement the slot's id keeps later lookups by that id pointing at it
			// once the placeholder is removed.
			view.setId(resId);

			// remove substituted view and use given one
			final View progressContainer = root
					.findViewById(resId);
			// Reusing the placeholder's index keeps the replacement in the same position among its
			// siblings; a placeholder at index 2 is replaced at index 2.
			final int progressContainerIndex = root
					.indexOfChild(progressContainer);
			root.removeView(progressContainer);
			root.addView(view, progressContainerIndex);
			// Supplied panels start hidden; only a show call makes one visible.
			view.setVisibility(View.GONE);
		}
	}
	
	private void initStates(){

		
		emptyState = new EmptyState();
		progressState = new ProgressState();
		errorState = new ErrorState();
		contentState = new ContentState();
		loginState = new LoginState();
		collectState = new CollectState();

		
		initState(emptyState);
		initState(progressState);
		initState(errorState);
		initState(contentState);
		initState(loginState);
		initState(collectState);
		
	}
	
	private void initState(ShowState state){
		state.setFadeInAnimation(fadeInAnimation);
		state.setFadeOutAnimation(fadeOutAnimation);
		state.setContainer(container);
	}

	public final void showContent(){
		// Asking for the panel already shown returns early, so it is not hidden and shown again.
		if (currentState == contentState) return;

		// Content always switches with animation, while showEmpty and showError let the caller
		// choose.
		contentState.show(true);
		currentState.hide(true);
		currentState = contentState;
	}
	
	public final void showEmpty(boolean isAnimation){
		if (currentState == emptyState) return; 
		
		emptyState.show(isAnimation);
		currentState.hide(isAnimation);
		currentState = emptyState;
	}
	
	public final void showError(boolean isAnimation){	
		if (currentState == errorState) return; 
		
		errorState.show(isAnimation);
		currentState.hide(isAnimation);
		currentState = errorState;
	}
	
	public final void showProgress(){

		if (currentState == progressState) return;
        // Progress always switches without animation, both for the panel shown and the one hidden.
        progressState.show(false);
		currentState.hide(false);
		currentState = progressState;

	}


    public final void showLogin(){
        if (currentState == loginState) return;

        loginState.show(true);
        currentState.hide(true);
        currentState = loginState;
    }

	public final void showCollect() {

		if (currentState == collectState) return;

		collectState.show(true);
		currentState.hide(true);
		currentState = collectState;

	}

}
