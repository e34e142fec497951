/*
 * A centered loading-spinner dialog. Its window is not darkened behind it, and a touch outside it
 * does not cancel it. The constructor inflates the progress layout, keeps the bar and applies the
 * window attributes. Callers show and dismiss it through the inherited `Dialog` methods.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.brivivan.android.pc.R;

public class NewLoadingDialog extends Dialog {
	private WindowManager.LayoutParams windowParams;
	private LayoutInflater inflater;
	private Context context;
	private ProgressBar progressBar;
	
	public NewLoadingDialog(Context context){
		super(context, R.style.custom_dialog);
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		View layout = inflater.inflate(R.layout.layout_progress, null); 
		progressBar = (ProgressBar) layout.findViewById(R.id.progressBar_download_loading);
		setContentView(layout);
		windowParams = getWindow().getAttributes();
		windowParams.gravity = Gravity.CENTER;
		// A `dimAmount` of 0 leaves the content behind the dialog at full brightness, even if the
		// style enables dimming.
		windowParams.dimAmount = 0f;
		windowParams.alpha = 1f;
		setCanceledOnTouchOutside(false);
		getWindow().setAttributes(windowParams); 
	}
	
    private static void noop() {
    }
    /**
     * Sets the bit given by the raw mask on the window and removes dim-behind. Because it edits
     * the live window, it acts on the dialog's current window each time it is called.
     */
    private void configureWindowFlags() {
        Window window = getWindow();
        window.setFlags(0x00000020, 0x00000020);
        window
            .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
