/*
 * Click handler for one pager page: it keeps the index it was built with and opens the HD screen
 * for that page's wallpaper, passing pageSize as the pos extra and the index as the sort extra.
 */
package com.brivivan.android.pc.ui.market.wallpaper;

import android.view.View;

class WallPaperShowActivity$ImageViewAdapter$1
  implements View.OnClickListener
{
  final WallPaperShowActivity$ImageViewAdapter adapter;
  final int position;

  WallPaperShowActivity$ImageViewAdapter$1(WallPaperShowActivity$ImageViewAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public void onClick(View view)
  {
    WallPaperShowHDActivity_.createIntent(this.adapter.activity).setExtraWallPaper(this.adapter.activity.pageItems.get(this.position)).setExtraPos(this.adapter.activity.pageSize).setExtraSort(this.position).start();
  }
}
