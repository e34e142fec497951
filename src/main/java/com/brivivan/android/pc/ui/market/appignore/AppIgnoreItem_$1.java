/*
 * Click listener that forwards a tap on a row's button to that row's ignoreApp.
 */
package com.brivivan.android.pc.ui.market.appignore;

import android.view.View;

class AppIgnoreItem_$1
    implements View.OnClickListener
{

    final AppIgnoreItem_ item;

    @Override
    public void onClick(View view)
    {
        item.ignoreApp();
    }

    AppIgnoreItem_$1(AppIgnoreItem_ item)
    {
        this.item = item;
    }
}
