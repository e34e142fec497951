/*
 * Collects usage statistics locally and serializes them for upload. trackEvent and trackDownload
 * both go through save, which fills one ViewStat row and inserts it with the DAO. buildStatBuffer
 * later loads every row and packs each one through toRecord into a single protobuf message.
 * Building the upload deletes nothing, so the same rows come back on each build until the table is
 * cleared.
 */
package com.brivivan.android.pc.base;

import android.content.Context;
import android.os.Build;

import com.brivivan.db.ViewStat;
import com.brivivan.db.ViewStatDao;
import com.garlator.tui.td.TuiTalkingData$TuiViewStatBufferListModel;
import com.garlator.tui.td.TuiTalkingData$TuiViewStatBufferListModel$Builder;
import com.garlator.tui.td.TuiTalkingData$TuiViewStatBufferModel;
import com.garlator.tui.td.TuiTalkingData$TuiViewStatBufferModel$Builder;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.log4j.Logger;

/**
 * Records view/download statistics in the VIEW_STAT table and packs the stored records into the
 * protobuf upload (TuiViewStatBufferModel) that TalkingDataHttpHandler sends. A record's fields go
 * to field1..field13 in ViewStat's column order (dataType, sourceModel, time, network, model,
 * modelIndex, businessId, userId, searchKey, businessType, callbackkey, parentBusinessId,
 * originSearchKey).
 */
@Singleton
public class TalkingDataHelper {
    private static final Logger logger = Logger.getLogger("TalkingDataHelper");
    /** dataType of a tracked event (view, click). */
    public static final String DATA_TYPE_EVENT = "event";
    /** dataType of a started download. */
    public static final String DATA_TYPE_DOWNLOAD = "download";

    /**
     * Used only to read the network type and the device id.
     */
    private final Context context;
    private final ViewStatDao viewStatDao;

    @Inject
    public TalkingDataHelper(Context context, ViewStatDao viewStatDao) {
        this.context = context;
        this.viewStatDao = viewStatDao;
    }

    /**
     * Stores one event: businessId is the apk id, businessType the action value ("3" download,
     * "4" click, see TalkingDataConstants.VALUE_*), model the screen/place code (CODE_*).
     */
    public final void trackEvent(String businessId, String businessType, String model) {
        save(DATA_TYPE_EVENT, businessId, businessType, model);
    }

    /** Stores one download start, with the same arguments as trackEvent. */
    public final void trackDownload(String businessId, String businessType, String model) {
        save(DATA_TYPE_DOWNLOAD, businessId, businessType, model);
    }

    private void save(String dataType, String businessId, String businessType, String model) {
        try {
            ViewStat stat = new ViewStat();
            stat.setDataType(dataType);
            // The place code goes into both sourceModel and model.
            stat.setSourceModel(model);
            // The time is stored as epoch milliseconds in decimal text.
            stat.setTime(String.valueOf(System.currentTimeMillis()));
            // The network type is stored as its decimal string.
            stat.setNetwork(String.valueOf(NetWorkHelper.getNetworkType(context)));
            stat.setModel(model);
            stat.setModelIndex("");
            // Null arguments are stored as "", so stored rows never hold null in these columns.
            stat.setBusinessId(businessId == null ? "" : businessId);
            stat.setUserId("");
            stat.setSearchKey("");
            stat.setBusinessType(businessType == null ? "" : businessType);
            stat.setCallbackkey("");
            stat.setParentBusinessId("");
            stat.setOriginSearchKey("");
            // The insert is inside the try, so a database failure is logged at info level and
            // never reaches the caller.
            viewStatDao.insert(stat);
        } catch (Exception e) {
            // A statistic is never worth failing the caller's action.
            logger.info("view stat not stored: " + e);
        }
    }

    /**
     * Every stored record, packed as one TuiViewStatBufferModel: key is the device model, value the
     * device id, buffers the records in table order.
     */
    public final byte[] buildStatBuffer() {
        // Build.MODEL and the device id fall back to "", because protobuf string setters reject
        // null.
        TuiTalkingData$TuiViewStatBufferModel$Builder upload = TuiTalkingData$TuiViewStatBufferModel.newBuilder()
                .setKey(nonNull(Build.MODEL))
                .setValue(nonNull(DeviceHelper.getAndroidId(context)));
        List<ViewStat> stats = viewStatDao.loadAll();
        for (ViewStat stat : stats) {
            // Records go in the order loadAll returns them, one buffer per row.
            upload.addBuffers(toRecord(stat));
        }
        return upload.build().toByteArray();
    }

    /**
     * Maps each column to its field by position. A new ViewStat column needs its own fieldN here,
     * in the same order, or the receiving side will read shifted data.
     */
    static TuiTalkingData$TuiViewStatBufferListModel toRecord(ViewStat stat) {
        TuiTalkingData$TuiViewStatBufferListModel$Builder record = TuiTalkingData$TuiViewStatBufferListModel.newBuilder();
        record.setField1(nonNull(stat.getDataType()));
        record.setField2(nonNull(stat.getSourceModel()));
        record.setField3(nonNull(stat.getTime()));
        record.setField4(nonNull(stat.getNetwork()));
        record.setField5(nonNull(stat.getModel()));
        record.setField6(nonNull(stat.getModelIndex()));
        record.setField7(nonNull(stat.getBusinessId()));
        record.setField8(nonNull(stat.getUserId()));
        record.setField9(nonNull(stat.getSearchKey()));
        record.setField10(nonNull(stat.getBusinessType()));
        record.setField11(nonNull(stat.getCallbackkey()));
        record.setField12(nonNull(stat.getParentBusinessId()));
        record.setField13(nonNull(stat.getOriginSearchKey()));
        return record.build();
    }

    private static String nonNull(String s) {
        // Rows written by other code may still hold null, so every getter goes through here.
        return s == null ? "" : s;
    }
}
