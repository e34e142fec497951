/*
 * Serves the SMS part of an HTTP interface under /sdctl/sms/. finishCollector matches the whole
 * request path against a static table to get a UrlType. A switch on that type reads query
 * parameters or the path's file-name segment, calls the SMS helper classes, and writes JSON or an
 * error through sendText/sendError. A stored long under "sms_offset", written by set_offset, is
 * passed to the thread-list, search, neighbor and thread-by-name/number lookups, and it selects
 * how the thread list is built. The private helpers below the switch repeat its branch bodies as
 * separate methods.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.brivivan.common.Jsoner;
import com.brivivan.common.Pref;
import com.brivivan.common.SDResult;
import com.brivivan.common.SandDateFormator;
import com.brivivan.common.ServerResponseUtils;
import com.brivivan.sms.SDSmsOffset;
import com.brivivan.sms.SDSmsOffsetChecker;
import com.brivivan.sms.SDThreadDetail;
import com.brivivan.sms.SDThreadList;
import com.brivivan.sms.SmsResume;
import com.brivivan.sms.SmsSearch;
import com.brivivan.sms.SmsUtilsOld;
import com.brivivan.sms.SmsUtilsOld.JSON;
import com.brivivan.sms.SmsUtilsOld.SmsSendRequest;
import com.brivivan.sms.SmsUtilsOld.SmsSendResponse;
import com.brivivan.sms.ThreadContactCache;
import com.brivivan.sms.ThreadSummary;
import com.brivivan.telephone.TelephoneCacheManger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Relies on members inherited from AbstractHandler: the parsed query, the context, the
 * getIntParam/getLongParam/getParam/getLongFromFileName readers, and sendText/sendError, whose
 * written size finishCollector returns.
 */
public class SmsHandler extends AbstractHandler {

    /**
     * Every constant except unknown has exactly one path in urlTypes; unknown stands for any
     * unmapped path and is handled by the default branch of the switch.
     */
    enum UrlType {
        sms_threadlist,
        sms_thread_detail,
        sms_search,
        sms_typelist,
        sms_del_single,
        sms_del_singlelist,
        sms_del_thread,
        sms_overview,
        sms_send_single,
        sms_set_readed,
        sms_thread_set_readed,
        sms_query_thread_id,
        set_offset,
        get_offset,
        check_offset,
        dont_mind_offset,
        unknown,
        neighbors,
        search_thread_by_name,
        search_thread_by_number,
        sms_resume,
    }

    /**
     * Keys are full paths with a trailing slash and lookup is an exact string match, so
     * "/sdctl/sms/threadlist" without the slash resolves to unknown, and
     * "/sdctl/sms/thread/readed/" is a separate entry from "/sdctl/sms/thread/" rather than a
     * prefix of it.
     */
    private static HashMap<String, UrlType> urlTypes = new HashMap<String, UrlType>();

    static {
        urlTypes.put("/sdctl/sms/threadlist/", UrlType.sms_threadlist);
        urlTypes.put("/sdctl/sms/thread/", UrlType.sms_thread_detail);
        urlTypes.put("/sdctl/sms/overview/", UrlType.sms_overview);
        urlTypes.put("/sdctl/sms/type/", UrlType.sms_typelist);
        urlTypes.put("/sdctl/sms/del/single/", UrlType.sms_del_single);
        urlTypes.put("/sdctl/sms/del/singlelist/", UrlType.sms_del_singlelist);
        urlTypes.put("/sdctl/sms/del/thread/", UrlType.sms_del_thread);
        urlTypes.put("/sdctl/sms/send/single/", UrlType.sms_send_single);
        urlTypes.put("/sdctl/sms/search/", UrlType.sms_search);
        urlTypes.put("/sdctl/sms/readed/", UrlType.sms_set_readed);
        urlTypes.put("/sdctl/sms/thread/readed/", UrlType.sms_thread_set_readed);
        urlTypes.put("/sdctl/sms/query/thread_id/", UrlType.sms_query_thread_id);
        urlTypes.put("/sdctl/sms/offset/set/", UrlType.set_offset);
        urlTypes.put("/sdctl/sms/offset/get/", UrlType.get_offset);
        urlTypes.put("/sdctl/sms/offset/check/", UrlType.check_offset);
        urlTypes.put("/sdctl/sms/offset/dontmind/", UrlType.dont_mind_offset);
        urlTypes.put("/sdctl/sms/neighbors/", UrlType.neighbors);
        urlTypes.put("/sdctl/sms/search/thread_by_name/", UrlType.search_thread_by_name);
        urlTypes.put("/sdctl/sms/search/thread_by_number/", UrlType.search_thread_by_number);
        urlTypes.put("/sdctl/sms/resume/", UrlType.sms_resume);
    }

