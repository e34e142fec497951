/*
 * Retrofit string body that is sent with the application/json content type instead of plain text.
 */
package com.brivivan.android.pc.api;

import retrofit.mime.TypedString;

public class TypedJsonString extends TypedString {
    public TypedJsonString(String body) {
        super(body);
    }
    @Override
    public String mimeType() {
        return "application/json";
    }
}
