/*
 * Named list of Thread values; threads starts as an empty ArrayList rather than null.
 */
package com.brivivan.android.pc.storage.beans;

import com.brivivan.android.pc.common.Jsonable;

import java.util.ArrayList;
import java.util.List;

public class CoterieThread extends Jsonable {

    public String name;
    public List<Thread> threads = new ArrayList<>();
}
