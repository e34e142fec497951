/*
 * Declares the read accessors shared by the message and its builder, so callers can read key,
 * value and the buffers list from either one. Each string is offered both as a String and as UTF-8
 * bytes, and the has-methods tell a set field from its empty default.
 */
package com.garlator.tui.td;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface TuiTalkingData$TuiViewStatBufferModelOrBuilder
    extends MessageOrBuilder {

        public abstract boolean hasKey();
        public abstract String getKey();
        public abstract ByteString getKeyBytes();

        public abstract boolean hasValue();
        public abstract String getValue();
        public abstract ByteString getValueBytes();

        public abstract List<TuiTalkingData$TuiViewStatBufferListModel> getBuffersList();
        public abstract TuiTalkingData$TuiViewStatBufferListModel getBuffers(int index);
        public abstract int getBuffersCount();
        public abstract List<? extends TuiTalkingData$TuiViewStatBufferListModelOrBuilder>
                getBuffersOrBuilderList();
        public abstract TuiTalkingData$TuiViewStatBufferListModelOrBuilder getBuffersOrBuilder(
                int index);
    }
