/*
 * Parser for the TuiViewStatBufferModel message: each parse builds one through that message's
 * stream constructor, and AbstractParser wraps this method with its byte-array, stream and
 * delimited variants.
 */
package com.garlator.tui.td;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class TuiTalkingData$TuiViewStatBufferModel$1 extends AbstractParser<TuiTalkingData$TuiViewStatBufferModel> {
    @Override
    public final TuiTalkingData$TuiViewStatBufferModel parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        return new TuiTalkingData$TuiViewStatBufferModel(stream, lite, (byte) 0);
    }
}
