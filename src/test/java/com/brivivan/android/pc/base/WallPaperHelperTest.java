package com.brivivan.android.pc.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.brivivan.android.pc.components.cache.CacheHelper;
import com.brivivan.android.pc.utils.OkHttpUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** WallPaperHelper sets a picture (here a local file) as the wallpaper and tells the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WallPaperHelperTest {

    private WallPaperHelper newHelper(Activity activity) {
        WallPaperHelper helper = new WallPaperHelper();
        helper.formatHelper = new FormatHelper();
        helper.okHttpUtil = new OkHttpUtil();
        helper.cacheHelper = new CacheHelper(activity);
        return helper;
    }

    @Test
    public void setsALocalPictureAsWallpaper() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = new File(activity.getCacheDir(), "wall.png");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        newHelper(activity).setWallpaper(activity, "file://" + file.getAbsolutePath());
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(16, wallpaper.getWidth());
        assertEquals(activity.getString(com.brivivan.android.pc.R.string.wallpaper_success_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingPictureLeavesTheWallpaperAlone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        newHelper(activity).setWallpaper(activity, "/no/such/picture.png");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
