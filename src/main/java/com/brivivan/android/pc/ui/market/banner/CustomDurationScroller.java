/*
 * A Scroller that multiplies the duration of every startScroll by durationFactor; the default of
 * 1.0 leaves durations unchanged.
 */
package com.brivivan.android.pc.ui.market.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CustomDurationScroller extends Scroller {
	private double durationFactor = 1.0D;
	private CustomDurationScroller(Context context) {
		super(context);
	}

	public CustomDurationScroller(Context context,
			Interpolator interpolator) {
		super(context, interpolator);
	}

	public final void setDurationFactor(double durationFactor) {
		this.durationFactor = durationFactor;
	}

	// Scales the requested scroll duration by the configured factor
	@Override
	public void startScroll(int startX, int startY, int dx,
			int dy, int time) {
		// The cast truncates the result; for example, a time of 250 with a factor of 2.5 gives
		// 625, and with 0.3 gives 75.
		super.startScroll(startX, startY, dx, dy,
				(int) (time * this.durationFactor));
	}
}
