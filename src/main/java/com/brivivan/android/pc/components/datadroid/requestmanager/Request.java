/*
 * A value object naming a service request: an int type plus a Bundle of String, int and boolean
 * parameters, filled by chained put calls. Value-based equals and hashCode let it key
 * RequestManager's in-progress map, and Parcelable lets it travel in the service Intent.
 * Parameters should not change after execute, or the hash no longer matches the map entry.
 */
package com.brivivan.android.pc.components.datadroid.requestmanager;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One request for a RequestService: its type (which the service maps to an operation) and its
 * parameters. Two requests are equal when type and parameters are, so the manager runs a request
 * that is already on its way only once.
 */
public final class Request implements Parcelable {
    private final int requestType;
    private final Bundle params;

    public Request(int requestType) {
        this.requestType = requestType;
        this.params = new Bundle();
    }

    private Request(Parcel in) {
        this.requestType = in.readInt();
        // Request's class loader is used to read the Bundle back.
        this.params = in.readBundle(Request.class.getClassLoader());
    }

    public int getRequestType() {
        return requestType;
    }

    public Request put(String name, String value) {
        params.putString(name, value);
        return this;
    }

    public Request put(String name, int value) {
        params.putInt(name, value);
        return this;
    }

    public Request put(String name, boolean value) {
        params.putBoolean(name, value);
        return this;
    }

    public boolean contains(String name) {
        return params.containsKey(name);
    }

    public String getString(String name) {
        return params.getString(name);
    }

    public int getInt(String name) {
        // A missing key gives 0, and getBoolean gives false; use contains to tell a missing key
        // from a stored zero.
        return params.getInt(name);
    }

    public boolean getBoolean(String name) {
        return params.getBoolean(name);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Request)) {
            return false;
        }
        Request other = (Request) o;
        // The sizes are compared first, so checking only this side's keys is enough to prove both
        // sides have the same key set.
        if (other.requestType != requestType || other.params.size() != params.size()) {
            return false;
        }
        for (String key : params.keySet()) {
            Object a = params.get(key);
            Object b = other.params.get(key);
            // A null value matches only when the other request has the same key, also holding
            // null.
            if (a == null ? b != null || !other.params.containsKey(key) : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = requestType;
        for (String key : params.keySet()) {
            Object v = params.get(key);
            // The key and value hashes are added up, so the result does not depend on key order
            // and equal requests always hash the same.
            h += key.hashCode() ^ (v == null ? 0 : v.hashCode());
        }
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType);
        dest.writeBundle(params);
    }

    public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
}
