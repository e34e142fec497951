/*
 * A Button that keeps one of four action states, download, install, open or update, in the state
 * field and shows a matching label. Each private setState method writes the state code, the label
 * string and a text color from resources together, so the field and the visible text stay in step.
 * The isState methods compare the field against the same values the STATE constants hold.
 */
package com.brivivan.android.pc.ui.market.download;

import com.brivivan.android.pc.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class DownLoadActionButton extends Button
{
	public static final int STATE_DOWNLOAD = 1;
	public static final int STATE_INSTALL = 2;
	public static final int STATE_OPEN = 3;
	public static final int STATE_UPDATE = 4;
	/**
	 * Starts at 1, the STATE_DOWNLOAD value, but no label is set until a setState method runs, so
	 * a fresh button shows whatever text its XML gives it.
	 */
	private int state = 1;

	private DownLoadActionButton(Context context)
	{
	  super(context);
	}

	public DownLoadActionButton(Context context, AttributeSet attrs)
	{
	  super(context, attrs);
	}

	private void setStateInstall()
	{
	  this.state = 2;
	  setText(getResources().getString(R.string.dl_action_install));
	  setTextColor(getResources().getColor(2131230732));
	}

	private void setStateOpen()
	{
	  this.state = 3;
	  setText(getResources().getString(R.string.dl_action_open));
	  setTextColor(getResources().getColor(2131230732));
	}

	private void setStateDownload()
	{
	  this.state = 1;
	  setText(getResources().getString(2131492892));
	  setTextColor(getResources().getColor(2131230732));
	}

	private void setStateUpdate()
	{
	  this.state = 4;
	  setText(getResources().getString(R.string.update_button_update));
	  setTextColor(getResources().getColor(2131230732));
	}

	private boolean isStateInstall()
	{
		boolean bool;
		
		if (this.state == 2)
			bool = true;
		else
			bool = false;

		return bool;
	}

	private boolean isStateDownload()
	{
	    boolean bool;
    	
    	if (this.state == 1)
    		bool = true;
    	else
    		bool = false;

    	return bool;
	}

	private boolean isStateOpen()
	{
	    boolean bool;
    	
    	if (this.state == 3)
    		bool = true;
    	else
    		bool = false;

    	return bool;
	}

	private boolean isStateUpdate()
	{
	    boolean bool;
    	
    	if (this.state == 4)
    		bool = true;
    	else
    		bool = false;

    	return bool;
	}
}
