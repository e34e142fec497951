// Stand-in for com.jeremyfeinstein.slidingmenu.lib.SlidingMenu (jfeinstein10's SlidingMenu),
// which no Maven registry serves. Only the members that the project calls.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A left side menu behind the content. showMenu() slides the content to the right so that the
 * menu shows at the left; showContent() slides it back. While the menu shows, a tap on the
 * uncovered content closes it; the menu is shaded by the fade degree as it opens. The stand-in
 * opens the menu only through showMenu() or toggle(): it keeps the touch mode and the
 * sliding-enabled flag but has no swipe gesture.
 */
public class SlidingMenu extends FrameLayout {
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout menuFrame;
    private final FrameLayout contentFrame;
    private Drawable shadow;
    private float fadeDegree = 0f;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private boolean slidingEnabled = true;
    private boolean menuShowing = false;

    public SlidingMenu(Context context) {
        super(context);
        menuFrame = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuFrame.setVisibility(View.INVISIBLE);
        setWillNotDraw(false);
    }

    /** Puts the view behind the content as the menu. */
    public void setMenu(View menu) {
        detach(menu);
        menuFrame.removeAllViews();
        menuFrame.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Puts the view above the menu as the content (used by SlidingFragmentActivity). */
    public void setContent(View content) {
        detach(content);
        contentFrame.removeAllViews();
        contentFrame.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    public void setShadowDrawable(int resId) {
        shadow = getContext().getResources().getDrawable(resId);
        invalidate();
    }

    public void setFadeDegree(float degree) {
        if (degree < 0f || degree > 1f) {
            throw new IllegalStateException("The BehindFadeDegree must be between 0.0f and 1.0f");
        }
        fadeDegree = degree;
        invalidate();
    }

    public void setTouchModeAbove(int mode) {
        // Any value is stored unchecked; the library's setter throws IllegalStateException for a
        // value other than the three TOUCHMODE constants.
        touchModeAbove = mode;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    /** Width of the uncovered menu: 80 % of this view. */
    private int menuWidth() {
        return (int) (getWidth() * 0.8f);
    }

    public void showMenu() {
        showMenu(true);
    }

    public void showMenu(boolean animate) {
        menuShowing = true;
        menuFrame.setVisibility(View.VISIBLE);
        slideContentTo(menuWidth(), animate);
    }

    public void showContent() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        menuShowing = false;
        slideContentTo(0, animate);
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        if (menuShowing) {
            showContent(animate);
        } else {
            showMenu(animate);
        }
    }

    private void slideContentTo(final int x, boolean animate) {
        contentFrame.animate().cancel();
        if (animate && isAttachedToWindow()) {
            contentFrame.animate().translationX(x).setDuration(250).withEndAction(new Runnable() {
                @Override
                public void run() {
                    afterSlide();
                }
            }).start();
        } else {
            contentFrame.setTranslationX(x);
            afterSlide();
        }
        invalidate();
    }

    private void afterSlide() {
        if (!menuShowing) {
            menuFrame.setVisibility(View.INVISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (menuShowing) {
            contentFrame.setTranslationX(menuWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the menu open, touches on the uncovered content go to this view, which closes it.
        return menuShowing && ev.getX() >= contentFrame.getTranslationX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (menuShowing && ev.getAction() == MotionEvent.ACTION_UP
                && ev.getX() >= contentFrame.getTranslationX()) {
            showContent();
        }
        return menuShowing;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int x = (int) contentFrame.getTranslationX();
        if (x <= 0) {
            return;
        }
        if (shadow != null) {
            int w = Math.max(1, shadow.getIntrinsicWidth() > 0 ? shadow.getIntrinsicWidth()
                    : (int) (10 * getResources().getDisplayMetrics().density));
            shadow.setBounds(x - w, 0, x, getHeight());
            shadow.draw(canvas);
        }
        if (fadeDegree > 0f) {
            // The menu is shaded less the further the content has slid.
            float open = x / (float) Math.max(1, menuWidth());
            int alpha = (int) (255 * fadeDegree * (1f - Math.min(1f, open)));
            if (alpha > 0) {
                canvas.save();
                canvas.clipRect(0, 0, x, getHeight());
                canvas.drawARGB(alpha, 0, 0, 0);
                canvas.restore();
            }
        }
    }
}
