package com.brivivan.android.pc.ui.market.postthread;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Limits an EditText to a weighted length (20 unless given), where ASCII characters weigh half,
 * and can keep a counter view telling how much weight is left.
 */
public class MyTextWatcher implements TextWatcher {
	private EditText editText;
	private TextView counterView;
	private int maxWeight;

	public MyTextWatcher(EditText editText) {
		this.editText = editText;
		this.maxWeight = 20;
		this.counterView = null;
	}

	/** Limits editText to maxWeight and shows what is left in counterView (may be null). */
	public MyTextWatcher(EditText editText, int maxWeight, TextView counterView) {
		this.editText = editText;
		this.maxWeight = maxWeight;
		this.counterView = counterView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int selStart = editText.getSelectionStart();
		int selEnd = editText.getSelectionEnd();

		// The listener is removed while it edits the text, so its own deletes do not call it
		// again.
		editText.removeTextChangedListener(this);
		// Deletes the character before the cursor until the weight fits. For example, 41 ASCII
		// characters weigh 20.5, which rounds to 21, so one is removed. Once the cursor is at the
		// start, characters are deleted from the end instead.
		while (measureWeight(s.toString()) > maxWeight) {
			if (selStart <= 0) {
				s.delete(s.length() - 1, s.length());
				continue;
			}
			s.delete(selStart - 1, selEnd);
			selStart--;
			selEnd--;
		}
		// Places the cursor where the deletes left it; any selection collapses to that point.
		editText.setSelection(selStart);
		editText.addTextChangedListener(this);

		if (null != counterView) {
			counterView.setText(counterView.getResources().getString(
					com.brivivan.android.pc.R.string.text_weight_left)
					+ (maxWeight - measureWeight(editText.getText().toString())));
		}
	}

	// ASCII characters count as half, all others as one.
	private static long measureWeight(CharSequence sequence) {
		double sum = 0;
		int len = sequence.length();
		for (int i = 0; i < len; i++) {
			char ch = sequence.charAt(i);
			// Characters 1 to 126 weigh 0.5. NUL, DEL and all non-ASCII characters weigh 1.
			if (ch > 0 && ch < 127) {
				sum += 0.5;
			} else {
				sum++;
			}
		}
		// Rounds half up, so 3 ASCII characters (1.5) weigh 2.
		return Math.round(sum);
	}

	/** Shows the weight left in the counter view, as after an edit. */
	public final void refreshHint() {
		if (null != counterView) {
			counterView.setText(counterView.getResources().getString(
					com.brivivan.android.pc.R.string.text_weight_left)
					+ (maxWeight - measureWeight(editText.getText().toString())));
		}
	}

	private long currentWeight() {
		return measureWeight(editText.getText().toString());
	}

}
