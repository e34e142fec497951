/*
 * Alignment choices NONE and TOP; this enum attaches no behaviour to them.
 */
package com.brivivan.android.pc.ui.base.widget.imageviewex;

public enum ImageAlign {
	NONE,
	TOP
}
