package com.brivivan.android.pc.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.brivivan.db.DaoMaster;
import com.brivivan.db.ViewStatDao;
import com.garlator.tui.td.TalkingDataConstants;
import com.garlator.tui.td.TuiTalkingData$TuiViewStatBufferModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** View stats: tracked events are stored in VIEW_STAT and packed into the protobuf upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TalkingDataHelperTest {

    @Test
    public void trackedEventsArePackedIntoTheUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ViewStatDao dao = new DaoMaster(new DaoMaster.DevOpenHelper(app, "viewstat-test.db").getWritableDatabase())
                .newSession().getViewStatDao();
        TalkingDataHelper helper = new TalkingDataHelper(app, dao);

        helper.trackEvent("apk-1", TalkingDataConstants.VALUE_4, TalkingDataConstants.CODE_11030);
        helper.trackDownload("apk-2", TalkingDataConstants.VALUE_3, TalkingDataConstants.CODE_11011);
        assertEquals(2, dao.count());

        TuiTalkingData$TuiViewStatBufferModel upload = TuiTalkingData$TuiViewStatBufferModel.parseFrom(helper.buildStatBuffer());
        assertEquals(2, upload.getBuffersCount());
        assertEquals(TalkingDataHelper.DATA_TYPE_EVENT, upload.getBuffers(0).getField1());
        assertEquals("apk-1", upload.getBuffers(0).getField7());
        assertEquals("4", upload.getBuffers(0).getField10());
        assertEquals("11030", upload.getBuffers(0).getField5());
        assertEquals(TalkingDataHelper.DATA_TYPE_DOWNLOAD, upload.getBuffers(1).getField1());
        assertEquals("apk-2", upload.getBuffers(1).getField7());

        // Once the rows are gone (MainActivity deletes them after a successful send), nothing is
        // uploaded twice.
        dao.deleteAll();
        assertEquals(0, TuiTalkingData$TuiViewStatBufferModel.parseFrom(helper.buildStatBuffer()).getBuffersCount());
    }
}
