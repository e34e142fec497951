package com.brivivan.android.pc.storage;

import com.brivivan.android.pc.storage.beans.Msg;

import java.util.ArrayList;

/**
 * Holds one message list with the server total and paging position.
 */
public class MessageStorage {
    public int total = 0;
    public ArrayList<Msg> messages = new ArrayList<Msg>();
    public int pageIndex = 0;
    public int pageSize = 0;
    /** Messages not read yet, shown on the message badge. */
    public int unreadCount = 0;
    /** Count of new messages the server last reported. */
    public int messageNum = 0;

    /**
     * Clears the list and the paging fields but keeps total, which is not reset here.
     */
    public void clear() {
        reset();
    }

    private void reset() {
        messages.clear();
        pageIndex = 0;
        pageSize = 0;
    }
}
