/*
 * Serves the HTTP endpoints under /sdctl/contacts/ that read and change the device's contacts,
 * groups, favorites and contact photos. finishCollector matches the request's base path exactly
 * against a static table, calls one private handler, and returns the content length that handler
 * produced through the inherited send methods. Most handlers check query values, pass them to
 * ContactsUtils2 and send back its JSON string encoded, while image handlers send PNG bytes. A
 * contact-change flag and a last-modify timestamp live in Pref under two public keys, and their
 * writes are posted to the main thread so clients can poll for changes.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.brivivan.android.pc.R;
import com.brivivan.common.Base64Utils;
import com.brivivan.common.ContactsUtils2;
import com.brivivan.common.OSUtils;
import com.brivivan.common.Pref;
import com.brivivan.common.ServerResponseUtils;
import com.brivivan.contacts.SDFrqtContactList;
import com.brivivan.media.image.SDImage;
import com.brivivan.media.image.SDImageCutting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsHandler extends AbstractHandler {
    /**
     * One value per recognised endpoint path; unknown is returned for any path not in urlTypeMap
     * and makes finishCollector send an error.
     */
    static enum UrlType {
        group_list,
        contact_list,
        contact_detail,
        contact_edit,
        original_group_list,
        contact_detail_by_number,
        contact_image,
        edit_contact_image,
        delete_contact_image,
        contact_image_by_number,
        contact_image_default,
        add_group,
        del_group,
        rename_gruop,
        add_fav,
        del_fav,
        frqt_contacts,
        contacts_state,
        modify_group_kind,
        unknown
    }

    /**
     * Same string as the urlTypeMap key for contact_image_default, so a path built from it
     * dispatches to getContactImageDefault.
     */
    public static final String defaultImagePathPrefix = "/sdctl/contacts/image/default/";

    /**
     * Pref keys: contactStateKey holds an int change flag, lastModifyTimeKey a
     * System.currentTimeMillis value written by updateLastModifyTime.
     */
    public static final String contactStateKey = "ContactState";
    public static final String lastModifyTimeKey = "contact_last_modify_time";

    /**
     * Exact-match table filled once in the static block and only read afterwards. Every key ends
     * in a slash and there is no prefix matching, so "/sdctl/contacts/image" without the slash, or
     * "/sdctl/contacts/image/x/", maps to unknown.
     */
    private static HashMap<String, UrlType> urlTypeMap = new HashMap<String, UrlType>();

    static {
        urlTypeMap.put("/sdctl/contacts/grouplist/", UrlType.group_list);
        urlTypeMap.put("/sdctl/contacts/orig_grouplist/", UrlType.original_group_list);
        urlTypeMap.put("/sdctl/contacts/add_group/", UrlType.add_group);
        urlTypeMap.put("/sdctl/contacts/del_group/", UrlType.del_group);
        urlTypeMap.put("/sdctl/contacts/rename_group/", UrlType.rename_gruop);
        urlTypeMap.put("/sdctl/contacts/fav/", UrlType.add_fav);
        urlTypeMap.put("/sdctl/contacts/un_fav/", UrlType.del_fav);
        urlTypeMap.put("/sdctl/contacts/group/", UrlType.contact_list);
        urlTypeMap.put("/sdctl/contacts/detail/", UrlType.contact_detail);
        urlTypeMap.put("/sdctl/contacts/detail/bynumber/", UrlType.contact_detail_by_number);
        urlTypeMap.put("/sdctl/contacts/edit/", UrlType.contact_edit);
        urlTypeMap.put("/sdctl/contacts/image/", UrlType.contact_image);
        urlTypeMap.put("/sdctl/contacts/image/edit/", UrlType.edit_contact_image);
        urlTypeMap.put("/sdctl/contacts/image/delete/", UrlType.delete_contact_image);
        urlTypeMap.put("/sdctl/contacts/image/bynumber/", UrlType.contact_image_by_number);
        urlTypeMap.put("/sdctl/contacts/frqt/", UrlType.frqt_contacts);
        urlTypeMap.put("/sdctl/contacts/image/default/", UrlType.contact_image_default);
        urlTypeMap.put("/sdctl/contacts/contactstate/", UrlType.contacts_state);
        urlTypeMap.put("/sdctl/contacts/modify_group_kind/", UrlType.modify_group_kind);
    }

    /**
     * Checks containsKey first so the result is never null; a null enum in finishCollector's
     * switch would throw instead of reaching the default error branch.
     */
    private static UrlType setTokenCookie(String path) {
        if (!urlTypeMap.containsKey(path)) {
            return UrlType.unknown;
        } else {
            return urlTypeMap.get(path);
        }
    }

    /**
     * Routes every text reply through sendEncodedText, so plain sendText calls produce the same
     * encoded output as the handlers below.
     */
    @Override
    protected final void sendText(String text) {
        super.sendEncodedText(text);
    }

    @Override
    public final long finishCollector() {
        Context context = this.context;

        // Only the base path picks the handler; per-request ids come from query.getFileName() and
        // from query parameters.
        String fileName = query.getBasePath();
        UrlType urlType = setTokenCookie(fileName);
        switch (urlType) {

            case group_list:
                this.getGroupList(context);
                break;

            case original_group_list:
                this.getOriginalGroupList(context);
                break;

            case add_group:
                this.addGroup(context);
                break;

            case del_group:
                this.deleteGroup(context);
                break;

            case rename_gruop:
                this.renameGroup(context);
                break;

            case contact_list:
                this.getContactList(context);
                break;

            case contact_detail:
                this.getContactDetail(context);
                break;

            case contact_detail_by_number:
                this.getContactDetailByNumber(context);
                break;

            case contact_edit:
                this.editContact(context);
                break;

            case contact_image:
                this.getContactImage(context);
                break;

            case edit_contact_image:
                this.editContactImage(context);
                break;

            case delete_contact_image:
                this.deleteContactImage(context);
                break;

            case contact_image_by_number:
                this.getContactImageByNumber(context);
                break;

            case contact_image_default:
                this.getContactImageDefault();
                break;

            case add_fav:
                this.addFavorite(context);
                break;

            case del_fav:
                this.deleteFavorite(context);
                break;

            case frqt_contacts:
                // The frqt_contacts endpoint is served by hasResponseBody, and contacts_state by
                // getResponseText, under the names they have here.
                this.hasResponseBody();
                break;

            case contacts_state:
                this.getResponseText();
                break;
            case modify_group_kind:
                this.modifyGroupKind();
                break;
            default:
                sendError("Page is not exited.");
                break;
        }
        // Reflects whatever the chosen handler sent, including error replies.
        return getContentLength();
    }

    /**
     * Three modes. With from=1 it reports the stored last-modify time, -1 if none was saved.
     * Otherwise refresh=1 always reports 1, and without it the stored flag is reported, defaulting
     * to 1. In both non-from modes the flag is then reset to 0, so a later poll without refresh
     * reports 0 until setContactState stores a new value.
     */
    private void getResponseText() {
        if (getIntParam("from", 0) != 1) {
            if (getIntParam("refresh", 0) == 1) {
                super.sendEncodedText("{\"result\":1}");
            } else {
                super.sendEncodedText("{\"result\":" + Pref.iGetInt(ContactsHandler.contactStateKey, context, 1) + "}");
            }
            setContactState(context, 0);
        } else {
            super.sendEncodedText("{\"result\":" + Pref.iGetLong(ContactsHandler.lastModifyTimeKey, context, -1) + "}");
        }
    }

    private void modifyGroupKind() {
        try {
            // The params value is Base64 (Base64Utils.AD) wrapping JSON with "ids" (contact ids),
            // "adds" and "dels" (group ids). A missing param, bad Base64, bad JSON or a
            // non-numeric entry throws and lands in the catch below.
            String encodedParams = getParam("params");
            String jsonBody = Base64Utils.AD.decode(encodedParams);
            JSONObject jsonObject = new JSONObject(jsonBody);
            JSONArray ids = jsonObject.optJSONArray("ids");
            // Without contact ids there is nothing to apply, so neither list is processed.
            if (ids == null || ids.length() == 0) {
                sendError("ids length is 0");
                return;
            }

            // Every contact joins every group in adds. Example: ids [5,6], adds [2] gives
            // addToGroup(5,2) and addToGroup(6,2).
            JSONArray adds = jsonObject.optJSONArray("adds");
            if (adds != null && adds.length() > 0) {
                for (int i = 0; i < adds.length(); i++) {
                    int gId = adds.getInt(i);
                    for (int j = 0; j < ids.length(); j++) {
                        long cId = ids.getLong(j);
                        ContactsUtils2.GroupsUtils.addToGroup(context, cId, gId);
                    }
                }
            }

            // Runs after the adds, so a group listed in both ends with the contacts removed.
            // Example: ids [5,6], dels [3] gives removeFromGroup(5,3) and removeFromGroup(6,3).
            JSONArray dels = jsonObject.optJSONArray("dels");
            if (dels != null && dels.length() > 0) {
                for (int i = 0; i < dels.length(); i++) {
                    int gId = dels.getInt(i);
                    for (int j = 0; j < ids.length(); j++) {
                        long cId = ids.getLong(j);
                        ContactsUtils2.GroupsUtils.removeFromGroup(context, cId, gId);
                    }
                }
            }
            super.sendEncodedText("{\"result\":1}");

        } catch (Exception e) {
            // An exception stops the loops partway; memberships already changed stay changed and
            // the client only sees result 0.
            e.printStackTrace();
            super.sendEncodedText("{\"result\":0}");
        }
    }

    private void hasResponseBody() {
        // Falls back to 10 entries when count is absent; the creator's JSON is sent unchanged.
        int count = getIntParam("count", 10);
        String responseText = SDFrqtContactList.Creator.create(context, count).toJson();
        super.sendEncodedText(responseText);
    }

    /**
     * The file name is the contact id. A non-numeric id is caught and leaves imageData null, so it
     * gets the same error as a contact without a photo.
     */
    private void getContactImage(Context context) {
        if (TextUtils.isEmpty(query.getFileName())) {
            super.sendEncodedText(ServerResponseUtils.getErrorResponse("contact id == null"));
        } else {


            byte[] imageData = null;
            try {
                imageData = ContactsUtils2.JSON.getPeopleIcon(Long.valueOf(query.getFileName()), context);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (imageData == null) {
                sendError("Image isn't exited.");
            } else {

                // Bytes that fail to decode return null here and are sent unchanged below, without
                // the rounded frame.
                Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0,
                        imageData.length);
                if (bmp != null) {
                    // Output is an 80x80 ARGB_8888 canvas. The icon is scaled into the 60x58 box
                    // from (10,7) to (70,65) with 8 px corner radius, and the margin stays
                    // transparent because of the alpha channel.
                    int width = 80;
                    int height = 80;
                    Bitmap output = Bitmap.createBitmap(width, height,
                            Bitmap.Config.ARGB_8888);

                    int left = 10, top = 7, right = 70, bottom = 65;

                    Rect src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                    Rect dst = new Rect(left, top, right, bottom);
                    RectF rect = new RectF(dst);
                    float roundPx = 8;

                    final Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setAntiAlias(true);

                    Canvas canvas = new Canvas(output);
                    // Alpha 0 clears the canvas to fully transparent before the mask is drawn.
                    canvas.drawARGB(0, 0, 0, 0);

                    // Draw a rounded mask, then paint the icon only inside it
                    canvas.drawRoundRect(rect, roundPx, roundPx, paint);

                    // SRC_IN keeps source pixels only where the destination is already opaque, so
                    // the mask must be drawn first or nothing would show.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bmp, src, dst, paint);

                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    output.compress(Bitmap.CompressFormat.PNG, 100, os);

                    // Both bitmaps can be freed here because the PNG bytes are already in os.
                    output.recycle();
                    bmp.recycle();

                    imageData = os.toByteArray();
                }
                sendBytes(imageData);
                setMimeType(16);
                setMaxAge(86400);
            }
        }
    }

    /**
     * Unlike modifyGroupKind, params is plain JSON, not Base64. raw_id is required; the image
     * comes from "path", or from an SDImage id when type is 1.
     */
    private void editContactImage(Context context) {
        if (query.hasQueryParam("params")) {
            String jsonParams = query.getQueryParam("params");
            long rawId = -1;
            int type = -1;
            long id = -1;
            String path = null;
            int x = 0;
            int y = 0;
            int width = 80;
            int height = 80;
            int desw = 80;
            int desh = 80;
            int scalew = 100;
            int scaleh = 100;
            boolean isCut = true;
            try {
                JSONObject object = new JSONObject(jsonParams);
                rawId = object.optLong("raw_id", -1);
                type = object.optInt("type", -1);
                id = object.optLong("id", -1);
                path = object.optString("path");
                x = object.optInt("x", 0);
                y = object.optInt("y", 0);
                width = object.optInt("width", 80);
                height = object.optInt("height", 80);
                desw = object.optInt("desw", 80);
                // desh is read from the key "desy", not "desh", so a client must send "desy" to
                // set the final height.
                desh = object.optInt("desy", 80);
                scalew = object.optInt("scalew", 100);
                scaleh = object.optInt("scaleh", 100);
                isCut = object.optBoolean("isCut", true);

            } catch (JSONException e) {
                e.printStackTrace();
                super.sendEncodedText("{\"result\": \"failed\"}");
                return;
            }

            // If the SDImage lookup finds nothing, the path from the JSON is kept and the checks
            // below decide.
            if (type == 1) {
                SDImage sdImage = SDImage.getImageById(this.context, id);
                if (sdImage != null) {
                    path = sdImage.path;
                }
            }

            // A negative raw_id, including the -1 default for a missing key, or an empty path
            // fails before any file is read.
            if (rawId < 0 || TextUtils.isEmpty(path)) {
                super.sendEncodedText("{\"result\": \"failed\"}");
                return;
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    super.sendEncodedText("{\"result\": \"failed\"}");
                    return;
                } else {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // Passes scalew/scaleh, then x, y, width, height, then desw/desh through
                    // SDImageCutting scale, crop and scale. With all defaults that is
                    // scale(100,100), crop(0,0,80,80), scale(80,80).
                    if (isCut) {
                        bitmap = SDImageCutting.scale(bitmap, scalew, scaleh);

                        bitmap = SDImageCutting.crop(bitmap, x, y, width, height);

                        bitmap = SDImageCutting.scale(bitmap, desw, desh);

                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    } else {
                        // Without cutting the whole image is stored at its decoded size, only
                        // converted to PNG.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    }
                    byte[] buffer = os.toByteArray();
                    // The PNG bytes become the photo of the raw contact; the reply is "ok"
                    // whatever setContactPhoto does internally.
                    ContactsUtils2.setContactPhoto(buffer, rawId, context);
                    super.sendEncodedText("{\"result\": \"ok\"}");
                }
            }
        } else {
            super.sendEncodedText("{\"result\": \"failed\"}");
        }
    }

    private void deleteContactImage(Context context) {
        // A missing raw_id yields -1 and fails; any other value, negatives included, is passed on.
        long rawId = this.getLongParam("raw_id", -1);
        if (rawId == -1) {
            super.sendEncodedText("{\"result\": \"failed\"}");
        } else {
            // A null buffer is what this handler uses to clear the photo.
            ContactsUtils2.setContactPhoto(null, rawId, context);
            super.sendEncodedText("{\"result\": \"ok\"}");
        }
    }

    private void addFavorite(Context context) {
        // The contact id is passed as the raw file-name string, without number parsing here.
        if (!TextUtils.isEmpty(query.getFileName())) {
            super.sendEncodedText(ContactsUtils2.JSON.addFav(
                    context, query.getFileName()));
        } else {
            super.sendEncodedText(ServerResponseUtils.getErrorResponse("\"contact id == null\""));
        }
    }

    private void deleteFavorite(Context context) {
        if (!TextUtils.isEmpty(query.getFileName())) {
            super.sendEncodedText(ContactsUtils2.JSON.delFav(
                    context, query.getFileName()));
        } else {
            super.sendEncodedText(ServerResponseUtils.getErrorResponse("\"contact id == null\""));
        }
    }

    /**
     * The number is passed on even when absent. Only from=web gets the rounded 80x80 PNG used by
     * getContactImage; other callers get the stored bytes as they are.
     */
    private void getContactImageByNumber(Context context) {
        byte[] imageData;
        String number = query.getQueryParam("number");
        String from = query.getQueryParam("from");
        imageData = ContactsUtils2.JSON.getPeopleIconByNumberv2(number, context);

        if (!TextUtils.isEmpty(from) && from.equals("web")) {
            if (imageData != null) {

                Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                if (bmp != null) {
                    int width = 80;
                    int height = 80;
                    Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                    int left = 10, top = 7, right = 70, bottom = 65;

                    Rect src = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                    Rect dst = new Rect(left, top, right, bottom);
                    RectF rect = new RectF(dst);
                    float roundPx = 8;

                    final Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setAntiAlias(true);

                    Canvas canvas = new Canvas(output);
                    canvas.drawARGB(0, 0, 0, 0);

                    // Draw a rounded mask, then paint the icon only inside it
                    canvas.drawRoundRect(rect, roundPx, roundPx, paint);

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bmp, src, dst, paint);

                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    output.compress(Bitmap.CompressFormat.PNG, 100, os);

                    output.recycle();
                    bmp.recycle();

                    imageData = os.toByteArray();
                }
            }
        }

        // Set before the branch, so it applies to the error reply too.
        setMaxAge(86400);

        if (imageData != null) {
            sendBytes(imageData);
            setMimeType(16);
        } else {
            sendError("Image isn't exited.");
        }
    }

    private void getContactImageDefault() {
        setMaxAge(86400);
        sendBytes(loadDefaultImage(context));
        setMimeType(16);
    }

    /**
     * Shared by all handler instances and filled on first use by loadDefaultImage.
     */
    private static byte[] defaultImageBytes = null;

    /**
     * Sizes the buffer with available() and fills it with a single read. On IOException the field
     * keeps whatever was assigned before the failure, and that value is returned and cached.
     */
    private static byte[] loadDefaultImage(Context context) {
        if (defaultImageBytes == null) {
            InputStream in = context.getResources().openRawResource(R.raw.people_default);
            try {
                defaultImageBytes = new byte[in.available()];
                in.read(defaultImageBytes);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return defaultImageBytes;
    }

    private void editContact(Context context) {
        // The params string goes to ContactsUtils2 unparsed; a request without it gets an error
        // that echoes the URI.
        if (query.hasQueryParam("params")) {
            super.sendEncodedText(ContactsUtils2.JSON.editContactDetail(query.getQueryParam("params"), context));
        } else {
            super.sendEncodedText(ServerResponseUtils.getErrorResponse("\"illegal request: " + query.getUri() + "\""));
        }
    }

    private void getOriginalGroupList(Context context) {
        super.sendEncodedText(ContactsUtils2.JSON.getOriginalGroupListJSON(context));
    }

    private void getGroupList(Context context) {
        super.sendEncodedText(ContactsUtils2.JSON.getGroupList(context));
    }

    /**
     * The name is URL-decoded as UTF-8 here. Any exception while reading or decoding it, such as a
     * malformed % escape, gives the exception response instead.
     */
    private void addGroup(Context context) {
        try {
            String name = getParam("name");
            name = URLDecoder.decode(name, "utf-8");
            if (!TextUtils.isEmpty(name)) {
                super.sendEncodedText(ContactsUtils2.JSON.addGroup(context, name));
            } else {
                super.sendEncodedText(ServerResponseUtils.getErrorResponse("\"Group name == null\""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.sendEncodedText(ServerResponseUtils.getErrorResponse("\"addGrops exception\""));
        }
    }

    private void renameGroup(Context context) {
        try {
            // The id must be positive; a missing id defaults to -1 and is rejected together with
            // an empty name.
            int id = getIntParam("id", -1);
            String name = getParam("name");
            name = URLDecoder.decode(name, "utf-8");
            if (id > 0 && !TextUtils.isEmpty(name)) {
                super.sendEncodedText(ContactsUtils2.JSON.renameGroup(context, id, name));
            } else {
                super.sendEncodedText(ServerResponseUtils.getErrorResponse("\"id == null\""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.sendEncodedText(ServerResponseUtils.getErrorResponse("\"renameGrop exception\""));
        }
    }

    private void deleteGroup(Context context) {
        // Only positive ids are passed on; the -1 default for a missing id is rejected.
        int id = getIntParam("id", -1);
        if (id > 0) {
            super.sendEncodedText(ContactsUtils2.JSON.delGroup(context, id));
        } else {
            super.sendEncodedText(ServerResponseUtils.getErrorResponse("\"id == null\""));
        }
    }

    /**
     * The file name is the group id. pcount defaults to 100 and page to 1, and an explicit offset
     * overrides the page calculation. An empty file name sends nothing.
     */
    private void getContactList(Context context) {
        if (!TextUtils.isEmpty(query.getFileName())) {
            try {
                String pcntStr = query.getQueryParam("pcount");
                String pageStr = query.getQueryParam("page");
                String offsetStr = query.getQueryParam("offset");
                int pcount = 100;
                int page = 1;
                int offset = 0;
                if (!TextUtils.isEmpty(pcntStr)) {
                    pcount = Integer.valueOf(pcntStr);
                }

                if (!TextUtils.isEmpty(pageStr)) {
                    page = Integer.valueOf(pageStr);
                }

                // Without an offset it is derived from the page. Example: page 3 with pcount 50
                // gives (3-1)*50 = 100.
                if (!TextUtils.isEmpty(offsetStr)) {
                    offset = Integer.valueOf(offsetStr);
                } else {
                    offset = (page - 1) * pcount;
                }
                // Keep a literal '+' from being decoded as a space
                String id = query.getFileName().replaceAll("\\+", "%2b");
                // Example: "a+b" becomes "a%2bb" and decodes to "a+b", not "a b". A non-numeric
                // paging value or a bad escape throws and gets "fail to get list".
                id = URLDecoder.decode(id, "UTF-8");
                super.sendEncodedText(ContactsUtils2.JSON.getContactListByGroupIdv3(context, id, pcount, page, offset));
            } catch (Exception e) {
                super.sendEncodedText(ServerResponseUtils.getErrorResponse("\"fail to get list\""));
            }
        }
    }

    private void getContactDetail(Context context) {
        // The contact id is the file name read as a long, with -1 given as the default.
        super.sendEncodedText(ContactsUtils2.JSON.getContactDetail(getLongFromFileName(-1), context));
    }

    private void getContactDetailByNumber(Context context) {
        String number = query.getQueryParam("number");
        if (TextUtils.isEmpty(number)) {
            super.sendEncodedText(ServerResponseUtils.getErrorResponse("number == null"));
        } else {
            super.sendEncodedText(ContactsUtils2.JSON.getContactDetailByNumberv3(number, context));
        }
    }

    private static int getContactState(Context context) {
        // Reads the same flag as getResponseText, with the same default of 1.
        return Pref.iGetInt(ContactsHandler.contactStateKey, context, 1);
    }

    private static long getLastModifyTime(Context context) {
        return Pref.iGetLong(ContactsHandler.lastModifyTimeKey, context, -1);
    }

    /**
     * Public so other code can set the flag that getResponseText reports. The Pref write runs
     * through OSUtils.runInMainThread, and the parameters are final because the anonymous Runnable
     * captures them.
     */
    public static void setContactState(final Context context, final int state) {
        OSUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                Pref.iSaveInt(ContactsHandler.contactStateKey, context, state);
            }
        });
    }

    private static void updateLastModifyTime(final Context context) {
        OSUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                // Stores wall-clock milliseconds, the value a from=1 contacts_state request
                // reports.
                Pref.iSaveLong(ContactsHandler.lastModifyTimeKey, context, System.currentTimeMillis());
            }
        });
    }


}
