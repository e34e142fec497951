/*
 * Tests the thread picture preview against the backend returned by ScreenTestSupport.startBackend.
 * Three picture URLs on that backend go in as the list, and the second one as the tapped picture.
 * The test checks that the pager starts on that picture, then taps save twice. After each tap it
 * waits on the latest toast, because the download finishes only after the main looper has been
 * idled. The first save must leave a non-empty file in the app's folder under the public pictures
 * directory, and the second save must find that file already there.
 */
package com.brivivan.android.pc.ui.market.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The full-screen preview of a thread's pictures as a thumbnail opens it: the pager starts at the
 * tapped picture, and a tap on the save button downloads the shown picture into the pictures folder (a
 * second save finds it there).
 */
@RunWith(RobolectricTestRunner.class)
public class PicturePreviewSaveTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void opensAtThePictureAndSavesIt() throws Exception {
        List<String> pics = new ArrayList<String>();
        pics.add(backend.baseUrl() + "/img/thread-a.png");
        pics.add(backend.baseUrl() + "/img/thread-b.png");
        pics.add(backend.baseUrl() + "/img/thread-c.png");
        Intent intent = ThreadPicturePreviewActivity_.intentBuilder(RuntimeEnvironment.getApplication())
                .picture(pics.get(1)).pictures(pics).get();
        ThreadPicturePreviewActivity_ activity =
                Robolectric.buildActivity(ThreadPicturePreviewActivity_.class, intent).setup().get();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        // Index 1 is pics.get(1), the tapped picture; the counter shows it one-based, as 2/3.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("2/3", activity.pageCounter.getText().toString());

        ScreenTestSupport.tap(activity.getWindow().getDecorView(), activity.saveButton);
        // The expected path is the public pictures directory, then the subfolder named by
        // pc_image_pictures_dir, then the URL's last path segment as the file name.
        final File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.pc_image_pictures_dir)), "thread-b.png");
        // The success toast is shown after the download, so the file checks below run only once it
        // appears.
        assertTrue("the picture is saved", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "保存成功".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertTrue(saved.isFile());
        assertTrue(saved.length() > 0);

        // A second tap on the same picture finds the file from the first save, so a different
        // toast is expected.
        ScreenTestSupport.tap(activity.getWindow().getDecorView(), activity.saveButton);
        assertTrue("a second save finds the file", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "图片已存在".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }
}
