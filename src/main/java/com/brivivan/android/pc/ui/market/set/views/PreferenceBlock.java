/*
 * A LinearLayout that, once its XML children have been inflated, gives them position-dependent
 * backgrounds so that they draw as one grouped block.
 */
package com.brivivan.android.pc.ui.market.set.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class PreferenceBlock extends LinearLayout
{
    private PreferenceBlock(Context context)
    {
        super(context);
    }

    public PreferenceBlock(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    // First, last and middle children each get their own background.
    private void updateChildBackgrounds()
    {
      int i = getChildCount();
      // With fewer than two children nothing changes, so a lone child keeps its own background.
      if (i >= 2)
      {
    	View firstChild = getChildAt(0);
    	firstChild.setBackgroundResource(2130837732);
        View lastChild = getChildAt(i - 1);
        lastChild.setBackgroundResource(2130837733);
        if (i >= 3)
        {
          // Example with four children: index 0 gets the first background, index 3 the last, and
          // indexes 1 and 2 the middle one.
          int j = 1;
          while (j < i - 1)
          {
        	  View middleChild = getChildAt(j);
        	  middleChild.setBackgroundResource(2130837734);

        	  j++;
          }
        }
      }
    }

    @Override
    protected void onFinishInflate()
    {
      // Runs after super so the XML children are already attached; children added later are not
      // restyled.
      super.onFinishInflate();
      updateChildBackgrounds();
    }
}
