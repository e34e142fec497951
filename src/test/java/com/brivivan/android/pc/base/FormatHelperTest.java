package com.brivivan.android.pc.base;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Download counts and sizes as the app lists show them. */
public class FormatHelperTest {
    private final Locale machineLocale = Locale.getDefault();

    /** The number patterns follow the default locale: "1.2" is what a device in Chinese or English shows. */
    @Before
    public void deviceLocale() {
        Locale.setDefault(Locale.CHINA);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(machineLocale);
    }

    @Test
    public void countsAreShownInTenThousands() {
        FormatHelper helper = new FormatHelper();
        assertEquals("9999", helper.formatCount(9999));
        // 12345 is 1.2 (万); only a trailing ".0" is dropped
        assertEquals("1.2", helper.formatCount(12345));
        assertEquals("2", helper.formatCount(20000 + 1));
        assertEquals("12", helper.formatCount(123456));
    }

    @Test
    public void twoDecimalsDoNotTakeTheCountPattern() {
        FormatHelper helper = new FormatHelper();
        helper.formatCount(15000);
        assertEquals("3.14", helper.formatTwoDecimals("3.14159"));
        assertEquals("1.5", new FormatHelper().formatCount(15000));
    }

    @Test
    public void fileNamesComeFromTheUrlPath() {
        assertEquals("a.jpg", FormatHelper.getFileName("http://127.0.0.1/x/a.jpg?w=1#top"));
        assertEquals("image", FormatHelper.getFileName("http://127.0.0.1/"));
    }
}
