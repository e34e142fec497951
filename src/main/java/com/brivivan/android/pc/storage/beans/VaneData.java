/*
 * Holds an EditedVane list and a LabList of strings; neither field is initialized.
 */
package com.brivivan.android.pc.storage.beans;

import java.util.ArrayList;

public class VaneData {

    public ArrayList<EditedVane> EditerList;
    public ArrayList<String> LabList;
}
