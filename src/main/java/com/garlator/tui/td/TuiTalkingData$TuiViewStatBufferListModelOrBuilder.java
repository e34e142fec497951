/*
 * Declares the read-only accessors that the message above implements: for each of the thirteen
 * string fields, a presence check, the decoded text and its UTF-8 bytes.
 */
package com.garlator.tui.td;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface TuiTalkingData$TuiViewStatBufferListModelOrBuilder extends MessageOrBuilder {
    /**
     * hasFieldN reports presence apart from value, because the String getter gives "" both when a
     * field is unset and when it is set to empty.
     */
    boolean hasField1();

    String getField1();

    ByteString getField1Bytes();

    boolean hasField2();

    String getField2();

    ByteString getField2Bytes();

    boolean hasField3();

    String getField3();

    ByteString getField3Bytes();

    boolean hasField4();

    String getField4();

    ByteString getField4Bytes();

    boolean hasField5();

    String getField5();

    ByteString getField5Bytes();

    boolean hasField6();

    String getField6();

    ByteString getField6Bytes();

    boolean hasField7();

    String getField7();

    ByteString getField7Bytes();

    boolean hasField8();

    String getField8();

    ByteString getField8Bytes();

    boolean hasField9();

    String getField9();

    ByteString getField9Bytes();

    boolean hasField10();

    String getField10();

    ByteString getField10Bytes();

    boolean hasField11();

    String getField11();

    ByteString getField11Bytes();

    boolean hasField12();

    String getField12();

    ByteString getField12Bytes();

    boolean hasField13();

    String getField13();

    ByteString getField13Bytes();
}
