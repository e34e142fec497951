/*
 * Defines int identifiers for theme and style attributes, one public static final field per
 * attribute name, with no methods and no mutable state. Each field has a constant initializer, so
 * javac treats it as a compile-time constant and copies the value into any class that reads it.
 * Changing a value here leaves stale copies in those classes until they are recompiled. All values
 * share the upper half 0x7f01, and no two fields in this class hold the same value.
 */
package com.garlator.downloads;

/** Attribute declarations. */
public final class R$attr {
    /**
     * Fields follow the alphabetical order of their names, not numeric order. actionBarDivider is
     * 0x7f01005a and actionBarItemBackground is 0x7f01005b, yet actionBarSize, one line further
     * on, drops to 0x7f010059, so a field's position says nothing about its value.
     */
    public static final int actionBarDivider = 0x7f01005a;
    public static final int actionBarItemBackground = 0x7f01005b;
    public static final int actionBarSize = 0x7f010059;
    public static final int actionBarSplitStyle = 0x7f010057;
    public static final int actionBarStyle = 0x7f010056;
    public static final int actionBarTabBarStyle = 0x7f010053;
    public static final int actionBarTabStyle = 0x7f010052;
    public static final int actionBarTabTextStyle = 0x7f010054;
    public static final int actionBarWidgetTheme = 0x7f010058;
    public static final int actionButtonStyle = 0x7f010086;
    public static final int actionDropDownStyle = 0x7f010085;
    public static final int actionMenuTextAppearance = 0x7f01005c;
    public static final int actionMenuTextColor = 0x7f01005d;
    public static final int actionModeBackground = 0x7f010060;
    public static final int actionModeCloseButtonStyle = 0x7f01005f;
    public static final int actionModeCloseDrawable = 0x7f010062;
    public static final int actionModePopupWindowStyle = 0x7f010064;
    public static final int actionModeShareDrawable = 0x7f010063;
    public static final int actionModeSplitBackground = 0x7f010061;
    public static final int actionModeStyle = 0x7f01005e;
    public static final int actionOverflowButtonStyle = 0x7f010055;
    public static final int actionSpinnerItemStyle = 0x7f01008b;
    public static final int activatedBackgroundIndicator = 0x7f010093;
    public static final int activityChooserViewStyle = 0x7f010092;
    /**
     * background, backgroundSplit, divider and height hold the four lowest values, 0x7f010000 to
     * 0x7f010003. No field uses 0x7f010004 through 0x7f010015, so the ids are not one contiguous
     * range and code must not step from one id to another by adding offsets.
     */
    public static final int background = 0x7f010000;
    public static final int backgroundSplit = 0x7f010001;
    public static final int backgroundStacked = 0x7f01003f;
    public static final int buttonStyleSmall = 0x7f010065;
    public static final int customNavigationLayout = 0x7f010040;
    public static final int displayOptions = 0x7f01003a;
    public static final int divider = 0x7f010002;
    public static final int dividerVertical = 0x7f010084;
    /**
     * dropDownHintAppearance, at 0x7f010094, holds the highest value here, so every id in this
     * class lies between 0x7f010000 and 0x7f010094 inclusive.
     */
    public static final int dropDownHintAppearance = 0x7f010094;
    public static final int dropDownListViewStyle = 0x7f010088;
    public static final int dropdownListPreferredItemHeight = 0x7f01008a;
    public static final int expandActivityOverflowButtonDrawable = 0x7f010047;
    public static final int headerBackground = 0x7f01004b;
    public static final int height = 0x7f010003;
    public static final int homeAsUpIndicator = 0x7f010087;
    public static final int homeLayout = 0x7f010041;
    public static final int horizontalDivider = 0x7f010049;
    public static final int icon = 0x7f01003d;
    public static final int iconifiedByDefault = 0x7f010050;
    public static final int indeterminateProgressStyle = 0x7f010043;
    public static final int initialActivityCount = 0x7f010046;
    public static final int itemBackground = 0x7f01004c;
    public static final int itemIconDisabledAlpha = 0x7f01004e;
    public static final int itemPadding = 0x7f010045;
    public static final int itemTextAppearance = 0x7f010048;
    public static final int listPopupWindowStyle = 0x7f010091;
    public static final int listPreferredItemHeightSmall = 0x7f01007e;
    public static final int listPreferredItemPaddingLeft = 0x7f01007f;
    public static final int listPreferredItemPaddingRight = 0x7f010080;
    public static final int logo = 0x7f01003e;
    public static final int navigationMode = 0x7f010039;
    public static final int popupMenuStyle = 0x7f010089;
    public static final int preserveIconSpacing = 0x7f01004f;
    public static final int progressBarPadding = 0x7f010044;
    public static final int progressBarStyle = 0x7f010042;
    public static final int queryHint = 0x7f010051;
    public static final int searchAutoCompleteTextView = 0x7f010070;
    public static final int searchDropdownBackground = 0x7f010071;
    public static final int searchResultListItemHeight = 0x7f01007b;
    public static final int searchViewCloseIcon = 0x7f010072;
    public static final int searchViewEditQuery = 0x7f010076;
    public static final int searchViewEditQueryBackground = 0x7f010077;
    public static final int searchViewGoIcon = 0x7f010073;
    public static final int searchViewSearchIcon = 0x7f010074;
    public static final int searchViewTextField = 0x7f010078;
    public static final int searchViewTextFieldRight = 0x7f010079;
    public static final int searchViewVoiceIcon = 0x7f010075;
    public static final int selectableItemBackground = 0x7f010066;
    public static final int spinnerDropDownItemStyle = 0x7f01006f;
    public static final int spinnerItemStyle = 0x7f01006e;
    public static final int subtitle = 0x7f01003c;
    /**
     * subtitleTextStyle (0x7f010016) and titleTextStyle (0x7f010017) sit just past the unused span
     * and far from subtitle (0x7f01003c) and title (0x7f01003b), so related names do not imply
     * nearby values.
     */
    public static final int subtitleTextStyle = 0x7f010016;
    public static final int textAppearanceLargePopupMenu = 0x7f010068;
    public static final int textAppearanceListItemSmall = 0x7f010081;
    public static final int textAppearanceSearchResultSubtitle = 0x7f01007d;
    public static final int textAppearanceSearchResultTitle = 0x7f01007c;
    public static final int textAppearanceSmall = 0x7f01006a;
    public static final int textAppearanceSmallPopupMenu = 0x7f010069;
    public static final int textColorPrimary = 0x7f01006b;
    public static final int textColorPrimaryDisableOnly = 0x7f01006c;
    public static final int textColorPrimaryInverse = 0x7f01006d;
    public static final int textColorSearchUrl = 0x7f01007a;
    /**
     * The name title also appears in R$id with the value 0x7f090084, and the two are unrelated
     * ints. With static imports of both classes, an unqualified title fails to compile where it is
     * used, and mixing up the classes yields a valid-looking number of the wrong kind.
     */
    public static final int title = 0x7f01003b;
    public static final int titleTextStyle = 0x7f010017;
    public static final int verticalDivider = 0x7f01004a;
    /**
     * windowActionBar, windowActionBarOverlay and windowActionModeOverlay run from 0x7f01008d to
     * 0x7f01008f. windowNoTitle and windowSplitActionBar, a few fields on, take 0x7f01008c and
     * 0x7f010090, on either side of that run.
     */
    public static final int windowActionBar = 0x7f01008d;
    public static final int windowActionBarOverlay = 0x7f01008e;
    public static final int windowActionModeOverlay = 0x7f01008f;
    public static final int windowAnimationStyle = 0x7f01004d;
    public static final int windowContentOverlay = 0x7f010067;
    public static final int windowMinWidthMajor = 0x7f010082;
    public static final int windowMinWidthMinor = 0x7f010083;
    public static final int windowNoTitle = 0x7f01008c;
    public static final int windowSplitActionBar = 0x7f010090;
}
