/*
 * A flat copy of one stored message for the PC client, with its date shifted by the stored offset
 * and a preformatted date string.
 */
package com.brivivan.sms;

import com.brivivan.common.SandDateFormator;

/**
 * One message as the PC client shows it.
 */
public class SDSms {
    public long id;
    public long thread_id;
    public String address;
    public String body;
    public long date;
    public String df;
    public int type;
    public int read;

    static SDSms from(SmsStore.Message m, long offset, SandDateFormator sdf) {
        SDSms s = new SDSms();
        s.id = m.id;
        s.thread_id = m.thread_id;
        s.address = m.address;
        s.body = m.body;
        // The offset moves both the numeric date and df; date 1000 with offset -500 gives 500.
        s.date = m.date + offset;
        s.df = sdf.formateSMS(s.date);
        s.type = m.type;
        s.read = m.read;
        return s;
    }
}
