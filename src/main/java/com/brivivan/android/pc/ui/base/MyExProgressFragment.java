/*
 * Supplies the loading, error, empty, login and collect views that ExProgressFragment switches
 * between. It also adds message setters and show wrappers over showProgress, showContent,
 * showEmpty, showError and showLogin. The create methods fill the TextView fields, so setters that
 * use those fields without a null check, such as setErrorText or hideRetryButton, need the
 * matching view to be created first; the public message helpers check for null instead. The retry
 * buttons in the progress and error views both call initStates, an empty hook for subclasses.
 */
package com.brivivan.android.pc.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivan.android.pc.ui.base.progressfragment.ExProgressFragment;
import com.brivivan.android.pc.R;

public class MyExProgressFragment extends ExProgressFragment {
    private TextView progressText;
    private TextView errorText;
    /** The empty view's message, which setEmptyText sets; a subclass's own empty view sets it too. */
    protected TextView contentText;
    private Button retryButton;

    @Override
    public final View createProgressView(LayoutInflater inflater) {
        View progressView = inflater.inflate(R.layout.ap_base_progress_loading, null);
        progressText = (TextView) progressView.findViewById(R.id.loadingText);
        // The progress layout has its own retry button, and like the error view's button it leads
        // to initStates.
        progressView.findViewById(R.id.retryButton).setOnClickListener(new MyExProgressFragment$1(this));
        return progressView;
    }

    @Override
    public final View createErrorView(LayoutInflater inflater) {
        View errorView = inflater.inflate(R.layout.ap_base_progress_error, null);
        errorText = (TextView) errorView.findViewById(R.id.errorText);
        // Only the error view's button is kept in a field, so hideRetryButton hides that one and
        // not the one in the loading view.
        retryButton = (Button) errorView.findViewById(R.id.retryButton);
        errorView.findViewById(R.id.retryButton).setOnClickListener(new MyExProgressFragment$2(this));
        return errorView;
    }

    /**
     * Unlike the other view factories this one is not final. Whatever layout is inflated here must
     * contain the contentText id.
     */
    @Override
    public View createEmptyView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.ap_base_progress_empty, null);
        contentText = (TextView) contentView.findViewById(R.id.contentText);
        return contentView;
    }

    @Override
    public final View createLoginView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ap_base_progress_login, null);
    }

    @Override
    public final View createCollectView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ap_base_progress_collect, null);
    }

    /**
     * Empty hook that both retry buttons call; a subclass puts its reload here.
     */
    public void initStates() {
    }

    private void setProgressText(String text) {
        progressText.setText(text);
    }

    /**
     * The id is resolved as a string resource through getString before it is set.
     */
    private void setProgressText(int id) {
        String text = getString(id);
        progressText.setText(text);
    }

    public final void setErrorText(String text) {
        errorText.setText(text);
    }

    public final void hideRetryButton() {
        retryButton.setVisibility(View.GONE);
    }

    private void setErrorText(int id) {
        String text = getString(id);
        setErrorText(text);
    }

    private void setContentText(String text) {
        contentText.setText(text);
    }

    private void setContentText(int id) {
        String text = getString(id);
        contentText.setText(text);
    }

    /**
     * The content of the fragment: subclasses give it by overriding createContentView, or
     * createView (the newer name), which this passes on to.
     */
    @Override
    public View createContentView(LayoutInflater inflater) {
        return createView(inflater);
    }

    /**
     * Gives no content view unless a subclass overrides it.
     */
    public View createView(LayoutInflater inflater) {
        return null;
    }

    public void showLoading() {
        showProgress();
    }

    /**
     * The flag has no effect; all four loading methods call the same showProgress.
     */
    public final void showLoading(boolean enableAnimation) {
        showProgress();
    }

    public final void showLoadingView() {
        showProgress();
    }

    public final void showLoadingView(boolean enableAnimation) {
        showProgress();
    }

    public final void showContentView() {
        showContent();
    }

    /**
     * Always passes true, so the empty view is shown with animation.
     */
    public final void showEmptyView() {
        showEmpty(true);
    }

    public final void showEmptyView(boolean enableAnimation) {
        showEmpty(enableAnimation);
    }

    /** Shows the empty view with the given message. */
    public final void showEmpty(String message) {
        // The null check lets this run before createEmptyView has been called. In that case the
        // message is skipped, but the empty view is still shown.
        if (contentText != null) {
            contentText.setText(message);
        }
        showEmpty(true);
    }

    public final void showErrorView(boolean enableAnimation) {
        showError(enableAnimation);
    }

    public final void showLoginView() {
        showLogin(true);
    }

    /** Shows the error view telling that there is no network. */
    public final void showNetworkError(boolean enableAnimation) {
        if (errorText != null) {
            // Setting a resource id makes the TextView resolve the string itself.
            errorText.setText(R.string.progress_network_error);
        }
        showError(enableAnimation);
    }

    /**
     * Another name for showNetworkError.
     */
    public final void showNoNetwork(boolean enableAnimation) {
        showNetworkError(enableAnimation);
    }

    /** Shows the error view telling that loading failed. */
    public final void showLoadError(boolean enableAnimation) {
        // The error text is replaced before switching, so the same error view can show either the
        // network message or the load-failure message.
        if (errorText != null) {
            errorText.setText(R.string.progress_load_error);
        }
        showError(enableAnimation);
    }

    /** The message of the empty view. */
    public final void setEmptyText(String text) {
        if (contentText != null) {
            contentText.setText(text);
        }
    }

    /** Makes the error view tell that there is no network. */
    public final void setNoNetworkText() {
        // Only the text changes here; the error view is not shown.
        if (errorText != null) {
            errorText.setText(R.string.progress_network_error);
        }
    }
}
