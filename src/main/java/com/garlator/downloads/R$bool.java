/*
 * Defines int identifiers for boolean resources as compile-time constants; the six values run
 * consecutively from 0x7f070000 to 0x7f070005 in the same order as the fields.
 */
package com.garlator.downloads;

/** Boolean resource definitions. */
public final class R$bool {
    public static final int abs__action_bar_embed_tabs = 0x7f070000;
    public static final int abs__action_bar_expanded_action_views_exclusive = 0x7f070001;
    public static final int abs__config_actionMenuItemAllCaps = 0x7f070002;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 0x7f070003;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f070004;
    public static final int abs__split_action_bar_is_narrow = 0x7f070005;
}
