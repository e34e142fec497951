/*
 * Three Robolectric tests of posting with photos. The main test chains PostThreadActivity_,
 * PhotoGalleryActivity_ and TuiService by hand. Each started intent is taken from a shadow, the
 * next component is built from it, and results are fed back with receiveResult, so the steps
 * follow the app's own hand-offs in order. Photos reach the gallery through a MediaProviderStub
 * registered under its AUTHORITY, with one row inserted into the images table. The other two tests
 * open the gallery with photos already picked, checking that a tap toggles a pick and that a
 * camera shot beyond the maximum is refused.
 */
package com.brivivan.android.pc.ui.market.postthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.brivivan.android.pc.R;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.configs.TuiUrls;
import com.brivivan.android.pc.pref.CoteriePrefs_;
import com.brivivan.android.pc.requests.LoginHttpHandler;
import com.brivivan.android.pc.requests.RegisterHttpHandler;
import com.brivivan.android.pc.services.TuiService;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.storage.beans.CoterieThreadResult;
import com.brivivan.android.pc.storage.beans.TbRegisterInfo;
import com.brivivan.android.pc.storage.beans.TbUserInfo;
import com.brivivan.android.pc.storage.beans.Thread;
import com.brivivan.android.pc.ui.market.detail.ScreenTestSupport;
import com.brivivan.android.pc.ui.market.gallery.PhotoGalleryActivity;
import com.brivivan.android.pc.ui.market.gallery.PhotoGalleryActivity_;
import com.brivivan.stubs.providers.MediaProviderStub;
import com.garlator.stubs.backend.MarketBackend;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Writing a post with a picture, as a signed-in user does it: the add-photo button opens the
 * gallery, the photo picked there comes back into the first slot, and submitting hands the photo to
 * TuiService's upload (compress, upload to the stand-in backend), whose picture ids post the
 * thread; the backend then lists the new thread in its coterie.
 */
