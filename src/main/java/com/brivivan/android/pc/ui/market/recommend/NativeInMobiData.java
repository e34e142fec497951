/*
 * A recommend list item with four extra string fields: title, content, landingUrl and imageUrl.
 */
package com.brivivan.android.pc.ui.market.recommend;

import com.brivivan.android.pc.storage.beans.RecommendEditItemsData;

public class NativeInMobiData extends RecommendEditItemsData {
    public String title, content, landingUrl, imageUrl;
}
