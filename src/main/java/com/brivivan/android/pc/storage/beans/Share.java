/*
 * Plain holder for shared content: url, icon, title and content strings.
 */
package com.brivivan.android.pc.storage.beans;

public class Share {
    public String url;
    public String icon;
    public String title;
    public String content;
}
