/*
 * Splash screen that shows an ad, counts down a skip label and then opens the main screen.
 * onCreate extends the application graph with an activity module and injects this activity. After
 * views are bound, loadAd creates the SplashAD with the container, skip label and IDs after a 500
 * ms UI-thread delay, and the SDK reports back through the listener methods. The canJump flag,
 * together with onPause and onResume, keeps the jump to MainActivity_ from happening while the
 * activity is paused.
 */
package com.brivivan.android.pc.ui.market.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.brivivan.android.pc.MyApplication;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.main.MainActivity_;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends Activity implements SplashADListener {
	/**
	 * Has one integer placeholder, filled with the whole seconds remaining.
	 */
	private static final String skipTextFormat = "点击跳过 %d";

	@Inject
	Context context;
	@App
	MyApplication app;
	@ViewById ViewGroup container;
	@ViewById TextView skipText;
	@ViewById ImageView logo;

	private SplashAD splashAD;
	private ObjectGraph objectGraph;
	public boolean canJump = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		objectGraph = app.getObjectGraph().plus(new SplashActivityModule(this));
		objectGraph.inject(this);
	}

	private void initGraph() {
		objectGraph = app.getObjectGraph().plus(new SplashActivityModule(this));
		objectGraph.inject(this);
	}
	
	@AfterViews
	private void initAd() {
		loadAd();
	}

	@UiThread(delay=500)
	void loadAd() {
		createSplashAd(this, container, skipText, Constants.APP_ID, Constants.SPLASH_POS_ID, this);
	}

	private void createSplashAd(Activity activity, ViewGroup container, View skipContainer, String appId, String posId, SplashADListener adListener) {
		splashAD = new SplashAD(activity, container, skipContainer, appId, posId, adListener, 0);
	}

	@Override
	public void onADPresent() {
		logo.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onADClicked() {
	}

	@Override
	public void onADTick(long millisUntilFinished) {
		String SplashADTick = "SplashADTick "+millisUntilFinished+"ms";
		// Rounds to whole seconds: 2600 ms shows 3 and 2400 ms shows 2.
		skipText.setText(String.format(skipTextFormat,
				Math.round(millisUntilFinished / 1000f)));
	}

	@Override
	public void onADDismissed() {
		jumpToMain();
	}

	@Override
	public void onNoAD(int errorCode) {
		// With no ad, the main screen opens at once, without the canJump check.
		startActivity(new Intent(this, MainActivity_.class));
		this.finish();
	}
	
	/**
	 * 用一个变量来控制当前开屏页面是否可以跳转到主页。
	 */
	private void jumpToMain() {
		// When canJump is false, the first call only arms the flag. For example, if the ad is
		// dismissed while paused, canJump becomes true, and the next onResume sees it and performs
		// the jump.
		if (canJump) {
			startActivity(new Intent(this, MainActivity_.class));
			this.finish();
		} else {
			canJump = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared so that a dismissal during the pause defers the jump until onResume.
		canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (canJump) {
			jumpToMain();
		}
		// Set after the check, so a dismissal that arrives while the activity is resumed jumps
		// immediately.
		canJump = true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home are consumed, so those keys cannot leave the splash screen.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
