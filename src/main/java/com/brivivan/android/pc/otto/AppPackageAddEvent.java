/*
 * Immutable holder of the package name given to the constructor; there is no setter.
 */
package com.brivivan.android.pc.otto;

public class AppPackageAddEvent {
    private String packageName;

    public AppPackageAddEvent(String packageName) {
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return packageName;
    }
}
