/*
 * Exposes the device's contacts over HTTP as JSON, with one annotated method per path under
 * /sdctl/contactsv2/. Read paths query raw contacts, data rows, photo rows and groups through
 * ProviderHelper; they skip rows flagged deleted and keep photo blobs out of the bulk listings, so
 * images are fetched one at a time. Write paths insert, update or delete single raw contacts and
 * data rows from query parameters. edit and restore hand a whole JSON document to
 * Contactsv2EditHelper or ContactRestoreHelper, filling those helpers' fields directly and calling
 * their steps in the order the helpers depend on. Every handler builds a fresh ProviderHelper from
 * the inherited context.
 */
package com.brivivan.android.pc.servers.http.handlers;

import android.content.ContentValues;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.brivivan.server.http.handlers.annotation.AnnotationHandler;
import com.brivivan.server.http.handlers.annotation.HMethod;
import com.brivivan.server.http.handlers.annotation.QLong;
import com.brivivan.server.http.handlers.annotation.QString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Contactsv2Handler extends AnnotationHandler {
	public final static String TABLE_RAW_CONTACTS = "raw_contacts";
	public final static String DATA = "data";
	public final static String PHOTO = "photo";
	public final static String GROUPS = "groups";

	/**
	 * Raw contacts are listed by id only, because their details live in data rows.
	 */
	public final static String[] PROJECTION_ID = { "_id" };
	/**
	 * Phone.NUMBER, TYPE and LABEL are the generic DATA1 to DATA3 columns under kind-specific
	 * names, so this reads DATA1 to DATA9 for every kind. Later data columns and the photo blob
	 * are not read.
	 */
	public final static String[] PROJECTION_DATA = new String[] {
			ContactsContract.Data._ID,
			ContactsContract.Data.RAW_CONTACT_ID,
			ContactsContract.CommonDataKinds.Phone.NUMBER,
			ContactsContract.CommonDataKinds.Phone.TYPE,
			ContactsContract.CommonDataKinds.Phone.LABEL,
			ContactsContract.Data.DATA4,
			ContactsContract.Data.DATA5,
			ContactsContract.Data.DATA6,
			ContactsContract.Data.DATA7,
			ContactsContract.Data.DATA8,
			ContactsContract.Data.DATA9,
			ContactsContract.Data.MIMETYPE
			};
	/**
	 * Photo rows are listed without the blob; photo_one returns the image for one _id.
	 */
	public final static String[] PROJECTION_PHOTO = new String[] {"_id", "raw_contact_id" };
	public final static String[] PROJECTION_GROUPS = new String[] {ContactsContract.Groups._ID,
			ContactsContract.Groups.ACCOUNT_NAME,
			ContactsContract.Groups.ACCOUNT_TYPE, ContactsContract.Groups.TITLE };

	/**
	 * Each key is filled by its own query, the same queries the single-listing paths use.
	 */
	@HMethod(path = "/sdctl/contactsv2/all/")
	public void all() throws JSONException {
		JSONObject object = new JSONObject();
		object.put(TABLE_RAW_CONTACTS, queryRawContacts());
		object.put(DATA, queryData());
		object.put(PHOTO, queryPhotos());
		object.put(GROUPS, queryGroups());
		sendText(object.toString());
	}

	@HMethod(path = "/sdctl/contactsv2/raw_contacts/")
	public void raw_contacts() throws JSONException {
		JSONObject object = new JSONObject();
		object.put(TABLE_RAW_CONTACTS, queryRawContacts());
		sendText(object.toString());
	}

    private JSONArray queryRawContacts() throws JSONException {

            ProviderHelper ph = new ProviderHelper(context);
            // DELETED <> 1 leaves out raw contacts that are marked for deletion but still present
            // in the provider.
            return ph.queryJsonArray(
                    ContactsContract.RawContacts.CONTENT_URI, PROJECTION_ID,
                    ContactsContract.RawContacts.DELETED + "<>1", null, null);

    }

    private JSONArray queryData() throws JSONException {

            ProviderHelper ph = new ProviderHelper(context);
            // Every data kind except photos is returned, and the photo mimetype is bound as a
            // selection argument rather than concatenated into the selection.
            return ph.queryJsonArray(
                    ContactsContract.Data.CONTENT_URI,
                    PROJECTION_DATA,
					ContactsContract.Data.MIMETYPE + "!=?",
					new String[]{ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null);

    }


    private JSONArray queryPhotos() throws JSONException {

            ProviderHelper ph = new ProviderHelper(context);
            return ph.queryJsonArray(
                    ContactsContract.Data.CONTENT_URI,
                    PROJECTION_PHOTO,
                    ContactsContract.Data.MIMETYPE + "=?",
                    new String[]{ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null);


    }
    private JSONArray queryGroups() throws JSONException {
        	ProviderHelper ph = new ProviderHelper(context);
            return ph.queryJsonArray(
                    ContactsContract.Groups.CONTENT_URI,
                    PROJECTION_GROUPS,
                    ContactsContract.Groups.DELETED + "<>1", null, null);

    }
	@HMethod(path = "/sdctl/contactsv2/raw_contacts/one/")
	public void raw_contacts_one(
			@QLong(defaultValue = -1, required = true) long _id)
			throws JSONException {
		ProviderHelper ph = new ProviderHelper(context);
		// The numeric _id is concatenated into the selection. The reply is a bare array, which is
		// empty when the id does not exist or that raw contact is flagged deleted.
		JSONArray ja = ph.queryJsonArray(ContactsContract.RawContacts.CONTENT_URI,
				PROJECTION_ID, ContactsContract.RawContacts.DELETED
                        + "<>1 and _id=" + _id, null, null);
		sendText(ja.toString());
	}

	@HMethod(path = "/sdctl/contactsv2/data/")
	public void data() throws JSONException {
		JSONObject object = new JSONObject();
		object.put(DATA, queryData());
		sendText(object.toString());
	}

	@HMethod(path = "/sdctl/contactsv2/raw_contacts/insert/")
	public void raw_contacts_insert() {
		ProviderHelper ph = new ProviderHelper(context);
		// An empty ContentValues creates a raw contact with no account fields. The returned _id is
		// what later data inserts reference as raw_contact_id.
		ProviderHandler$InsertResult result = new ProviderHandler$InsertResult();
		result._id = ph.insertRow(ContactsContract.RawContacts.CONTENT_URI,
				new ContentValues());
		sendJson(result);
	}

	@HMethod(path = "/sdctl/contactsv2/raw_contacts/delete/")
	public void raw_contacts_delete(
			@QString(name = "ids") String ids)
			throws JSONException {
		if (TextUtils.isEmpty(ids)) {
			sendError("ids is empty.");
		} else {
			ProviderHelper ph = new ProviderHelper(context);
			// One ? per id keeps the ids as bound arguments. For example, ids parsed into three
			// entries gives the selection _id in (?,?,?) with those three values bound.
			String[] idsList = ProviderHelper.parseStringArray(ids);
			int deleted = ph.deleteRows(ContactsContract.RawContacts.CONTENT_URI,
					"_id in (" + placeholders(idsList.length) + ")", idsList);
			ProviderHandler$DeleteResult result = new ProviderHandler$DeleteResult();
			result.deleted = deleted;
			sendJson(result);
		}
	}

	@HMethod(path = "/sdctl/contactsv2/data/insert/")
	public void data_insert(
			@QString(name = "values") String values)
			throws JSONException {
		if (TextUtils.isEmpty(values)) {
			sendError("values is empty.");
		} else {
			ProviderHelper ph = new ProviderHelper(context);
			// values is a JSON object of columns and values passed straight to the Data table.
			// Nothing here adds raw_contact_id or mimetype, so the JSON must carry them itself.
			JSONObject contentValues = new JSONObject(values);
			ContentValues cv = ProviderHelper.toContentValues(contentValues);
			ProviderHandler$InsertResult result = new ProviderHandler$InsertResult();
			result._id = ph.insertRow(ContactsContract.Data.CONTENT_URI, cv);
			sendJson(result);
		}
	}

	@HMethod(path = "/sdctl/contactsv2/data/delete/")
	public void data_delete(
			@QString(name = "ids") String ids)
			throws JSONException {
		if (TextUtils.isEmpty(ids)) {
			sendError("ids is empty.");
		} else {
			ProviderHelper ph = new ProviderHelper(context);
			String[] idsList = ProviderHelper.parseStringArray(ids);
			int deleted = ph.deleteRows(ContactsContract.Data.CONTENT_URI,
					"_id in (" + placeholders(idsList.length) + ")", idsList);
			ProviderHandler$DeleteResult result = new ProviderHandler$DeleteResult();
			result.deleted = deleted;
			sendJson(result);
		}
	}

	@HMethod(path = "/sdctl/contactsv2/data/update/")
	public void data_update(
			@QLong(defaultValue = -1, required = true) long _id,
			@QString(name = "values") String values)
			throws JSONException {
		// values is checked before _id, so a request missing both reports only the values error.
		if (TextUtils.isEmpty(values)) {
			sendError("values is empty.");
		} else if (_id < 0) {
			sendError("_id is not specified.");
		} else {
			ProviderHelper ph = new ProviderHelper(context);
			JSONObject contentValues = new JSONObject(values);
			ContentValues cv = ProviderHelper.toContentValues(contentValues);
			ProviderHandler$UpdateResult result = new ProviderHandler$UpdateResult();
			result.updated = ph.updateRows(ContactsContract.Data.CONTENT_URI, cv,
					"_id=" + _id, null);
			
			sendJson(result);
		}
	}

	@HMethod(path = "/sdctl/contactsv2/data/one/")
	public void data_one(@QLong(defaultValue = -1, required = true) long _id)
			throws JSONException {
		ProviderHelper ph = new ProviderHelper(context);
		// This selection has no mimetype filter, unlike the bulk listing, so a photo row's id
		// still returns that row's non-blob columns.
		JSONArray array = ph.queryJsonArray(ContactsContract.Data.CONTENT_URI,
				PROJECTION_DATA, "_id=" + _id, null, null);
		sendText(array.toString());
	}

	@HMethod(path = "/sdctl/contactsv2/photo/")
	public void photo() throws JSONException {
		JSONObject object = new JSONObject();
		object.put(PHOTO, queryPhotos());
		sendText(object.toString());
	}

	
	@HMethod(path = "/sdctl/contactsv2/photo/one/")
	public void photo_one(@QLong(defaultValue=-1, required = true) long _id) {
        if (_id<0) {
            sendError("_id is empty.");
        } else {
        	ProviderHelper ph = new ProviderHelper(context);
            String[] keys = new String[] {ContactsContract.CommonDataKinds.Photo.PHOTO};
            // Binding the photo mimetype next to the id means the id of any non-photo data row
            // matches nothing and gets the error below.
            String selection = ContactsContract.Data._ID + "=? and " + ContactsContract.Data.MIMETYPE
                    + "=?";
            String[] ids = new String[] {String.valueOf(_id), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE};
            byte[] bytes = ph.queryBlob(ContactsContract.Data.CONTENT_URI, keys, selection, ids);
            if (bytes == null) {
                sendError("can't find any photo.");
            } else {
                sendBytes(bytes);
                setMimeType(6);
            }
        }
    }

	@HMethod(path = "/sdctl/contactsv2/groups/")
	public void groups() throws JSONException {
		JSONObject object = new JSONObject();
		object.put(GROUPS, queryGroups());
		sendText(object.toString());
	}
	@HMethod(path = "/sdctl/contactsv2/map/")
	public void map() throws JSONException {
		// Sends each column and mimetype name as both key and value, so a client can read the
		// provider's constant strings. Data._ID and Groups._ID are both _id, so the repeated puts
		// replace one entry rather than adding keys.
		JSONObject map = new JSONObject();
		map.put(ContactsContract.Data._ID, ContactsContract.Data._ID);
        map.put(ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.RAW_CONTACT_ID);
        map.put(ContactsContract.Data.DATA1, ContactsContract.Data.DATA1);
        map.put(ContactsContract.Data.DATA2, ContactsContract.Data.DATA2);
        map.put(ContactsContract.Data.DATA3, ContactsContract.Data.DATA3);
        map.put(ContactsContract.Data.DATA4, ContactsContract.Data.DATA4);
        map.put(ContactsContract.Data.DATA5, ContactsContract.Data.DATA5);
        map.put(ContactsContract.Data.DATA6, ContactsContract.Data.DATA6);
        map.put(ContactsContract.Data.DATA7, ContactsContract.Data.DATA7);
        map.put(ContactsContract.Data.DATA8, ContactsContract.Data.DATA8);
        map.put(ContactsContract.Data.DATA9, ContactsContract.Data.DATA9);
        map.put(ContactsContract.Data._ID, ContactsContract.Data._ID);
        map.put(ContactsContract.Data.MIMETYPE, ContactsContract.Data.MIMETYPE);
        map.put(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        map.put(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        map.put(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        map.put(ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
        map.put(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);
        map.put(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
        map.put(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        map.put(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
        map.put(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
        map.put(ContactsContract.Groups._ID, ContactsContract.Groups._ID);
        map.put(ContactsContract.Groups.ACCOUNT_NAME, ContactsContract.Groups.ACCOUNT_NAME);
        map.put(ContactsContract.Groups.ACCOUNT_TYPE, ContactsContract.Groups.ACCOUNT_TYPE);
        map.put(ContactsContract.Groups.TITLE, ContactsContract.Groups.TITLE);
        sendText(map.toString());
	}

	@HMethod(path = "/sdctl/contactsv2/edit/")
	public void edit(
			@QString(name = "values") String values)
			throws JSONException {
        Contactsv2EditHelper helper = new Contactsv2EditHelper(context);
        // Fills the helper's request and response directly in place of its private edit method. A
        // values string that is not valid JSON makes the JSONObject constructor throw before
        // anything is written.
        helper.request = new JSONObject(values);
        helper.response = new JSONObject();
        // Raw contact part, done here because the helper keeps its own step private.
        JSONObject rc = helper.request.optJSONObject("raw_contact");
        if (rc != null) {
            String mode = rc.optString("mode");
            JSONObject result = new JSONObject();
            if ("insert".equals(mode)) {
                helper.rawContactId = helper.provider.insertRow(
                        ContactsContract.RawContacts.CONTENT_URI,
                        new ContentValues());
                result.put("result", "ok");
            } else if ("delete".equals(mode)) {
                helper.rawContactId = rc.optLong("_id");
                int deleted = helper.provider.deleteRows(
                        ContactsContract.RawContacts.CONTENT_URI, "_id="
                                + helper.rawContactId, null);
                result.put("result", deleted > 0 ? "ok" : "failed");
                result.put("deleted", deleted);
            } else {
                if ("update".equals(mode)) {
                    throw new IllegalArgumentException("raw_contact can't update!");
                }
                helper.rawContactId = rc.optLong("_id");
            }
            result.put("mode", mode);
            result.put("_id", helper.rawContactId);
            helper.response.put("raw_contact", result);
        }
        // editData must run after the raw contact step so that a newly inserted raw contact's id
        // is the default owner of new data rows.
        helper.editData();
		sendText(helper.response.toString());
	}

    /**
     * Joins count question marks with commas, so 3 gives ?,?,? and 0 gives an empty string.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('?');
        }
        return sb.toString();
    }

    @HMethod(path = "/sdctl/contactsv2/restore/")
    public void restore(
            @QString(name = "values") String values)
            throws JSONException {
        // Groups and raw contacts are restored before data, because restoreData translates ids
        // through the two maps those steps fill. The output reports old-to-new id maps plus the
        // inserted data count.
        ContactRestoreHelper helper = new ContactRestoreHelper(context);
        helper.output = new JSONObject();
        helper.input = new JSONObject(values);
        helper.restoreGroups();
        helper.restoreRawContacts();
        helper.restoreData();
        sendText(helper.output.toString());
    }

}
