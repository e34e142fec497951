/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brivivan.android.pc.ui.market.wechatlist;

class WeChatListFragment$1 {
}
