/*
 * Listener whose onExpand and onCollapse do nothing; ExpandablePanel installs it as its initial
 * listener.
 */
package com.brivivan.android.pc.ui.base;

class ExpandablePanel$DefaultOnExpandListener implements ExpandablePanel$OnExpandListener
{
    final ExpandablePanel panel;

    ExpandablePanel$DefaultOnExpandListener(ExpandablePanel expandablePanel)
    {
        this.panel = expandablePanel;
    }

    public final void onExpand() {
    }

    public final void onCollapse() {
    }
}
