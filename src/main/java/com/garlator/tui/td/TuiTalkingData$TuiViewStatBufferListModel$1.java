/*
 * Parses protobuf wire input into TuiViewStatBufferListModel records; AbstractParser's parseFrom
 * variants route through parsePartialFrom, which hands the stream to the message's constructor.
 */
package com.garlator.tui.td;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TuiTalkingData$TuiViewStatBufferListModel$1 extends AbstractParser<TuiTalkingData$TuiViewStatBufferListModel> {
    @Override
    public final TuiTalkingData$TuiViewStatBufferListModel parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Reading and validation happen in that constructor, so the parse errors it throws reach
        // the caller unchanged.
        return new TuiTalkingData$TuiViewStatBufferListModel(input, extensionRegistry, (byte) 0);
    }
}
