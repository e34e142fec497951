/*
 * Serves the device's text messages as a download over HTTP, either as an XML document or as
 * comma-separated lines, chosen by the request's "type" parameter. process first sets the headers,
 * including chunked transfer encoding and a Content-Disposition filename adjusted to the client's
 * User-Agent, and only then hands the response stream to a writer. Each writer queries the SMS
 * content provider newest first and looks up a contact name for every row. It then writes one
 * record per row that has a non-empty address through a ChunkedOutputStream built with 102400 as
 * its second argument.
 */
package com.brivivan.server.http.handlers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony;
import android.text.TextUtils;

import com.brivivan.common.Base64Utils;
import com.brivivan.common.ChunkedOutputStream;
import com.brivivan.common.ContactsUtils2;
import com.brivivan.common.FormatsUtils;
import com.brivivan.common.SandDateFormator;
import com.brivivan.server.http.query.Head;
import com.brivivan.server.http.query.HttpRequest;
import com.brivivan.server.http.query.HttpResponse;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SmsBackupHandler extends BaseHandler {

    /**
     * Request "type" value that selects the XML writer; typeText is passed to FormatsUtils.toInt
     * as the fallback value.
     */
    private final int typeXml = 1;
    private final int typeText = 2;
    private final String smsUri = "content://sms/";

    public SmsBackupHandler() {
    }

    @Override
    public final void process(HttpRequest query, HttpResponse response, Context context) throws IOException {
        query.i();
        String type = query.a("type");
        // Any itype other than 1 gets the .txt filename, but only 1 and 2 reach a writer, so
        // another number yields the headers with no body written here.
        int itype = FormatsUtils.toInt(type, typeText);
        Head.a(response, -1L);
        Head.a(response, "text/html");
        // The body length is not known before the rows are read, so chunked encoding is declared
        // and both writers wrap the stream in ChunkedOutputStream to match.
        response.a("Transfer-Encoding", "chunked");
        String filename = "";
        if (itype == typeXml) {
            filename = "smsbackup.xml";
        } else {
            filename = "smsbackup.txt";
        }
        // Matching runs on the lowercased agent string: "msie" sends the name through
        // decodeURIComponent, otherwise "mozilla" wraps it in quotes, giving
        // filename="smsbackup.txt". The msie test must stay first, since an agent holding both
        // words would otherwise take the quoting branch.
        String ua = query.c("User-Agent");
        if (!TextUtils.isEmpty(ua)) {
            ua = ua.toLowerCase();
            if (ua.indexOf("msie") != -1)
                filename = Base64Utils.EncodingUtil.decodeURIComponent(filename);
            else if (ua.indexOf("mozilla") != -1)
                filename = "\"" + filename + "\"";
        }
        String head = "attachment;filename=" + filename;
        addHeaderIfValid(response, "Content-Disposition", head);
        addHeaderIfValid(response, "Content-Transfer-Encoding", "binary");
        response.a();
        // Writers get this stream only after every header above has been added.
        DataOutputStream out = response.b();
        if (itype == typeXml) {
            writeSmsXml(out, context);
        } else if (itype == typeText) {
            writeSmsText(out, context);
        }
    }

    /**
     * Applies the same User-Agent filename rule and the same two headers that process builds
     * inline, so a change to one should be mirrored in the other.
     */
    private static void addDownloadHeaders(HttpRequest query, HttpResponse response, String filename) {
        String ua = query.c("User-Agent");
        if (!TextUtils.isEmpty(ua)) {
            ua = ua.toLowerCase();
            if (ua.indexOf("msie") != -1)
                filename = Base64Utils.EncodingUtil.decodeURIComponent(filename);
            else if (ua.indexOf("mozilla") != -1)
                filename = "\"" + filename + "\"";
        }
        String head = "attachment;filename=" + filename;
        addHeaderIfValid(response, "Content-Disposition", head);
        addHeaderIfValid(response, "Content-Transfer-Encoding", "binary");
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null or empty name or value makes this call do
     * nothing.
     */
    private static void addHeaderIfValid(HttpResponse response, String name, String value) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value))
            return;
        else {
            response.a(name, value);
            return;
        }
    }

    /**
     * Type 1 writes the same XML document as writeSmsXml, type 2 delegates to writeSmsText, and
     * any other value writes nothing and creates no chunked stream.
     */
    private static void writeSmsByType(OutputStream out, int type, Context context) throws IOException {
        if (type == 1) {
            ChunkedOutputStream cos = new ChunkedOutputStream(out, 102400);
            String columns[] = new String[]{
                    "address", "body", "date", "type"
            };
            Uri uri = Uri.parse("content://sms/");
            // A null cursor or an empty result skips the XML prolog and root element entirely, so
            // the body ends up empty rather than an empty SmsRecord.
            Cursor cursor = context.getContentResolver().query(uri, columns, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                cos.write("<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>\r\n<SmsRecord>\r\n".getBytes("utf-8"));
                do {
                    String address = cursor.getString(0);
                    // The contact lookup runs for every row, including rows that are dropped below
                    // for an empty address.
                    String name = ContactsUtils2.getContactNameByNumber(address, context);
                    String body = cursor.getString(1);
                    String date = SandDateFormator.getInstance(context).format(cursor.getLong(2));
                    int _type = cursor.getInt(3);
                    // Rows without an address are skipped; a null name or body becomes "" so
                    // htmlEncode and append never receive null.
                    if (!TextUtils.isEmpty(address)) {
                        if (name == null)
                            name = "";
                        if (body == null)
                            body = "";
                        StringBuffer sb = new StringBuffer();
                        sb.append("<sms>\r\n");
                        sb.append((new StringBuilder()).append("<phone>").append(TextUtils.htmlEncode(address)).append("</phone>\r\n").toString());
                        sb.append((new StringBuilder()).append("<ContactName>").append(TextUtils.htmlEncode(name)).append("</ContactName>\r\n").toString());
                        sb.append((new StringBuilder()).append("<date>").append(date).append("</date>\r\n").toString());
                        sb.append((new StringBuilder()).append("<body>").append(TextUtils.htmlEncode(body)).append("</body>\r\n").toString());
                        sb.append((new StringBuilder()).append("<type>").append(_type).append("</type>\r\n").toString());
                        sb.append("</sms>\r\n");
                        cos.write(sb.toString().getBytes("utf-8"));
                    }
                } while (cursor.moveToNext());
                cursor.close();
                // The root element is closed only after the loop, matching the opening tag written
                // before the first row.
                cos.write("</SmsRecord>".getBytes("utf-8"));
            }
            // Closing the chunked stream is what ends the chunked response, so it must come
            // after the last write, with or without rows.
            cos.close();
        } else if (type == 2) {
            writeSmsText(out, context);
        }
    }

    /**
     * Writes one CRLF-terminated line per message in the form
     * sms,<direction>,<address>,<name>,<date>,<body>. Fields are written without quoting or
     * escaping.
     */
    private static void writeSmsText(OutputStream out, Context context) throws IOException {
        ChunkedOutputStream cos = new ChunkedOutputStream(out, 102400);
        String columns[] = new String[]{
                "address", "body", "date", "type"
        };
        Uri uri = Uri.parse("content://sms/");
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, "date desc");
        if (cursor != null && cursor.moveToFirst()) {
            // stype lives outside the loop and changes only for inbox rows ("deliver") and sent
            // rows ("submit"). A row of any other type keeps the previous row's value, or "" when
            // no such row came before it.
            String stype = "";
            do {
                String address = cursor.getString(0);
                String name = ContactsUtils2.getContactNameByNumber(address, context);
                String body = cursor.getString(1);
                String date = SandDateFormator.getInstance(context).format(cursor.getLong(2));
                int type = cursor.getInt(3);
                if (type == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_INBOX) {
                    stype = "deliver";
                }
                if (type == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_SENT) {
                    stype = "submit";
                }
                if (!TextUtils.isEmpty(address)) {
                    if (name == null)
                        name = "";
                    if (body == null)
                        body = "";
                    StringBuffer sb = new StringBuffer();
                    sb.append("sms");
                    sb.append(',');
                    sb.append(stype);
                    sb.append(',');
                    sb.append(address);
                    sb.append(',');
                    sb.append(name);
                    sb.append(',');
                    sb.append(date);
                    sb.append(',');
                    sb.append(body);
                    sb.append("\r\n");
                    cos.write(sb.toString().getBytes("utf-8"));
                }
            } while (cursor.moveToNext());
            cursor.close();
        }
        // Runs whether or not any row was read, so an empty message store still gives a
        // terminated, empty body.
        cos.close();
    }

    /**
     * Rows are written newest first, because of the "date desc" sort. Phone, name and body are
     * escaped for XML (SmsResume reads them back).
     */
    private static void writeSmsXml(OutputStream out, Context context) throws IOException {
        // Uses the same query, sort order and per-row skipping rules as writeSmsText; only the
        // framing of each record differs.
        ChunkedOutputStream cos = new ChunkedOutputStream(out, 102400);
        String columns[] = new String[]{
                "address", "body", "date", "type"
        };
        Uri uri = Uri.parse("content://sms/");
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, "date desc");
        if (cursor != null && cursor.moveToFirst()) {
            cos.write("<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>\r\n<SmsRecord>\r\n".getBytes("utf-8"));
            do {
                String address = cursor.getString(0);
                String name = ContactsUtils2.getContactNameByNumber(address, context);
                String body = cursor.getString(1);
                String date = SandDateFormator.getInstance(context).format(cursor.getLong(2));
                int type = cursor.getInt(3);
                if (!TextUtils.isEmpty(address)) {
                    if (name == null)
                        name = "";
                    if (body == null)
                        body = "";
                    StringBuffer sb = new StringBuffer();
                    sb.append("<sms>\r\n");
                    sb.append((new StringBuilder()).append("<phone>").append(TextUtils.htmlEncode(address)).append("</phone>\r\n").toString());
                    sb.append((new StringBuilder()).append("<ContactName>").append(TextUtils.htmlEncode(name)).append("</ContactName>\r\n").toString());
                    // The date comes from SandDateFormator and is inserted without htmlEncode,
                    // unlike the three escaped fields.
                    sb.append((new StringBuilder()).append("<date>").append(date).append("</date>\r\n").toString());
                    sb.append((new StringBuilder()).append("<body>").append(TextUtils.htmlEncode(body)).append("</body>\r\n").toString());
                    // The type is written as the raw provider integer, whereas the text format
                    // turns it into a word.
                    sb.append((new StringBuilder()).append("<type>").append(type).append("</type>\r\n").toString());
                    sb.append("</sms>\r\n");
                    cos.write(sb.toString().getBytes("utf-8"));
                }
            } while (cursor.moveToNext());
            cursor.close();
            cos.write("</SmsRecord>".getBytes("utf-8"));
        }
        cos.close();
    }

}