@RunWith(RobolectricTestRunner.class)
public class PostThreadWithPictureTest {
    /**
     * Base64 text that each test decodes with android.util.Base64 and writes to photo.png in a
     * fresh temporary directory.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8DA8B+MgBgAHfAD/dPQfSYAAAAASUVORK5CYII=";
    /**
     * The coterie the post is made in and later listed from. It goes into the intent as the source
     * id and into getCoterieThread.
     */
    private static final int COTERIE = 501;
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Registers and signs in through the program's account handlers, then stores the user as the
     * login screen does (the test's own sign-in).
     */
    private void signIn(final Application app, UserStorage userStorage) throws Exception {
        // The handlers are created with new, so the fields they read are filled in by hand here.
        final RegisterHttpHandler register = new RegisterHttpHandler();
        register.context = app;
        register.aQuery = new AQuery(app);
        register.marketUrls = new TuiUrls();
        final LoginHttpHandler login = new LoginHttpHandler();
        login.context = app;
        login.aQuery = new AQuery(app);
        login.marketUrls = new TuiUrls();
        final TbRegisterInfo info = new TbRegisterInfo();
        info.setUserName("poster");
        info.setPassWord("s3cret!");
        info.setNick("Poster");
        final TbUserInfo[] user = new TbUserInfo[1];
        // java.lang.Thread is spelled out because Thread in this file is the imported storage
        // bean.
        new java.lang.Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    register.register(app, info);
                    user[0] = login.login(app, "poster", "s3cret!");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        // The result of idleUntil is not checked; a timeout shows up as the assertNotNull below.
        ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user[0] != null;
            }
        });
        assertNotNull("signed in", user[0]);
        assertEquals(1, user[0].code);
        user[0].isLogin = true;
        userStorage.userInfo = user[0];
    }

    @Test
    public void postsAThreadWithAPictureFromTheGallery() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // A new temporary directory per test gives the media row a path that points to a real
        // file.
        File photo = new File(Files.createTempDirectory("gallery").toFile(), "photo.png");
        Files.write(photo.toPath(), Base64.decode(PNG, Base64.DEFAULT));

        // Source 1 and source id COTERIE go into the builder, and the visible title field checked
        // next depends on them.
        Intent intent = PostThreadActivity_.intentBuilder(app).setSource(1).setSourceId(COTERIE).get();
        PostThreadActivity_ activity = Robolectric.buildActivity(PostThreadActivity_.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.titleEdit.getVisibility());
        // Signing in after setup but before any tap writes into the activity's own userStorage, so
        // the upload and the post go out as "poster".
        signIn(app, activity.userStorage);

        ScreenTestSupport.tap(activity.getWindow().getDecorView(), activity.addPhotoButton);
        // The recorded gallery intent is kept, because the same object is later passed to
        // receiveResult to match the result to this request.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoGalleryActivity_.class.getName(), gallery.getComponent().getClassName());
        // The gallery lists the device's photos from the media store; a tap picks one, confirm returns it.
        Robolectric.buildContentProvider(MediaProviderStub.class).create(MediaProviderStub.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
        row.put(MediaStore.Images.Media.DATE_ADDED, 100);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The gallery is built from the exact intent the post screen started, so it receives
        // whatever extras that screen put in.
        final PhotoGalleryActivity_ picker = Robolectric.buildActivity(PhotoGalleryActivity_.class, gallery).setup().get();
        final ViewGroup grid = (ViewGroup) picker.findViewById(R.id.photo_gridview);
        assertTrue("the gallery shows the photo", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() > 0;
            }
        }));
        View root = picker.getWindow().getDecorView();
        // The first tap picks the photo at grid position 0. The save tap then finishes the gallery
        // with the picked paths under SELECT_RESULT_KEY.
        ScreenTestSupport.tap(root, grid.getChildAt(0));
        ScreenTestSupport.tap(root, picker.findViewById(R.id.button_save));
        assertTrue(picker.isFinishing());
        ArrayList<String> picked = shadowOf(picker).getResultIntent().getStringArrayListExtra(PhotoGalleryActivity.SELECT_RESULT_KEY);
        assertEquals(photo.getPath(), picked.get(0));
        // Robolectric does not pass a result between two separately built activities, so the
        // gallery's code and result intent are handed to the post screen here.
        shadowOf(activity).receiveResult(gallery, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Once the result is in, photoScroll shows and only slot 0 of photoContainer is visible,
        // one slot for the one picked photo.
        assertEquals(View.VISIBLE, activity.photoScroll.getVisibility());
        assertEquals(View.VISIBLE, activity.photoContainer.getChildAt(0).getVisibility());
        assertEquals(View.GONE, activity.photoContainer.getChildAt(1).getVisibility());

        activity.titleEdit.setText("My best board");
        activity.contentEdit.setText("Twelve thousand and counting, picture attached.");
        // onActionClicked is called directly. With a photo attached, it starts TuiService with
        // ACTION_UPLOAD_PICTURE and the picked paths under "paths".
        activity.onActionClicked();
        Intent upload = shadowOf(app).getNextStartedService();
        assertNotNull("the photo goes to the upload service", upload);
        assertEquals(TuiService.ACTION_UPLOAD_PICTURE, upload.getAction());
        assertEquals(picked, upload.getStringArrayListExtra("paths"));
        // Robolectric records a started service but never runs it. The test therefore builds
        // TuiService from that intent and calls uploadPicture itself, and this step is what lets
        // the post go out and the screen finish.
        TuiService service = Robolectric.buildService(TuiService.class, upload).create().get();
        service.uploadPicture(upload);

        final PostThreadActivity_ posting = activity;
        // The screen finishing with RESULT_OK is the sign that the thread was posted after the
        // upload.
        assertTrue("the post is sent and the screen closes", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return posting.isFinishing();
            }
        }));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        final GameApi gameApi = activity.gameApi;
        final CoterieThreadResult[] listed = new CoterieThreadResult[1];
        final Bitmap[] shown = new Bitmap[1];
        // The listing and the image fetch run together on a worker thread because loadImageSync
        // blocks. The bitmap is stored in shown before listed is set, so once listed is non-null
        // both are ready.
        new java.lang.Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    CoterieThreadResult result = gameApi.getCoterieThread(COTERIE, 0, 0, 20); // the first page, counted from 0
                    // The test relies on its new thread being the last item of the page that comes
                    // back.
                    Thread mine = result.Data.Items.get(result.Data.Items.size() - 1);
                    // the picture as a reader's list loads it, through the app's image loader
                    shown[0] = ImageLoader.getInstance().loadImageSync(mine.Pics.get(0).Url);
                    listed[0] = result;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        assertTrue(ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listed[0] != null;
            }
        }));
        Thread mine = listed[0].Data.Items.get(listed[0].Data.Items.size() - 1);
        assertEquals("the backend lists the new thread", "My best board", mine.Title);
        // it was posted just now, and its picture is the 2x2 photo that was posted
        long age = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(mine.Time).getTime();
        // Time has only minute precision, so the age is measured from the start of that minute.
        // For example, posted at 10:05:50 and checked at 10:06:10, "10:05" parses to 10:05:00 and
        // the age is 70000 ms, within the 120000 ms allowed.
        assertTrue(mine.Time, age >= 0 && age < 120000);
        // The width is checked from two sides: the backend's picture record and the bitmap the
        // image loader decoded from its Url.
        assertEquals(2, mine.Pics.get(0).Width);
        assertEquals(2, shown[0].getWidth());
        assertEquals(2, shown[0].getHeight());
    }

    /** A photo that comes back into the gallery picked is unpicked by a tap on it, and picked by the next. */
    @Test
    public void aTapUnpicksAPhotoPickedBefore() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        File photo = new File(Files.createTempDirectory("gallery").toFile(), "photo.png");
        Files.write(photo.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        Robolectric.buildContentProvider(MediaProviderStub.class).create(MediaProviderStub.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getPath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
        row.put(MediaStore.Images.Media.DATE_ADDED, 100);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The photo's path goes in through putSelectImages, so the gallery opens with that photo
        // already picked.
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(photo.getPath());

        Intent gallery = PhotoGalleryActivity_.intent(app).putSelectImages(picked).get();
        PhotoGalleryActivity_ picker = Robolectric.buildActivity(PhotoGalleryActivity_.class, gallery).setup().get();
        final ViewGroup grid = (ViewGroup) picker.findViewById(R.id.photo_gridview);
        assertTrue("the gallery shows the photo", ScreenTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() > 0;
            }
        }));
        View root = picker.getWindow().getDecorView();
        ImageView check = (ImageView) grid.getChildAt(0).findViewById(R.id.gallery_photo_check);
        // The check icon is identified by the drawable resource it was created from,
        // image_selected or image_not_selected.
        assertEquals(R.drawable.image_selected, shadowOf(check.getDrawable()).getCreatedFromResId());
        // The same ImageView reference is read after each tap, so each tap must change that row's
        // icon in place.
        ScreenTestSupport.tap(root, grid.getChildAt(0));
        assertEquals("a tap unpicks it", R.drawable.image_not_selected, shadowOf(check.getDrawable()).getCreatedFromResId());
        ScreenTestSupport.tap(root, grid.getChildAt(0));
        assertEquals("the next tap picks it again", R.drawable.image_selected, shadowOf(check.getDrawable()).getCreatedFromResId());
    }

    /** With as many photos picked as a post takes, a photo taken with the camera is not added. */
    @Test
    public void aPhotoTakenWithAllPicksMadeIsNotAdded() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // max is read from CoteriePrefs_, so the test makes exactly that many picks whatever the
        // pref holds. These files are only paths and are never written.
        int max = new CoteriePrefs_(app).maxSelectCount().get();
        File dir = Files.createTempDirectory("gallery").toFile();
        ArrayList<String> picked = new ArrayList<String>();
        for (int i = 0; i < max; i++) {
            picked.add(new File(dir, "photo" + i + ".png").getPath());
        }
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes the capture intent resolve to
        // an activity in the shadow package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // ScanningMediaStore is registered instead of the plain MediaProviderStub because the
        // capture path calls the store's call() method, as described on that class.
        Robolectric.buildContentProvider(ScanningMediaStore.class).create(MediaProviderStub.AUTHORITY);

        Intent gallery = PhotoGalleryActivity_.intent(app).putSelectImages(picked).get();
        PhotoGalleryActivity_ picker = Robolectric.buildActivity(PhotoGalleryActivity_.class, gallery).setup().get();
        // rl_action is the camera entry, and the intent it starts must carry ACTION_IMAGE_CAPTURE.
        ScreenTestSupport.tap(picker.getWindow().getDecorView(), picker.findViewById(R.id.rl_action));
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A RESULT_OK with a null data intent is returned as the camera's answer. With max picks
        // already made, the gallery must stay open and show select_photo_max_count_warn formatted
        // with max, for example with 9 if max is 9.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        assertFalse("the gallery returns no more photos than a post takes", picker.isFinishing());
        assertEquals(String.format(picker.getString(R.string.select_photo_max_count_warn), max), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The media store as the camera's start needs it: for an app of this target SDK the platform
     * hands the photo's file to MediaStore.scanFile, which asks the store for the file's uri.
     */
    public static class ScanningMediaStore extends MediaProviderStub {
        /**
         * Ignores method and extras and answers every call with a Bundle whose EXTRA_STREAM is a
         * file uri built from arg taken as a path.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
    }
}
