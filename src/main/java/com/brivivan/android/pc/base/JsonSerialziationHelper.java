/*
 * Turns an object's fields into a flat JSON object string by walking them with PublicFieldScanner.
 * Only non-null values of String, int, long and boolean fields are kept, keyed by the Gson
 * @SerializedName value when one is present.
 */
package com.brivivan.android.pc.base;

import com.google.gson.annotations.SerializedName;
import com.brivivan.android.pc.base.reflect.PublicFieldScanner;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonSerialziationHelper {

    PublicFieldScanner scanner = new PublicFieldScanner();

    public final String toJson(Object object) throws IllegalAccessException, JSONException {

        final JSONObject json = new JSONObject();

        PublicFieldScanner.scan(object, new PublicFieldScanner.Callback() {

            @Override
            public final void onField(Field field, String label, Object value) throws JSONException {
                // ignore null value
                if (value == null)
                    return;

                // convert 'serializedName'
                if (field.isAnnotationPresent(SerializedName.class)) {
                    label = field.getAnnotation(SerializedName.class).value();
                }

                // only put String, int, long and boolean fields
                Class c = field.getType();
                // Only these exact types pass, so boxed Integer, double and nested objects are
                // dropped: a field @SerializedName("pkg") String packageName = "x" yields
                // {"pkg":"x"}, while a List field yields nothing.
                if (String.class.equals(c) || int.class.equals(c) || long.class.equals(c) || boolean.class.equals(c)) {
                    json.put(label, value);
                }
            }

        });

        return json.toString();
    }
}
