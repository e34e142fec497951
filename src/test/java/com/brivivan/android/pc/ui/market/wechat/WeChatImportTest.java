/*
 * Checks the import path from the sticker screen's collected tab. Selected packs are handed to
 * TuiService as one started-service intent per pack, and the screen answers EmojiImportResultEvent
 * posts on the EventBusProvider bus with a toast. The first test stops at the recorded intent,
 * because Robolectric only records services started this way. The last test builds TuiService
 * itself and feeds it that intent, so the download from the backend really runs. The middle test
 * posts the events directly, with files it writes itself, so no download takes place.
 */
package com.brivivan.android.pc.ui.market.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivivan.android.pc.R;
import com.brivivan.android.pc.otto.EmojiImportResultEvent;
import com.brivivan.android.pc.otto.EventBusProvider;
import com.brivivan.android.pc.services.TuiService;
import com.brivivan.android.pc.storage.beans.Emotion;
import com.garlator.stubs.backend.MarketBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Importing collected packs: the selection goes to TuiService to download and import, and the
 * screen tells how the import ended.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatImportTest {
    private MarketBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = MarketBackend.startForClient(new File("stubs/backend"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void importingTheSelectionStartsTuiServiceForEachPack() throws Exception {
        WeChatListActivity_ screen = WeChatScreens.open();
        Emotion pack = new Emotion();
        pack.Id = 301;
        pack.Title = "Happy cats";
        pack.FullPackUrl = "http://127.0.0.1/none.zip";
        // Putting the pack straight into the collected tab's storage gives the selected id a pack
        // to refer to without a backend round trip.
        screen.collectFragment.emotionsStorage.emotions.add(pack);
        screen.selectedIds.add(301);
        // Must come after the change to selectedIds; with one id selected it opens actionMode.
        screen.onSelectionChanged();
        assertNotNull(screen.actionMode);

        // Under Robolectric this only records the service intent, so FullPackUrl is never fetched
        // in this test.
        screen.importSelected();
        Intent started = shadowOf(screen).getNextStartedService();
        assertNotNull(started);
        assertEquals(TuiService.class.getName(), started.getComponent().getClassName());
        assertEquals(TuiService.ACTION_START_DOWNLOAD, started.getAction());
        // The pack travels as the serializable "emotion" extra, so the service receives the same
        // Id, 301.
        assertEquals(301, ((Emotion) started.getSerializableExtra("emotion")).Id);
    }

    @Test
    public void theEndOfAnImportIsTold() throws Exception {
        final WeChatListActivity_ screen = WeChatScreens.open();
        // Lays out an unpacked pack for the success event to point at: two pictures and one text
        // file.
        File dir = new File(screen.getFilesDir(), "emotions/301");
        dir.mkdirs();
        for (String name : new String[] {"cat1.png", "cat2.gif", "readme.txt"}) {
            FileOutputStream out = new FileOutputStream(new File(dir, name));
            out.write(1);
            out.close();
        }
        Emotion pack = new Emotion();
        pack.Id = 301;
        pack.Title = "Happy cats";
        // The event carries the pack, whether the import succeeded, and the directory. The
        // expected count of 2 shows that readme.txt is not counted as a picture.
        EventBusProvider.getBus().post(new EmojiImportResultEvent(pack, true, dir.getAbsolutePath()));
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.getString(R.string.wechat_import_success, 2).equals(ShadowToast.getTextOfLatestToast());
            }
        }));

        // A failure has no directory, and the toast names the pack by its Title instead.
        EventBusProvider.getBus().post(new EmojiImportResultEvent(pack, false, null));
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.getString(R.string.wechat_import_failed, "Happy cats").equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    @Test
    public void tuiServiceDownloadsAndImportsTheSelectedPack() throws Exception {
        final WeChatListActivity_ screen = WeChatScreens.open();
        // Takes the pack from the hot tab, so it carries what the backend listed for it, unlike
        // the hand-made pack in the first test.
        screen.viewPager.setCurrentItem(1, false);
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return WeChatScreens.count(screen.hotFragment) == 2;
            }
        }));
        Emotion pack = (Emotion) WeChatScreens.packs(screen.hotFragment).getItem(0);
        assertEquals(301, pack.Id);
        screen.collectFragment.emotionsStorage.emotions.add(pack);
        screen.selectedIds.add(pack.Id);
        screen.importSelected();
        Intent started = shadowOf(screen).getNextStartedService();
        assertNotNull(started);

        // TuiService downloads the pack, unpacks it (three pictures) and the screen says so.
        TuiService service = Robolectric.buildService(TuiService.class, started).create().get();
        // Called directly with the captured intent, because the service was only recorded and
        // never run. The wait then idles the main looper until the result toast reports three
        // pictures.
        service.startDownload(started);
        assertTrue(WeChatScreens.waitFor(new WeChatScreens.Condition() {
            @Override
            public boolean holds() {
                return screen.getString(R.string.wechat_import_success, 3).equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }
}
