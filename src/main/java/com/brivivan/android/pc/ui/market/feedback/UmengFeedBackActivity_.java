/*
 * Both intent factories forward to FeedBackActivity_, so callers of this class get a builder that
 * starts FeedBackActivity_.
 */
package com.brivivan.android.pc.ui.market.feedback;

import android.content.Context;

/**
 * Entry of the "feedback" items of the discover and "me" screens. The Umeng feedback SDK, whose
 * conversation screen this name stood for, is not served; the entry opens the app's own feedback
 * screen (FeedBackActivity_), which sends the text to the market backend.
 */
public final class UmengFeedBackActivity_ {
    /**
     * The constructor is private, so the class is never instantiated and is used only through its
     * static forwards.
     */
    private UmengFeedBackActivity_() {
    }

    public static FeedBackActivity_$IntentBuilder_ intent(Context context) {
        return FeedBackActivity_.intent(context);
    }

    public static FeedBackActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return FeedBackActivity_.intent(fragment);
    }
}
