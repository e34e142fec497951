/*
 * Builds a view intent whose deep link carries the group key, starts it, and reports whether any
 * app took it.
 */
package com.brivivan.android.pc.ui.market.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a QQ group's join page in the QQ app, from the group's key.
 */
public class QQHelper {

    /** False when no QQ app is there to open the page. */
    public boolean joinGroup(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
