/*
 * An emoji pack: id, productID, packName, packIconUrl and its EmojiDetail entries, starting as an
 * empty list.
 */
package com.brivivan.android.pc.storage.beans;

import java.util.ArrayList;
import java.util.List;

public class Emoji {
    public int id;
    public String productID;
    public String packName;
    public String packIconUrl;
    public List<EmojiDetail> list = new ArrayList<>();
}
