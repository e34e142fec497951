/*
 * A share sheet pinned to the bottom of the display and as wide as the display. It holds five row
 * layouts that callers reach through public fields to attach their own click handling. The
 * constructor inflates the layout, sets the window attributes, then binds the rows.
 * `dispatchTouchEvent` dismisses the sheet when a touch is released outside the decor view. The
 * context must be an `Activity`, because it is cast to one.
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
import android.widget.LinearLayout;

import com.brivivan.android.pc.R;

public class ShareDialog extends Dialog {
	private LayoutInflater inflater;
	private WindowManager.LayoutParams windowParams;
	private Activity activity;
	
	public LinearLayout firstLayout;
	public LinearLayout secondLayout;
	public LinearLayout thirdLayout;
	public LinearLayout fourthLayout;
	public LinearLayout fifthLayout;

	
	public ShareDialog(Context context) {
		super(context, R.style.custom_dialog);
		activity = (Activity) context;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		View layout = inflater.inflate(R.layout.layout_share, null); 
		setContentView(layout);
		Display display = activity.getWindowManager().getDefaultDisplay();
		windowParams = getWindow().getAttributes();
		windowParams.gravity = Gravity.BOTTOM;
		// Only the width is forced. The height is left as the style and layout give it, which
		// keeps the sheet at the bottom instead of filling the screen.
		windowParams.width = display.getWidth();
		windowParams.alpha = 1f;
		setCanceledOnTouchOutside(false);
		getWindow().setAttributes(windowParams); 
		// Binding runs last, so the five public fields stay null until the constructor has
		// returned.
		bindViews(layout);
	}
	
	private void bindViews(View layout) {
		// `findViewById` returns null when an id is missing from the layout, so callers should not
		// assume every row exists if the layout changes.
		firstLayout = (LinearLayout) layout.findViewById(R.id.linearLayout_first);
		secondLayout = (LinearLayout) layout.findViewById(R.id.linearLayout_second);
		thirdLayout = (LinearLayout) layout.findViewById(R.id.linearLayout_third);
		fourthLayout = (LinearLayout) layout.findViewById(R.id.linearLayout_fourth);
		fifthLayout = (LinearLayout) layout.findViewById(R.id.linearLayout_fifth);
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
              // Touch coordinates are relative to the window, while the bounds come from the decor
              // view's position in its parent. If `top` is 0, a release above the sheet at y = -40
              // fails `y > top` and dismisses. A release at y = 0 also dismisses, because the
              // comparison is strict.
              if  (!(x < right && x > left && y > top && y < bottom)) {            
                   this.dismiss();        
              }     
         }     
         // The event is forwarded even after dismissing, so row click handlers still get touches
         // inside the sheet.
         return super .dispatchTouchEvent(ev);
    }
}
