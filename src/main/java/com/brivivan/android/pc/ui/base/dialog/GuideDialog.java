/*
 * A full-screen overlay, anchored to the bottom of the display, that closes when it is tapped. The
 * constructor inflates the layout, sizes the window to the whole display and dismisses the dialog
 * on a click anywhere in the content. `dispatchTouchEvent` also dismisses the dialog when a touch
 * is released outside the decor view's bounds. The context passed in must be an `Activity`.
 */
package com.brivivan.android.pc.ui.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.brivivan.android.pc.R;

public class GuideDialog extends Dialog {

	
	private LayoutInflater inflater;
	private WindowManager.LayoutParams windowParams;
	private Activity activity;
	
	public GuideDialog(Context context) {
		super(context, R.style.custom_dialog);
		// The cast throws `ClassCastException` for any context that is not an `Activity`, such as
		// the application context.
		activity = (Activity) context;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		View layout = inflater.inflate(R.layout.dialog_guide_detail, null); 
		setContentView(layout);
		Display display = activity.getWindowManager().getDefaultDisplay();
		windowParams = getWindow().getAttributes();
		// Gravity, width and height take effect only because the edited attributes are written
		// back through `setAttributes` at the end of the constructor.
		windowParams.gravity = Gravity.BOTTOM;
		windowParams.width = display.getWidth();
		windowParams.height = display.getHeight();
		windowParams.alpha = 1f;
		setCanceledOnTouchOutside(false);
		getWindow().setAttributes(windowParams); 
		
		layout.setOnClickListener(new View.OnClickListener() { 
			@Override 
			public void onClick(View v) { 
				dismiss(); 
			} 
		}); 
	}
	
    // Dismisses the dialog when a touch is released outside the decor view bounds.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
         switch (ev.getAction()) {     
         case MotionEvent.ACTION_UP:     
              float  x=ev.getX();        
              float  y=ev.getY();        
              int  left=getWindow().getDecorView().getLeft();        
              int  right=getWindow().getDecorView().getRight();        
              int  top=getWindow().getDecorView().getTop();        
              int  bottom=getWindow().getDecorView().getBottom();        
              // The comparisons are strict, so a release exactly on an edge counts as outside. For
              // example, with `left` 0 and `right` 1080, a release at x = 1080 fails `x < right`
              // and dismisses.
              if  (!(x < right && x > left && y > top && y < bottom)) {            
                   this.dismiss();        
              }     
         }     
         // The event is still passed on after a dismiss, so the content's click listener runs for
         // touches inside.
         return super .dispatchTouchEvent(ev);
    }
	
}