    /**
     * Same lookup that finishCollector performs inline; a null key is handled by
     * HashMap.containsKey returning false, which yields unknown.
     */
    private static UrlType getUrlType(String str) {
        return !urlTypes.containsKey(str) ? UrlType.unknown : urlTypes.get(str);
    }

    @Override
    public final long finishCollector() {
        final Context mActivity = this.context;
        UrlType action;
        // The whole path is the key; the trailing file-name segment used by some branches (ids,
        // thread id) is read separately through query.getFileName() or getLongFromFileName.
        String path = this.query.getPath();
        if (!urlTypes.containsKey(path)) {
            action = UrlType.unknown;
        } else {
            action = urlTypes.get(path);
        }
        switch (action) {
            case sms_threadlist: {
                // The stored offset chooses the builder. With 0 the list is created directly and
                // "time" defaults to -1. With any other value createWithOffset is used, "time"
                // defaults to the current millis, and getListByTime(time, pcount) cuts the page
                // out of the sorted list.
                long iOffset = Pref.iGetLong("sms_offset", context, 0);
                // The refresh happens before either list is built, so a request with refresh=1
                // rebuilds the telephone cache first and then queries.
                if (getIntParam("refresh", 0) == 1) {
                    TelephoneCacheManger.refresh(mActivity);
                }
                if (iOffset == 0) {
                    int i = getIntParam("pcount", 10);
                    long l = getLongParam("time", -1l);
                    SDThreadList list = SDThreadList.Creator.create(context, i, l);
                    list.sortList();
                    sendText(list.toJson());
                } else {
                    int i = getIntParam("pcount", 10);
                    long l = getLongParam("time", System.currentTimeMillis());
                    SDThreadList list = SDThreadList.Creator.createWithOffset(context, l, i, iOffset);
                    list.sortList();
                    StringBuilder sb = new StringBuilder();
                    sb.append("个数").append(list.list.size());
                    sendText(list.getListByTime(l, i).toJson());
                }
                break;
            }
            case sms_thread_detail: {
                // The thread id comes from the path's file-name segment, with -1 passed as the
                // fallback. Paging defaults are time = now, pcount = 10, order = 0, mode = 0, and
                // sid = -1.
                long threadId = getLongFromFileName(-1);
                long marker = getLongParam("time", System.currentTimeMillis());
                int count = getIntParam("pcount", 10);
                int order = getIntParam("order", 0);
                int mode = getIntParam("mode", 0);
                long offsetMsgId = getLongParam("sid", -1);
                SDThreadDetail detail = SDThreadDetail.Creator.create(context, threadId, marker, count, order, mode, offsetMsgId);
                sendText(detail.toJson());
                break;
            }
            case sms_overview: {
                sendText(SmsUtilsOld.getOverview(mActivity));
                break;
            }
            case sms_typelist: {
                // When the path has no file-name segment, this branch sends nothing.
                if (!TextUtils.isEmpty(query.getFileName())) {
                    int id = -1;
                    int rows = 5;
                    int page = 1;
                    try {
                        // The id, pcount and page parse inside one try, so a bad pcount or page
                        // also answers "fail to parse id". For example, /sdctl/sms/type/2/?page=x
                        // gives that error. With neither parameter given, rows stays 5 and page
                        // stays 1.
                        id = Integer.valueOf(query.getFileName());
                        String pcount = query.getParameter("pcount");
                        String spage = query.getParameter("page");
                        if (!TextUtils.isEmpty(pcount)) {
                            rows = Integer.valueOf(pcount);
                        }

                        if (!TextUtils.isEmpty(spage)) {
                            page = Integer.valueOf(spage);
                        }
                        sendText(SmsUtilsOld.getTypeList(mActivity, id, page, rows));
                    } catch (NumberFormatException e) {
                        sendText(ServerResponseUtils.getErrorResponse("\"fail to parse id\""));
                    }
                }
                break;
            }
            case sms_send_single: {
                // API levels above 18 use a separate send path
                try {
                    // Building the request sits inside the try, so a failure while reading the
                    // query or while sending is reported through sendError(e.getMessage()).
                    SmsSendRequest req = SmsSendRequest.init(query);
                    // SDK_INT greater than 18 means API level 19 or newer.
                    if (Build.VERSION.SDK_INT > 18) {
                        SmsSendResponse res = SmsUtilsOld.sendSmsKitKat(mActivity, req);
                        sendText(res.toJson());
                    } else {
                        SmsSendResponse res = SmsUtilsOld.sendSmsLegacy(mActivity, req);
                        sendText(res.toJson());
                    }
                } catch (Exception e) {
                    sendError(e.getMessage());
                }
                break;
            }
            case sms_del_single: {
                if (!TextUtils.isEmpty(query.getFileName())) {
                    long id = -1;
                    try {
                        // A negative count from deleteSms is reported as "illegal id". Zero or
                        // more is returned as delcounts, so deleting nothing still answers
                        // {"delcounts":0}.
                        id = Long.valueOf(query.getFileName());
                        int count = SmsUtilsOld.deleteSms(mActivity, id);
                        if (count < 0) {
                            sendText(ServerResponseUtils.getErrorResponse("\"illegal id\""));
                        } else {
                            sendText("{\"delcounts\":" + count + "}");
                        }
                    } catch (NumberFormatException e) {
                        sendText(ServerResponseUtils.getErrorResponse("\"fail to parse id\""));
                    }
                }
                break;
            }
            case sms_del_singlelist: {
                try {
                    String ids = query.getParameter("ids");
                    // The ids string is passed to deleteSmsList unparsed. Unlike the single
                    // delete, a count of 0 is treated as failure here and answered with "illegal
                    // ids".
                    if(TextUtils.isEmpty(ids)) {
                        sendText(ServerResponseUtils.getErrorResponse("\"ids null\""));
                    } else {
                        int count = SmsUtilsOld.deleteSmsList(mActivity, ids);
                        if (count > 0) {
                            sendText("{\"delcounts\":" + count + "}");
                        } else {
                            sendText(ServerResponseUtils.getErrorResponse("\"illegal ids\""));
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the lookup or the delete gets the same "illegal ids"
                    // body, with the stack trace printed for diagnosis.
                    sendText(ServerResponseUtils.getErrorResponse("\"illegal ids\""));
                    e.printStackTrace();
                }
                break;
            }
            case sms_del_thread: {
                if (!TextUtils.isEmpty(query.getFileName())) {
                    long id = -1;
                    try {
                        id = Long.valueOf(query.getFileName());
                        // Uses the same count contract as the single delete: negative means
                        // "illegal id", anything else is echoed as delcounts.
                        int count = SmsUtilsOld.deleteThread(mActivity, id);
                        if (count < 0) {
                            sendText(ServerResponseUtils.getErrorResponse("\"illegal id\""));
                        } else {
                            sendText("{\"delcounts\":" + count + "}");
                        }
                    } catch (NumberFormatException e) {
                        sendText(ServerResponseUtils.getErrorResponse("\"fail to parse id\""));
                    }
                }
                break;
            }
            case sms_search: {
                // An empty or missing kw sends nothing. Otherwise the search gets the stored
                // offset and the shared date formatter.
                String key = getParam("kw");
                long iOffset = Pref.iGetLong("sms_offset", context, 0);
                if (!TextUtils.isEmpty(key)) {
                    sendText(SmsSearch.search(mActivity, key, iOffset, SandDateFormator.getInstance(context)).toJson());
                }
                break;
            }
            case sms_set_readed: {
                if (!TextUtils.isEmpty(query.getFileName())) {
                    long id = -1;
                    try {
                        id = Long.valueOf(query.getFileName());
                        // A negative result means "illegal id". Otherwise the count is returned
                        // under the set_counts key, not delcounts.
                        int count = SmsUtilsOld.setSmsReaded(mActivity, id);
                        if (count < 0) {
                            sendText(ServerResponseUtils.getErrorResponse("\"illegal id\""));
                        } else {
                            sendText("{\"set_counts\":" + count + "}");
                        }
                    } catch (NumberFormatException e) {
                        sendText(ServerResponseUtils.getErrorResponse("\"fail to parse id\""));
                    }
                }
                break;
            }
            case sms_thread_set_readed: {
                if (!TextUtils.isEmpty(query.getFileName())) {
                    long id = -1;
                    try {
                        id = Long.valueOf(query.getFileName());
                        // Same contract as the single-message branch, but applied to every message
                        // of the thread id taken from the path.
                        int count = SmsUtilsOld.setThreadReaded(mActivity, id);
                        if (count < 0) {
                            sendText(ServerResponseUtils.getErrorResponse("\"illegal id\""));
                        } else {
                            sendText("{\"set_counts\":" + count + "}");
                        }
                    } catch (NumberFormatException e) {
                        sendText(ServerResponseUtils.getErrorResponse("\"fail to parse id\""));
                    }
                }
                break;
            }
            case sms_query_thread_id: {
                String number = getParam("number");
                // This error text is passed without the embedded quotes that the other
                // getErrorResponse calls include.
                if(TextUtils.isEmpty(number)){
                    sendText(ServerResponseUtils.getErrorResponse("number == null"));
                }else  {
                    sendText(JSON.queryThreadId(number, mActivity));
                }
                break;
            }
            case get_offset: {
                // Echoes whatever set_offset last stored, or 0 when nothing was stored.
                long offset = Pref.iGetLong("sms_offset", context, 0);
                sendText(new SDSmsOffset(offset).toJson());
                break;
            }
            case set_offset: {
                // When offset is omitted, 0 is stored. That switches sms_threadlist back to its
                // non-offset builder. The reply is SDResult(1) regardless of the value.
                long offset = getLongParam("offset", 0);
                Pref.iSaveLong("sms_offset", context, offset);
                sendText(new SDResult(1).toJson());
                break;
            }
            case check_offset: {
                // The boolean from the checker becomes 1 or 0 in the SDResult.
                SDResult result = new SDResult(SDSmsOffsetChecker.check(context) ? 1 : 0);
                sendText(result.toJson());
                break;
            }
            case dont_mind_offset: {
                SDSmsOffsetChecker.dontMind(context);
                sendText(new SDResult(1).toJson());
                break;
            }
            case neighbors: {
                // sid defaults to -1, count to 10 and tid to -1. tid is passed as the from
                // argument, together with the stored offset.
                long sid = getLongParam("sid", -1);
                int limit = getIntParam("count", 10);
                long from = getLongParam("tid", -1);
                long offset = Pref.iGetLong("sms_offset", context, 0);
                sendText(SmsSearch.getNeighbors(context, sid, from, limit, offset, SandDateFormator.getInstance(context)).toJson());
                break;
            }
            case search_thread_by_name: {
                searchThreadsByName(context);
                break;
            }
            case search_thread_by_number: {
                searchThreadsByNumber(context);
                break;
            }
            case sms_resume: {
                // path is required, and without it nothing is sent. type defaults to -1. The int
                // result is embedded raw into the JSON body.
                int type = getIntParam("type", -1);
                String path2 = getParam("path");
                if(!TextUtils.isEmpty(path2)) {
                    int res = SmsResume.resume(type, path2, context);
                    sendText("{\"result\":" + res + "}");
                }
                break;
            }
            default:
                // Reached for UrlType.unknown, which covers every path not in urlTypes.
                sendError("Page is not exited.");
                break;
        }

        // Reports the size of what the branch wrote, which is whatever the inherited length is
        // when a branch sent nothing.
        return getContentLength();
    }

    /**
     * Handles search_thread_by_name. It finds cached contacts matching the name and builds a
     * ThreadSummary per match with the stored offset. It keeps only threads with messages, sorts
     * them, and serializes them. A search with no matches answers "[]" directly, without reading
     * preferences.
     */
    private void searchThreadsByName(Context context) {
        String key = getParam("name");
        if(TextUtils.isEmpty(key)) {
            sendError("name is illegal.");
        } else {
            ArrayList<ThreadContactCache.ThreadContact> list = ThreadContactCache.getInstance(context).searchByName(key);
            if(list.size() == 0) {
                sendText("[]");
            } else {
                // Preferences are read through the handler's own context, while the cache,
                // formatter and summaries use the parameter. The two are the same object when
                // called from finishCollector.
                long offset = Pref.iGetLong("sms_offset", this.context, 0);
                SandDateFormator sdf = new SandDateFormator(context);
                // Sized to the match count, because each match adds at most one summary.
                ArrayList<ThreadSummary> result = new ArrayList<ThreadSummary>(list.size());
                for (ThreadContactCache.ThreadContact v : list) {
                    ThreadSummary ts = new ThreadSummary();
                    ts.id = v.thread_id;
                    ts.name = v.display_name;
                    ts.addresses = v.phone_number;
                    // init must run before msg_count and date are read, since the filter and the
                    // formatted date below both use its results.
                    ts.init(context, offset);
                    // Threads that have no messages are dropped. For example, two matches where
                    // one has msg_count 0 produce a one-element array.
                    if(ts.msg_count != 0) {
                        // has_photo is true only for a positive photo id, so 0 or negative ids
                        // count as no photo.
                        ts.has_photo = v.photo_id > 0;
                        ts.df = sdf.formateThread(ts.date);
                        result.add(ts);
                    }
                }
                // Sorted after filtering with the comparator that ThreadSummary provides, so the
                // JSON order follows that comparator, not the cache order.
                Collections.sort(result, new ThreadSummary.ThreadSummaryComparator());
                sendText(Jsoner.getInstance().toJson(result));
            }
        }
    }

    /**
     * Handles search_thread_by_number. It builds the full thread list with time 0, count -1 and
     * the stored offset, then keeps the threads whose addresses string contains the number. There
     * is no sortList call, so results keep the list's own order.
     */
    private void searchThreadsByNumber(Context context) {
        String key = getParam("number");
        if(TextUtils.isEmpty(key)) {
            sendError("number is illegal.");
        } else {
            ArrayList<ThreadSummary> result = new ArrayList<ThreadSummary>();
            long offset = Pref.iGetLong("sms_offset", this.context, 0);
            for (ThreadSummary ts : SDThreadList.Creator.createWithOffset(context, 0, -1, offset).list) {
                // The match is a plain substring test. For example, key "555" matches an addresses
                // value of "+15551234". Threads with null addresses are skipped instead of
                // failing.
                if(ts.addresses != null && ts.addresses.contains(key)) {
                    result.add(ts);
                }
            }
            sendText(Jsoner.getInstance().toJson(result));
        }
    }

    /**
     * Produces the same response as the check_offset branch: 1 when the checker passes, otherwise
     * 0.
     */
    private void checkOffset() {
        int result = SDSmsOffsetChecker.check(context) ? 1 : 0;
        sendText(new SDResult(result).toJson());
    }

    /**
     * Same as the dont_mind_offset branch: informs the checker and always answers SDResult(1).
     */
    private void dontMindOffset() {
        SDSmsOffsetChecker.dontMind(context);
        sendText(new SDResult(1).toJson());
    }

    /**
     * final, so subclasses can call this to send text but cannot change how it is sent.
     */
    protected final void sendResponse(String s) {
        sendText(s);
    }

    /**
     * Same reply as the get_offset branch.
     */
    private void getOffset() {
        long offset = Pref.iGetLong("sms_offset", context, 0);
        sendText(new SDSmsOffset(offset).toJson());
    }

    /**
     * Same as the set_offset branch: a missing offset stores 0.
     */
    private void setOffset() {
        long offset = getLongParam("offset", 0);
        Pref.iSaveLong("sms_offset", context, offset);
        sendText(new SDResult(1).toJson());
    }

    /**
     * Takes the context as a parameter, but otherwise matches the sms_query_thread_id branch,
     * including the unquoted error text.
     */
    private void queryThreadId(Context context) {
        String number = getParam("number");
        if (TextUtils.isEmpty(number)) {
            sendText(ServerResponseUtils.getErrorResponse("number == null"));
        } else {
            sendText(JSON.queryThreadId(number, context));
        }
    }

    /**
     * Parses the path's file name inline. A non-numeric value answers "fail to parse id", a
     * negative count answers "illegal id", and an empty file name sends nothing.
     */
    private void setThreadReaded(Context context) {
        if (!TextUtils.isEmpty(query.getFileName())) {
            try {
                int count = SmsUtilsOld.setThreadReaded(context, Long.valueOf(query.getFileName()));
                if (count < 0) {
                    sendText(ServerResponseUtils.getErrorResponse("\"illegal id\""));
                } else {
                    sendText("{\"set_counts\":" + count + "}");
                }
            } catch (NumberFormatException e) {
                sendText(ServerResponseUtils.getErrorResponse("\"fail to parse id\""));
            }
        }
    }

    /**
     * Requires a non-empty path and calls resume with type defaulting to -1. The integer result is
     * wrapped as {"result":n}.
     */
    private void resume(Context context) {
        int type = getIntParam("type", -1);
        String path = getParam("path");
        if (!TextUtils.isEmpty(path)) {
            sendText("{\"result\":" + SmsResume.resume(type, path, context) + "}");
        }
    }

    /**
     * Uses the per-message counterpart of setThreadReaded, with the same reply shapes and the
     * set_counts key.
     */
    private void setReaded(Context context) {
        if (!TextUtils.isEmpty(query.getFileName())) {
            try {
                int count = SmsUtilsOld.setSmsReaded(context, Long.valueOf(query.getFileName()));
                if (count < 0) {
                    sendText(ServerResponseUtils.getErrorResponse("\"illegal id\""));
                } else {
                    sendText("{\"set_counts\":" + count + "}");
                }
            } catch (NumberFormatException e) {
                sendText(ServerResponseUtils.getErrorResponse("\"fail to parse id\""));
            }
        }
    }

    /**
     * Same parameters and defaults as the neighbors branch. It reads the stored offset each time
     * it is called.
     */
    private void getNeighbors() {
        long sid = getLongParam("sid", -1);
        int limit = getIntParam("count", 10);
        long from = getLongParam("tid", -1);
        long offset = Pref.iGetLong("sms_offset", context, 0);
        sendText(SmsSearch.getNeighbors(context, sid, from, limit, offset, SandDateFormator.getInstance(context)).toJson());
    }

    /**
     * The search runs on the parameter context, while the offset and date formatter come from
     * this.context. An empty kw sends nothing.
     */
    private void search(Context context) {
        String key = getParam("kw");
        long iOffset = Pref.iGetLong("sms_offset", this.context, 0);
        if (!TextUtils.isEmpty(key)) {
            sendText(SmsSearch.search(context, key, iOffset, SandDateFormator.getInstance(this.context)).toJson());
        }
    }

    /**
     * Mirrors the sms_threadlist branch. The refresh uses the parameter context, and both list
     * builders use this.context. A zero offset takes the direct builder with time defaulting to
     * -1. Any other offset takes createWithOffset with time defaulting to now.
     */
    private void threadList(Context context) {
        long iOffset = Pref.iGetLong("sms_offset", this.context, 0);
        if (getIntParam("refresh", 0) == 1) {
            TelephoneCacheManger.refresh(context);
        }
        if (iOffset == 0) {
            int i = getIntParam("pcount", 10);
            long l = getLongParam("time", -1l);
            SDThreadList list = SDThreadList.Creator.create(this.context, i, l);
            list.sortList();
            sendText(list.toJson());
        } else {
            int i = getIntParam("pcount", 10);
            long l = getLongParam("time", System.currentTimeMillis());
            SDThreadList list = SDThreadList.Creator.createWithOffset(this.context, l, i, iOffset);
            list.sortList();
            StringBuilder sb = new StringBuilder();
            sb.append("个数").append(list.list.size());
            sendText(list.getListByTime(l, i).toJson());
        }
    }

    /**
     * Arguments are evaluated left to right, reading the path id and then time, pcount, order,
     * mode and sid, with the same defaults as the sms_thread_detail branch.
     */
    private void threadDetail(Context context) {
        sendText(SDThreadDetail.Creator.create(context, getLongFromFileName(-1), getLongParam("time", System.currentTimeMillis()),
                getIntParam("pcount", 10), getIntParam("order", 0), getIntParam("mode", 0), getLongParam("sid", -1)).toJson());
    }

    /**
     * Passes the overview string from SmsUtilsOld through unchanged.
     */
    private void overview(Context context) {
        sendText(SmsUtilsOld.getOverview(context));
    }

    /**
     * Defaults are 5 rows and page 1. A parse failure in the id, pcount or page is reported as
     * "fail to parse id".
     */
    private void typeList(Context context) {
        if (!TextUtils.isEmpty(query.getFileName())) {
            int rows = 5;
            int page = 1;
            try {
                int id = Integer.valueOf(query.getFileName());
                String pcount = query.getParameter("pcount");
                String spage = query.getParameter("page");
                if (!TextUtils.isEmpty(pcount)) {
                    rows = Integer.valueOf(pcount);
                }
                if (!TextUtils.isEmpty(spage)) {
                    page = Integer.valueOf(spage);
                }
                sendText(SmsUtilsOld.getTypeList(context, id, page, rows));
            } catch (NumberFormatException e) {
                sendText(ServerResponseUtils.getErrorResponse("\"fail to parse id\""));
            }
        }
    }

    /**
     * Chooses the send call by API level (19 and up versus older). Any exception is answered
     * through sendError with its message.
     */
    private void sendSingle(Context context) {
        try {
            SmsSendRequest req = SmsSendRequest.init(query);
            if (Build.VERSION.SDK_INT > 18) {
                sendText(SmsUtilsOld.sendSmsKitKat(context, req).toJson());
            } else {
                sendText(SmsUtilsOld.sendSmsLegacy(context, req).toJson());
            }
        } catch (Exception e) {
            sendError(e.getMessage());
        }
    }

    /**
     * Unlike the handler methods this sends nothing. On any exception the returned string is the
     * exception's message instead of JSON, and it is null when the exception carries no message.
     */
    private static String sendSmsToJson(Context context, SmsSendRequest req) {
        String result;
        try {
            result = Build.VERSION.SDK_INT > 18 ? SmsUtilsOld.sendSmsKitKat(context, req).toJson()
                    : SmsUtilsOld.sendSmsLegacy(context, req).toJson();
        } catch (Exception e) {
            result = e.getMessage();
        }
        return result;
    }

    /**
     * Fills the request fields directly instead of reading the query, and has no try, so
     * exceptions from either send call reach the caller.
     */
    private static SmsSendResponse sendSms(Context context, String number, String content, long threadId) {
        SmsSendRequest req = new SmsSendRequest();
        req.number = number;
        req.content = content;
        req.threadId = threadId;
        return Build.VERSION.SDK_INT > 18 ? SmsUtilsOld.sendSmsKitKat(context, req) : SmsUtilsOld.sendSmsLegacy(context, req);
    }

    /**
     * A negative count is "illegal id". Otherwise {"delcounts":n} is sent, including n = 0.
     */
    private void deleteSingle(Context context) {
        if (!TextUtils.isEmpty(query.getFileName())) {
            try {
                int count = SmsUtilsOld.deleteSms(context, Long.valueOf(query.getFileName()).longValue());
                if (count < 0) {
                    sendText(ServerResponseUtils.getErrorResponse("\"illegal id\""));
                } else {
                    sendText("{\"delcounts\":" + count + "}");
                }
            } catch (NumberFormatException e) {
                sendText(ServerResponseUtils.getErrorResponse("\"fail to parse id\""));
            }
        }
    }

    /**
     * Any exception, including one raised by deleteSmsList, becomes "illegal ids". A count that is
     * not positive gets the same reply.
     */
    private void deleteSingleList(Context context) {
        try {
            String ids = query.getParameter("ids");
            if (TextUtils.isEmpty(ids)) {
                sendText(ServerResponseUtils.getErrorResponse("\"ids null\""));
            } else {
                int count = SmsUtilsOld.deleteSmsList(context, ids);
                if (count > 0) {
                    sendText("{\"delcounts\":" + count + "}");
                } else {
                    sendText(ServerResponseUtils.getErrorResponse("\"illegal ids\""));
                }
            }
        } catch (Exception e) {
            sendText(ServerResponseUtils.getErrorResponse("\"illegal ids\""));
            e.printStackTrace();
        }
    }

    /**
     * Deletes the thread whose id is the path's file name. The count handling is the same as
     * deleteSingle.
     */
    private void deleteThread(Context context) {
        if (!TextUtils.isEmpty(query.getFileName())) {
            try {
                int count = SmsUtilsOld.deleteThread(context, Long.valueOf(query.getFileName()).longValue());
                if (count < 0) {
                    sendText(ServerResponseUtils.getErrorResponse("\"illegal id\""));
                } else {
                    sendText("{\"delcounts\":" + count + "}");
                }
            } catch (NumberFormatException e) {
                sendText(ServerResponseUtils.getErrorResponse("\"fail to parse id\""));
            }
        }
    }
}
