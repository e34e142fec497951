/*
 * Holds a list of vane names and a list of EditedVane objects behind getters and setters. Both
 * lists are null until set, and each setter keeps the caller's list reference, so later changes to
 * it show here.
 */
package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.EditedVane;

import java.util.ArrayList;

public class VaneStorage {

    private ArrayList<String> vaneNames;
    private ArrayList<EditedVane> editedVanes;

    public final ArrayList<String> getVaneNames() {
        return vaneNames;
    }

    public final void setVaneNames(ArrayList<String> vaneNames) {
        this.vaneNames = vaneNames;
    }

    public final ArrayList<EditedVane> getEditedVanes() {
        return editedVanes;
    }

    public final void setEditedVanes(ArrayList<EditedVane> editedVanes) {
        this.editedVanes = editedVanes;
    }
}
