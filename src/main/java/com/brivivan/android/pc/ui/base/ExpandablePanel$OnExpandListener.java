/*
 * Callback pair for a panel's expand and collapse events.
 */
package com.brivivan.android.pc.ui.base;

public abstract interface ExpandablePanel$OnExpandListener
{
    public  abstract void onExpand();

    public abstract void onCollapse();
}
