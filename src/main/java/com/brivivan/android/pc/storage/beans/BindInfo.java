/*
 * Plain holder linking an int uid to serviceType and serviceId strings.
 */
package com.brivivan.android.pc.storage.beans;

public class BindInfo {
    public String serviceType;
    public String serviceId;
    public int uid;
}
