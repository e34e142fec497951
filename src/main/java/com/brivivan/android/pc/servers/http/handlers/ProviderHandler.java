/*
 * Serves HTTP endpoints under /sdctl/provider/ that query, insert, delete and update
 * content-provider rows. Each method is bound to its path by @HMethod and gets its query
 * parameters as strings. It checks the required ones in order, uri first, and answers through
 * sendError at the first missing one. Otherwise it builds a new ProviderHelper on the handler's
 * context and decodes JSON-array parameters with parseStringArray and JSON-object values with
 * toContentValues. It replies with JSON text of the rows or with one of the small result objects.
 */
package com.brivivan.android.pc.servers.http.handlers;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;

import com.brivivan.server.http.handlers.annotation.AnnotationHandler;
import com.brivivan.server.http.handlers.annotation.HMethod;
import com.brivivan.server.http.handlers.annotation.QLong;
import com.brivivan.server.http.handlers.annotation.QString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProviderHandler extends AnnotationHandler {

    /**
     * Lists rows: projections is a JSON array of column names, and selectionArgs is a JSON array
     * whose items fill the ? marks of selection in order, e.g. selection "_id > ?" with ["10"]. An
     * empty selectionArgs becomes null, so the selection must then contain no ? marks. The reply
     * is a JSON array with one object per row.
     */
    @HMethod(path = "/sdctl/provider/query/")
    // 查询作为传入的参数传进来的
    public void query(@QString(name = "uri") String uri,
            @QString(name = "projections") String projectionsString, @QString(name = "selection") String selection,
            @QString(name = "selectionArgs") String selectionArgs, @QString(name = "sortOrder") String sortOrder)
            throws JSONException {
        if (TextUtils.isEmpty(uri)) {
            sendError("uri is empty");
        } else if (TextUtils.isEmpty(projectionsString)) {
            sendError("projections is empty");
        } else {
            ProviderHelper helper = new ProviderHelper(context);
            String[] projections = {}; // 用来添加projections条目
            if (!TextUtils.isEmpty(projectionsString)) {
                projections = ProviderHelper.parseStringArray(projectionsString);
            }
            String[] args = null;
            if (!TextUtils.isEmpty(selectionArgs)) {
                args = ProviderHelper.parseStringArray(selectionArgs);
            }
            // Every column is read as text, so numeric columns arrive in the reply as strings.
            JSONArray array = helper.queryJsonArray(Uri.parse(uri), projections, selection, args, sortOrder);
            sendText(array.toString());
        }
    }

    /**
     * Fetches one row by id: the id is written straight into the selection, so id 42 gives "_id =
     * 42", Contacts._ID being the "_id" column name. The reply is the first matching row, or {}
     * when nothing matches.
     */
    @HMethod(path = "/sdctl/provider/query/one/")
    // 查询编号为id条目
    public void queryOne(@QLong(defaultValue = -1, required = true) long id, @QString(name = "uri") String uri,
            @QString(name = "projections") String projectionsString) throws JSONException {
        if (TextUtils.isEmpty(uri)) {
            sendError("uri is empty");
        } else if (TextUtils.isEmpty(projectionsString)) {
            sendError("projections is empty");
        } else {
            ProviderHelper helper = new ProviderHelper(context);
            String[] projections = {};
            if (!TextUtils.isEmpty(projectionsString)) {
                projections = ProviderHelper.parseStringArray(projectionsString);
            }
            JSONObject array = helper.queryJsonObject(Uri.parse(uri), projections,
                    Contacts._ID + " = " + id);
            sendText(array.toString());
        }
    }

    /**
     * Inserts one row: values is a JSON object such as {"title":"a","size":3}, and every value is
     * stored as a string ("3"). The reply carries the id that insertRow reads from the end of the
     * URI the provider returns.
     */
    @HMethod(path = "/sdctl/provider/insert/")
    // 插入
    public void insert(@QString(name = "uri") String uri, @QString(name = "values") String values)
            throws JSONException {
        if (TextUtils.isEmpty(uri)) {
            sendError("uri is empty");
        } else if (TextUtils.isEmpty(values)) {
            sendError("values is empty.");
        } else {
            ProviderHelper helper = new ProviderHelper(context);
            ContentValues contentValues = ProviderHelper.toContentValues(new JSONObject(values));
            ProviderHandler$InsertResult result = new ProviderHandler$InsertResult();
            result._id = helper.insertRow(Uri.parse(uri), contentValues);
            sendJson(result);
        }
    }

    /**
     * Deletes rows matching selection and its JSON-array arguments and replies with the count
     * removed. Only uri is checked, and selection is passed on as given, so the provider decides
     * what an absent selection removes.
     */
    @HMethod(path = "/sdctl/provider/delete/")
    public void delete(@QString(name = "uri") String uri, @QString(name = "selection") String selection,
            @QString(name = "selectionArgs") String selectionArgs) throws JSONException {
        if (TextUtils.isEmpty(uri)) {
            sendError("uri is empty");
        } else {
            ProviderHelper helper = new ProviderHelper(context);
            String[] args = null;
            if (!TextUtils.isEmpty(selectionArgs)) {
                args = ProviderHelper.parseStringArray(selectionArgs);
            }
            int deleted = helper.deleteRows(Uri.parse(uri), selection, args);
            ProviderHandler$DeleteResult result = new ProviderHandler$DeleteResult();
            result.deleted = deleted;
            sendJson(result);
        }
    }

    /**
     * Deletes rows whose _id is in the ids JSON array, binding each id as a ? argument instead of
     * writing it into the selection text.
     */
    @HMethod(path = "/sdctl/provider/delete/ids/")
    public void delete_ids(@QString(name = "uri") String uri, @QString(name = "ids") String ids) throws JSONException {
        if (TextUtils.isEmpty(uri)) {
            sendError("uri is empty");
        } else if (TextUtils.isEmpty(ids)) {
            sendError("ids is empty.");
        } else {
            ProviderHelper helper = new ProviderHelper(context);
            String[] idsArray = ProviderHelper.parseStringArray(ids);

            // Builds one ? per id, joined by commas, e.g. ["3","7","9"] gives "?,?,?" and "_id in
            // (?,?,?)". The marks line up one to one with idsArray.
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < idsArray.length; ++i) {
                if (i > 0) {
                    placeholders.append(",");
                }
                placeholders.append("?");
            }
            String selection = "_id in (" + placeholders.toString() + ")";
            int deleted = helper.deleteRows(Uri.parse(uri), selection, idsArray);
            ProviderHandler$DeleteResult result = new ProviderHandler$DeleteResult();
            result.deleted = deleted;
            sendJson(result);
        }
    }

    /**
     * Updates rows matching selection with the values object, converted as in insert, and replies
     * with the count changed; only uri is checked first.
     */
    @HMethod(path = "/sdctl/provider/update/")
    public void update(@QString(name = "uri") String uri, @QString(name = "selection") String selection,
            @QString(name = "selectionArgs") String selectionArgs, @QString(name = "values") String values)
            throws JSONException {
        if (TextUtils.isEmpty(uri)) {
            sendError("uri is empty");
        } else {
            ProviderHelper helper = new ProviderHelper(context);
            String[] args = null;
            if (!TextUtils.isEmpty(selectionArgs)) {
                args = ProviderHelper.parseStringArray(selectionArgs);
            }
            ContentValues contentValues = ProviderHelper.toContentValues(new JSONObject(values));
            ProviderHandler$UpdateResult result = new ProviderHandler$UpdateResult();
            result.updated = helper.updateRows(Uri.parse(uri), contentValues, selection, args);
            sendJson(result);
        }
    }

    /**
     * Updates the row whose _id equals id; a negative id is taken to mean none was given. The id
     * is bound as an argument, so id 42 runs "_id=?" with {"42"}.
     */
    @HMethod(path = "/sdctl/provider/update/one/")
    public void updateOne(@QLong(defaultValue = -1, required = true) long id, @QString(name = "uri") String uri,
            @QString(name = "values") String values) throws JSONException {
        if (TextUtils.isEmpty(uri)) {
            sendError("uri is empty");
        } else if (id < 0) {
            sendError("_id is not given.");
        } else {
            ProviderHelper helper = new ProviderHelper(context);
            ContentValues contentValues = ProviderHelper.toContentValues(new JSONObject(values));
            ProviderHandler$UpdateResult result = new ProviderHandler$UpdateResult();
            result.updated = helper.updateRows(Uri.parse(uri), contentValues, Contacts._ID + "=?",
                    new String[] {
                        String.valueOf(id)
                    });
            sendJson(result);
        }
    }
}
