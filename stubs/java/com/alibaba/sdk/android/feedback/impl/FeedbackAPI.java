// Stand-in for com.alibaba.sdk.android.feedback.impl.FeedbackAPI (Alibaba Cloud feedback SDK),
// which no registry serves. Only the members that the project calls. The feedback service is not
// rebuilt: opening it does nothing and nothing is sent.
package com.alibaba.sdk.android.feedback.impl;

/** Entry to the SDK's feedback screen. */
public final class FeedbackAPI {
    private FeedbackAPI() {
    }

    /** The SDK's feedback screen is not part of the app, so nothing opens. */
    public static void openFeedbackActivity() {
    }
}
