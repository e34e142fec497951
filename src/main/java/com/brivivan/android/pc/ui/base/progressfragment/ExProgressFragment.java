/*
 * Builds one fragment view that holds several alternative panels (empty, progress, error, content,
 * login, collect, gift login, gift empty) and shows them one at a time. Subclasses override the
 * create*View hooks, and onCreateView swaps each non-null result into the matching placeholder of
 * the common layout. It then gives every ShowState object the same root view and fade animations.
 * The show* methods switch currentState, which starts as a NonState, and they only work after
 * onCreateView has set the state fields, which the ready flag signals.
 */
package com.brivivan.android.pc.ui.base.progressfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.base.progressfragment.states.CollectState;
import com.brivivan.android.pc.ui.base.progressfragment.states.ContentState;
import com.brivivan.android.pc.ui.base.progressfragment.states.EmptyState;
import com.brivivan.android.pc.ui.base.progressfragment.states.ErrorState;
import com.brivivan.android.pc.ui.base.progressfragment.states.GiftEmptyState;
import com.brivivan.android.pc.ui.base.progressfragment.states.GiftLoginState;
import com.brivivan.android.pc.ui.base.progressfragment.states.LoginState;
import com.brivivan.android.pc.ui.base.progressfragment.states.NonState;
import com.brivivan.android.pc.ui.base.progressfragment.states.ProgressState;
import com.brivivan.android.pc.ui.base.progressfragment.states.ShowState;

/**
 * Class ExProgressFragment，实现了扩展的fragment形式的ProgressFragment。
 * 子类实现createEmptyView()等方法并返回一个View，父类自动把该View插入到ProgressFragment对应的区域里。
 */
public class ExProgressFragment extends Fragment
{
	// 是否准备完毕 Is Ready
	public boolean ready = false;

	// 当前状态 Current Show State
	private ShowState currentState = new NonState();
	// 状态`Empty`
	private ShowState emptyState;
	// 状态`Progress`
	private ShowState progressState;
	// 状态`Error`
	private ShowState errorState;
	// 状态`Content`
	private ShowState contentState;
	// 状态`Login`
	private ShowState loginState;
	// 状态`Collect`
	private ShowState collectState;
	/**
	 * Gift-specific login and empty states, built in initStates like the others and selected by
	 * showGiftLogin and showGiftEmpty.
	 */
	private ShowState giftLoginState;
	private ShowState giftEmptyState;

	// 动画`FadeIn`
	private Animation fadeInAnimation;
	// 动画`FadeOut`
	private Animation fadeOutAnimation;

	// ProgressFragment的根节点 rootView of ProgressFragment
	private View rootView;

	// 约定名称于原Fragment的id空白区域A，创建对应的`EmptyView`
	public View createEmptyView(LayoutInflater inflater)
	{
		// Returning null, as this default does, leaves the layout's own placeholder for that area
		// in place.
		return null;
	}

	// 约定名称于原Fragment的id空白区域B，创建对应的`ProgressView`
	public View createProgressView(LayoutInflater inflater)
	{
		return null;
	}

	// 约定名称于原Fragment的id空白区域C，创建对应的`ErrorView`
	public View createErrorView(LayoutInflater inflater)
	{
		return null;
	}

	// 约定名称于原Fragment的id空白区域D，创建对应的`ContentView`
	public View createContentView(LayoutInflater inflater)
	{
		return null;
	}

	// 约定名称于原Fragment的id空白区域E，创建对应的`LoginView`
	public View createLoginView(LayoutInflater inflater)
	{
		return null;
	}

	/**
	 * Same contract as the other hooks: override to return a view for the collect area, or keep
	 * null to keep the placeholder.
	 */
	public View createCollectView(LayoutInflater inflater)
	{
		return null;
	}

	public View createGiftLoginView(LayoutInflater inflater)
	{
		return null;
	}

	public View createGiftEmptyView(LayoutInflater inflater)
	{
		return null;
	}

