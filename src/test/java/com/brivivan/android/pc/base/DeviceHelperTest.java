package com.brivivan.android.pc.base;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceHelperTest {
    /** An apk file (the app's own packaged resources, versionName 1.1.4) gives its version name. */
    @Test
    public void archiveVersionNameIsReadFromTheApkFile() {
        String apk = new File("target/resources.ap_").getAbsolutePath();
        assertEquals("1.1.4", DeviceHelper.getArchiveVersionName(RuntimeEnvironment.getApplication(), apk));
    }
}
