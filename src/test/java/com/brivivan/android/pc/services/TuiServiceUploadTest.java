/*
 * Writes two small PNG files to a temporary directory, creates TuiService through Robolectric and
 * calls its uploadPicture with an ACTION_UPLOAD_PICTURE intent listing the paths, while a
 * MarketBackend started from stubs/backend answers the requests. The test object registers on the
 * service's Otto bus to collect UploadPictureEvent posts and expects exactly one, with one id per
 * picture and none equal to -1. The assertions run after uploadPicture returns and the test has
 * unregistered, so the event must be delivered during that call.
 */
package com.brivivan.android.pc.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import com.brivivan.android.pc.otto.UploadPictureEvent;
import com.garlator.stubs.backend.MarketBackend;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Uploading pictures as the app does it: TuiService compresses them on the CompressExecutor,
 * uploads them on the UploadExecutor (pre-upload through GameApi, then the file through
 * UploadPictureHttpHandler) to the stand-in market backend, and posts the picture ids.
 */
@RunWith(RobolectricTestRunner.class)
public class TuiServiceUploadTest {
    /**
     * Base64 text of the image written to each file.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4zwAE/xkgFAAb8gP91pbyKwAAAABJRU5ErkJggg==";
    private MarketBackend backend;
    /**
     * Filled by onUploaded for every event posted while the test is registered.
     */
    private final List<UploadPictureEvent> events = new ArrayList<UploadPictureEvent>();

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Subscribe
    public void onUploaded(UploadPictureEvent event) {
        events.add(event);
    }

    @Test
    public void uploadsPictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = Files.createTempDirectory("pics").toFile();
        ArrayList<String> paths = new ArrayList<String>();
        for (int i = 0; i < 2; i++) {
            File f = new File(dir, "pic" + i + ".png");
            // Both files get the same bytes; only the names differ, pic0.png and pic1.png.
            Files.write(f.toPath(), Base64.decode(PNG, Base64.DEFAULT));
            paths.add(f.getPath());
        }
        TuiService service = Robolectric.buildService(TuiService.class).create().get();
        service.bus.register(this);
        try {
            Intent intent = new Intent(app, TuiService.class).setAction(TuiService.ACTION_UPLOAD_PICTURE);
            intent.putStringArrayListExtra("paths", paths);
            // Called directly on the test thread; the event count is checked right after, so the
            // upload is expected to finish and post within this call.
            service.uploadPicture(intent);
        } finally {
            // Unregistering in finally stops the bus from calling this test object once the test
            // is over.
            service.bus.unregister(this);
        }
        assertEquals(1, events.size());
        int[] ids = events.get(0).getPictures();
        assertEquals(2, ids.length);
        for (int id : ids) {
            assertTrue("uploaded: " + id, id != -1);
        }
    }
}
