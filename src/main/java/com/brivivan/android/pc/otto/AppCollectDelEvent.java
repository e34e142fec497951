/*
 * Holds one package name, set after construction through the setter; it stays null until
 * setPackageName is called.
 */
package com.brivivan.android.pc.otto;

public class AppCollectDelEvent {
    private String packageName;

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
