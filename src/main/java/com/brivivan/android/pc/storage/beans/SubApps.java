/*
 * Pairs an int start value with an App list that starts empty, not null.
 */
package com.brivivan.android.pc.storage.beans;

import java.util.ArrayList;

/**
 * 开发者所有app集合
 */
public class SubApps
{
    public int start = 0;
    public ArrayList<App> data = new ArrayList<App>();
}
