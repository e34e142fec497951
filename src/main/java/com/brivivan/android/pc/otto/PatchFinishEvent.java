/*
 * Holds a patch name string from the constructor; setPatchName may overwrite it before subscribers
 * read it.
 */
package com.brivivan.android.pc.otto;

public class PatchFinishEvent {
    private String patchName;

    public PatchFinishEvent(String name) {
        patchName = name;
    }

    public final String getPatchName() {
        return patchName;
    }

    public void setPatchName(String patchName) {
        this.patchName = patchName;
    }

}
