/*
 * Security details for a uid: name, account, safe email and phone with their int is_ flags, and
 * is_Change_Pwd.
 */
package com.brivivan.android.pc.storage.beans;

public class SafeBindInfo {
    public int uid;
    public String name;
    public String account;
    public int is_safe_email;
    public String safe_email;
    public int is_safe_phone;
    public String safe_phone;
    public int is_Change_Pwd;
}
