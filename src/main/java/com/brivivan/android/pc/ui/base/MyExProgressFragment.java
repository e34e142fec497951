package com.brivivan.android.pc.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.devspark.progressfragment.ExProgressFragment;
import com.garlator.tui.R;

/**
 * Supplies the layouts for the progress, error, content and other state views of
 * ExProgressFragment; the base class decides which of them to show.
 */
public class MyExProgressFragment extends ExProgressFragment {
    private TextView progressText;
    private TextView errorText;
    private TextView contentText;
    private Button retryButton;

    @Override
    public final View b(LayoutInflater inflater) {
        View progressView = inflater.inflate(2130903107, null);
        progressText = (TextView) progressView.findViewById(R.id.loadingText);
        // Both retry handlers call initStates, which does nothing here, so a subclass must
        // override it for retry to have any effect.
        progressView.findViewById(R.id.retryButton).setOnClickListener(new MyExProgressFragment$1(this));
        return progressView;
    }

    @Override
    public final View c(LayoutInflater inflater) {
        View errorView = inflater.inflate(2130903106, null);
        errorText = (TextView) errorView.findViewById(R.id.errorText);
        // The text and retry setters use fields filled in by these inflate callbacks, so calling
        // them before the views are created throws.
        retryButton = (Button) errorView.findViewById(R.id.retryButton);
        errorView.findViewById(R.id.retryButton).setOnClickListener(new MyExProgressFragment$2(this));
        return errorView;
    }

    @Override
    public final View d(LayoutInflater inflater) {
        View contentView = inflater.inflate(2130903108, null);
        contentText = (TextView) contentView.findViewById(R.id.contentText);
        return contentView;
    }

    @Override
    public final View e(LayoutInflater inflater) {
        return inflater.inflate(2130903109, null);
    }

    @Override
    public final View f(LayoutInflater inflater) {
        return inflater.inflate(2130903105, null);
    }

    /**
     * Called when retry is pressed; override it to reload state.
     */
    public void initStates() {
    }

    private void setProgressText(String text) {
        progressText.setText(text);
    }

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
}
