package com.garlator.tui.td;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

/**
 * Parser for TuiViewStatBufferModel. Each call builds a new message directly from the stream
 * through that class's parsing constructor.
 */
final class TuiTalkingData$TuiViewStatBufferModel$1 extends AbstractParser {
    @Override
    public final Object b(CodedInputStream stream, ExtensionRegistryLite lite) {
        // The byte argument only selects the package-visible constructor and has no other effect.
        return new TuiTalkingData$TuiViewStatBufferModel(stream, lite, (byte) 0);
    }

    private static TuiTalkingData$TuiViewStatBufferModel createModel(CodedInputStream stream, ExtensionRegistryLite lite) {
        return new TuiTalkingData$TuiViewStatBufferModel(stream, lite, (byte) 0);
    }
}