	// 创建Fragment的View
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.common_progress_fragment, container, false);

		// 创建子Fragment的view，需要子类自己实现
		View emptyView = createEmptyView(inflater);
		View progressView = createProgressView(inflater);
		View errorView = createErrorView(inflater);
		View contentView = createContentView(inflater);
		View loginView = createLoginView(inflater);
		View collectView = createCollectView(inflater);
		View giftLoginView = createGiftLoginView(inflater);
		View giftEmptyView = createGiftEmptyView(inflater);

		// 按照约定把子Fragment的view跟原ProgressFragment的各个区域id对应起来
		// 如果view为null，则不对根节点做动态插入。
		attachPlaceholder(root, R.id.common_empty, emptyView);
		attachPlaceholder(root, R.id.common_progress, progressView);
		attachPlaceholder(root, R.id.common_error, errorView);
		attachPlaceholder(root, R.id.common_content, contentView);
		attachPlaceholder(root, R.id.common_login, loginView);
		attachPlaceholder(root, R.id.common_collect, collectView);
		attachPlaceholder(root, R.id.common_gift_login, giftLoginView);
		attachPlaceholder(root, R.id.common_gift_empty, giftEmptyView);

		// 初始化变量
		rootView = root;
		// Both animations must exist before initStates runs, because setupState copies these
		// fields into each state, and it would otherwise copy nulls.
		fadeInAnimation = createFadeInAnimation();
		fadeOutAnimation = createFadeOutAnimation();
		// 初始化各个状态
		initStates();

		// 全都准备完毕
		ready = true;

		return root;
	}

	// 初始化 渐变显示动画
	private Animation createFadeInAnimation()
	{
		return AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
	}

	// 初始化 渐变消失动画
	private Animation createFadeOutAnimation()
	{
		return AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
	}

	// 按照约定把子Fragment的view跟原ProgressFragment的各个区域id对应起来
	private static void attachPlaceholder(ViewGroup root, int placeholderId, View v)
	{
		// A null view leaves the placeholder untouched. For a non-null view, setId runs before the
		// view is added, so findViewById still finds the old placeholder, and the new view then
		// takes over its id and child index.
		if (v != null)
		{
			// Set the id
			v.setId(placeholderId);
			// Locate the existing view
			View placeholder = root.findViewById(placeholderId);
			// Replace
			int index = root.indexOfChild(placeholder);
			root.removeView(placeholder);
			// The view is hidden right after insertion, so no area is visible until a show* call
			// selects one.
			root.addView(v, index);
			// ProgressFragment请求其不可见
			v.setVisibility(View.GONE);
		}
	}

	// 初始化各个状态
	private void initStates()
	{
		// Fresh state objects are made on every onCreateView, so a recreated view gets states
		// bound to the new rootView rather than the old one.
		emptyState = new EmptyState();
		progressState = new ProgressState();
		errorState = new ErrorState();
		contentState = new ContentState();
		loginState = new LoginState();
		collectState = new CollectState();
		giftLoginState = new GiftLoginState();
		giftEmptyState = new GiftEmptyState();
		// This must run after rootView is assigned in onCreateView, since setupState passes that
		// field to each state.
		setupState(emptyState);
		setupState(progressState);
		setupState(errorState);
		setupState(contentState);
		setupState(loginState);
		setupState(collectState);
		setupState(giftLoginState);
		setupState(giftEmptyState);
	}

	// 初始化一个状态
	private void setupState(ShowState state)
	{
		state.setShowAnimation(fadeInAnimation);
		state.setHideAnimation(fadeOutAnimation);
		state.setRootView(rootView);
	}

	// 显示指定区域
	public final void showContent()
	{
		// The guard makes repeated calls no-ops. The new state is shown before the old one is
		// hidden. On the first call, currentState is the initial NonState, so its hide is the one
		// that runs.
		if (currentState != contentState)
		{
			contentState.show(true);
			currentState.hide(true);
			currentState = contentState;
		}
	}

	public final void showEmpty(boolean enableAnimation)
	{
		if (currentState != emptyState)
		{
			emptyState.show(enableAnimation);
			currentState.hide(enableAnimation);
			currentState = emptyState;
		}
	}

	public final void showError(boolean enableAnimation)
	{
		if (currentState != errorState)
		{
			errorState.show(enableAnimation);
			currentState.hide(enableAnimation);
			currentState = errorState;
		}
	}

	public final void showProgress()
	{
		if (currentState != progressState)
		{
			// Progress never animates. Both show and hide get false, whatever the previous state
			// was.
			progressState.show(false);
			currentState.hide(false);
			currentState = progressState;
		}
	}

	public final void showLogin(boolean enableAnimation)
	{
		if (currentState != loginState)
		{
			loginState.show(enableAnimation);
			currentState.hide(enableAnimation);
			currentState = loginState;
		}
	}

	/**
	 * Unlike the other switchers this one is not final, so a subclass may override it and must
	 * then keep currentState updated itself.
	 */
	public void showCollect(boolean enableAnimation)
	{
		if (currentState != collectState)
		{
			collectState.show(enableAnimation);
			currentState.hide(enableAnimation);
			currentState = collectState;
		}
	}

	/**
	 * Always animates, like showContent and showGiftEmpty. Only showEmpty, showError, showLogin
	 * and showCollect let the caller choose.
	 */
	public final void showGiftLogin()
	{
		if (currentState != giftLoginState)
		{
			giftLoginState.show(true);
			currentState.hide(true);
			currentState = giftLoginState;
		}
	}

	public final void showGiftEmpty()
	{
		if (currentState != giftEmptyState)
		{
			giftEmptyState.show(true);
			currentState.hide(true);
			currentState = giftEmptyState;
		}
	}
}
