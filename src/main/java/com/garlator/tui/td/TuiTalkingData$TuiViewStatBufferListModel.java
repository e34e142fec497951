/*
 * Holds one immutable protobuf record of thirteen optional strings. The record is read from the
 * wire by the parsing constructor or filled by a builder, and written back by writeTo. The get,
 * has, write and size steps for a field all test that field's one bit in bitField0_. Each string
 * slot holds either a String or a ByteString and switches lazily to the other form when that form
 * is first asked for, caching it in place. Serialized size and the initialized flag are computed
 * once and memoized, and the shared default instance has every field empty and no bit set.
 */
package com.garlator.tui.td;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf message (protobuf-java 2.6) with thirteen optional string fields numbered 1 to 13: one
 * view record. Each field's presence is one bit of bitField0_, from bit 0 for field 1 up to bit 12
 * (value 4096) for field 13.
 */
public final class TuiTalkingData$TuiViewStatBufferListModel extends GeneratedMessage implements TuiTalkingData$TuiViewStatBufferListModelOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Created in the static initializer and returned by both getDefaultInstance and
     * getDefaultInstanceForType.
     */
    private static final TuiTalkingData$TuiViewStatBufferListModel DEFAULT_INSTANCE;
    /**
     * Every static parseFrom and parseDelimitedFrom overload below delegates to this parser.
     */
    public static final Parser<TuiTalkingData$TuiViewStatBufferListModel> PARSER = new TuiTalkingData$TuiViewStatBufferListModel$1();

    /**
     * Holds the wire fields this message does not define, so that writeTo and getSerializedSize
     * emit them again.
     */
    private final UnknownFieldSet unknownFields;
    /**
     * In this class only the parsing constructor sets bits here. A clear bit makes writeTo and
     * getSerializedSize skip the field even when its slot holds text.
     */
    int bitField0_;
    /**
     * -1 means not yet computed, 1 means true and 0 means false; isInitialized only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs. Caching holds because the field text never changes
     * after construction; the getters' byte/String swaps keep the same content.
     */
    private int memoizedSize = -1;

    TuiTalkingData$TuiViewStatBufferListModel(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Only the unknown fields are taken from the builder here. The field slots and bitField0_
        // stay null and 0 unless code in this package assigns them afterwards.
        this.unknownFields = builder.getUnknownFields();
    }

    private TuiTalkingData$TuiViewStatBufferListModel(boolean noInit) {
        // Leaves every slot null and bitField0_ zero; the static initializer, its only caller,
        // runs initFields right after.
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /** The parsing constructor; fields it does not know are kept as unknown fields. */
    TuiTalkingData$TuiViewStatBufferListModel(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
        // Starts every slot at "" so a field absent from the input reads as empty while its
        // presence bit stays clear.
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type, and all thirteen fields use wire type
                // 2 (length-delimited), so field 1 gives 10 and field 13 gives 13*8+2 = 106.
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // If the same field occurs twice, the later bytes replace the earlier ones
                        // and the bit is simply set again.
                        bitField0_ |= 0x1;
                        // Stored as a raw ByteString; decoding to String waits until getField1 is
                        // called.
                        field1_ = input.readBytes();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x2;
                        field2_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        bitField0_ |= 0x4;
                        field3_ = input.readBytes();
                        break;
                    }
                    case 34: {
                        bitField0_ |= 0x8;
                        field4_ = input.readBytes();
                        break;
                    }
                    case 42: {
                        bitField0_ |= 0x10;
                        field5_ = input.readBytes();
                        break;
                    }
                    case 50: {
                        bitField0_ |= 0x20;
                        field6_ = input.readBytes();
                        break;
                    }
                    case 58: {
                        bitField0_ |= 0x40;
                        field7_ = input.readBytes();
                        break;
                    }
                    case 66: {
                        bitField0_ |= 0x80;
                        field8_ = input.readBytes();
                        break;
                    }
                    case 74: {
                        bitField0_ |= 0x100;
                        field9_ = input.readBytes();
                        break;
                    }
                    case 82: {
                        bitField0_ |= 0x200;
                        field10_ = input.readBytes();
                        break;
                    }
                    case 90: {
                        bitField0_ |= 0x400;
                        field11_ = input.readBytes();
                        break;
                    }
                    case 98: {
                        bitField0_ |= 0x800;
                        field12_ = input.readBytes();
                        break;
                    }
                    case 106: {
                        bitField0_ |= 0x1000;
                        field13_ = input.readBytes();
                        break;
                    }
                    default: {
                        // Any other tag is copied into the unknown set, including a known field
                        // number with a different wire type. A false return (an end-group tag)
                        // ends the loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so that callers can see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are rewrapped as protocol errors that carry the same partial
            // message.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a partial message also carries the unknown
            // fields gathered so far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    static {
        // Built with the no-init constructor; initFields then puts "" in every slot and leaves all
        // presence bits clear.
        DEFAULT_INSTANCE = new TuiTalkingData$TuiViewStatBufferListModel(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static TuiTalkingData$TuiViewStatBufferListModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferListModel getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static Descriptors.Descriptor getDescriptor() {
        return TuiTalkingData.modelDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors for this class and its builder on the first call; later
        // calls reuse the same table.
        return TuiTalkingData.modelFieldAccessorTable.ensureFieldAccessorsInitialized(TuiTalkingData$TuiViewStatBufferListModel.class, TuiTalkingData$TuiViewStatBufferListModel$Builder.class);
    }

    @Override
    public Parser<TuiTalkingData$TuiViewStatBufferListModel> getParserForType() {
        return PARSER;
    }

    public static final int FIELD1_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString with the same text, and the getters swap the form in
     * place; every fieldN_ slot below follows this pattern.
     */
    Object field1_;

    public boolean hasField1() {
        // Presence is separate from value. A field parsed with an empty string has its bit set and
        // returns "", and an unset field also returns "".
        return (bitField0_ & 0x1) == 0x1;
    }

    public String getField1() {
        // Returns a cached String at once. Otherwise it decodes the bytes and caches the String
        // only when they are valid UTF-8. Invalid bytes are therefore kept for getField1Bytes and
        // decoded again on every call.
        Object ref = field1_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field1_ = s;
        }
        return s;
    }

    public ByteString getField1Bytes() {
        Object ref = field1_;
        // Encodes the String once and caches the bytes, so repeated size and write passes reuse
        // them; a later getField1 decodes and swaps back to a String.
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field1_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD2_FIELD_NUMBER = 2;
    Object field2_;

    public boolean hasField2() {
        return (bitField0_ & 0x2) == 0x2;
    }

    public String getField2() {
        Object ref = field2_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field2_ = s;
        }
        return s;
    }

    public ByteString getField2Bytes() {
        Object ref = field2_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field2_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD3_FIELD_NUMBER = 3;
    Object field3_;

    public boolean hasField3() {
        return (bitField0_ & 0x4) == 0x4;
    }

    public String getField3() {
        Object ref = field3_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field3_ = s;
        }
        return s;
    }

    public ByteString getField3Bytes() {
        Object ref = field3_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field3_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD4_FIELD_NUMBER = 4;
    Object field4_;

    public boolean hasField4() {
        return (bitField0_ & 0x8) == 0x8;
    }

    public String getField4() {
        Object ref = field4_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field4_ = s;
        }
        return s;
    }

    public ByteString getField4Bytes() {
        Object ref = field4_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field4_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD5_FIELD_NUMBER = 5;
    Object field5_;

    public boolean hasField5() {
        return (bitField0_ & 0x10) == 0x10;
    }

    public String getField5() {
        Object ref = field5_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field5_ = s;
        }
        return s;
    }

    public ByteString getField5Bytes() {
        Object ref = field5_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field5_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD6_FIELD_NUMBER = 6;
    Object field6_;

    public boolean hasField6() {
        return (bitField0_ & 0x20) == 0x20;
    }

    public String getField6() {
        Object ref = field6_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field6_ = s;
        }
        return s;
    }

    public ByteString getField6Bytes() {
        Object ref = field6_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field6_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD7_FIELD_NUMBER = 7;
    Object field7_;

    public boolean hasField7() {
        return (bitField0_ & 0x40) == 0x40;
    }

    public String getField7() {
        Object ref = field7_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field7_ = s;
        }
        return s;
    }

    public ByteString getField7Bytes() {
        Object ref = field7_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field7_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD8_FIELD_NUMBER = 8;
    Object field8_;

    public boolean hasField8() {
        return (bitField0_ & 0x80) == 0x80;
    }

    public String getField8() {
        Object ref = field8_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field8_ = s;
        }
        return s;
    }

    public ByteString getField8Bytes() {
        Object ref = field8_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field8_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD9_FIELD_NUMBER = 9;
    Object field9_;

    public boolean hasField9() {
        return (bitField0_ & 0x100) == 0x100;
    }

    public String getField9() {
        Object ref = field9_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field9_ = s;
        }
        return s;
    }

    public ByteString getField9Bytes() {
        Object ref = field9_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field9_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD10_FIELD_NUMBER = 10;
    Object field10_;

    public boolean hasField10() {
        return (bitField0_ & 0x200) == 0x200;
    }

    public String getField10() {
        Object ref = field10_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field10_ = s;
        }
        return s;
    }

    public ByteString getField10Bytes() {
        Object ref = field10_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field10_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD11_FIELD_NUMBER = 11;
    Object field11_;

    public boolean hasField11() {
        return (bitField0_ & 0x400) == 0x400;
    }

    public String getField11() {
        Object ref = field11_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field11_ = s;
        }
        return s;
    }

    public ByteString getField11Bytes() {
        Object ref = field11_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field11_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD12_FIELD_NUMBER = 12;
    Object field12_;

    public boolean hasField12() {
        return (bitField0_ & 0x800) == 0x800;
    }

    public String getField12() {
        Object ref = field12_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field12_ = s;
        }
        return s;
    }

    public ByteString getField12Bytes() {
        Object ref = field12_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field12_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int FIELD13_FIELD_NUMBER = 13;
    /**
     * The last slot; its bit, 0x1000, is the highest one any method here tests.
     */
    Object field13_;

    public boolean hasField13() {
        return (bitField0_ & 0x1000) == 0x1000;
    }

    public String getField13() {
        Object ref = field13_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            field13_ = s;
        }
        return s;
    }

    public ByteString getField13Bytes() {
        Object ref = field13_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field13_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Resets only the slots and leaves bitField0_ alone, which is why it runs before any bit is
     * set.
     */
    private void initFields() {
        field1_ = "";
        field2_ = "";
        field3_ = "";
        field4_ = "";
        field5_ = "";
        field6_ = "";
        field7_ = "";
        field8_ = "";
        field9_ = "";
        field10_ = "";
        field11_ = "";
        field12_ = "";
        field13_ = "";
    }

    @Override
    public final boolean isInitialized() {
        // After the first call, returns the cached answer.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // No field is required, so every instance counts as initialized.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills memoizedSize before writing; the returned value is not used here.
        getSerializedSize();
        // Fields go out in ascending field-number order, each only if its bit is set.
        if ((bitField0_ & 0x1) == 0x1) {
            // As a side effect, getField1Bytes may replace a String slot with its encoded bytes.
            output.writeBytes(1, getField1Bytes());
        }
        if ((bitField0_ & 0x2) == 0x2) {
            output.writeBytes(2, getField2Bytes());
        }
        if ((bitField0_ & 0x4) == 0x4) {
            output.writeBytes(3, getField3Bytes());
        }
        if ((bitField0_ & 0x8) == 0x8) {
            output.writeBytes(4, getField4Bytes());
        }
        if ((bitField0_ & 0x10) == 0x10) {
            output.writeBytes(5, getField5Bytes());
        }
        if ((bitField0_ & 0x20) == 0x20) {
            output.writeBytes(6, getField6Bytes());
        }
        if ((bitField0_ & 0x40) == 0x40) {
            output.writeBytes(7, getField7Bytes());
        }
        if ((bitField0_ & 0x80) == 0x80) {
            output.writeBytes(8, getField8Bytes());
        }
        if ((bitField0_ & 0x100) == 0x100) {
            output.writeBytes(9, getField9Bytes());
        }
        if ((bitField0_ & 0x200) == 0x200) {
            output.writeBytes(10, getField10Bytes());
        }
        if ((bitField0_ & 0x400) == 0x400) {
            output.writeBytes(11, getField11Bytes());
        }
        if ((bitField0_ & 0x800) == 0x800) {
            output.writeBytes(12, getField12Bytes());
        }
        if ((bitField0_ & 0x1000) == 0x1000) {
            output.writeBytes(13, getField13Bytes());
        }
        // Unknown fields are written after all thirteen known ones, wherever they appeared in the
        // input.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Cached after the first call, because the message content does not change afterwards.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int size = 0;
        if ((bitField0_ & 0x1) == 0x1) {
            // computeBytesSize counts the tag, the length prefix and the payload, so a 5-byte
            // field 1 value costs 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeBytesSize(1, getField1Bytes());
        }
        if ((bitField0_ & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, getField2Bytes());
        }
        if ((bitField0_ & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, getField3Bytes());
        }
        if ((bitField0_ & 0x8) == 0x8) {
            size += CodedOutputStream.computeBytesSize(4, getField4Bytes());
        }
        if ((bitField0_ & 0x10) == 0x10) {
            size += CodedOutputStream.computeBytesSize(5, getField5Bytes());
        }
        if ((bitField0_ & 0x20) == 0x20) {
            size += CodedOutputStream.computeBytesSize(6, getField6Bytes());
        }
        if ((bitField0_ & 0x40) == 0x40) {
            size += CodedOutputStream.computeBytesSize(7, getField7Bytes());
        }
        if ((bitField0_ & 0x80) == 0x80) {
            size += CodedOutputStream.computeBytesSize(8, getField8Bytes());
        }
        if ((bitField0_ & 0x100) == 0x100) {
            size += CodedOutputStream.computeBytesSize(9, getField9Bytes());
        }
        if ((bitField0_ & 0x200) == 0x200) {
            size += CodedOutputStream.computeBytesSize(10, getField10Bytes());
        }
        if ((bitField0_ & 0x400) == 0x400) {
            size += CodedOutputStream.computeBytesSize(11, getField11Bytes());
        }
        if ((bitField0_ & 0x800) == 0x800) {
            size += CodedOutputStream.computeBytesSize(12, getField12Bytes());
        }
        if ((bitField0_ & 0x1000) == 0x1000) {
            // Field 13's tag, 106, is below 128, so like every tag here it fits in one varint
            // byte.
            size += CodedOutputStream.computeBytesSize(13, getField13Bytes());
        }
        // Adds the bytes that writeTo will emit for the unknown fields.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        // Lets the superclass choose the replacement object that Java serialization writes.
        return super.writeReplace();
    }

    public static TuiTalkingData$TuiViewStatBufferListModel parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Parses one complete message; input that ends mid-field fails with
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static TuiTalkingData$TuiViewStatBufferListModel parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TuiTalkingData$TuiViewStatBufferListModel parseFrom(InputStream input) throws IOException {
        // Reads the stream to its end as a single message.
        return PARSER.parseFrom(input);
    }

    public static TuiTalkingData$TuiViewStatBufferListModel parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length, then exactly that many bytes, so several messages can share one
        // stream. Returns null when the stream is already at its end.
        return PARSER.parseDelimitedFrom(input);
    }

    public static TuiTalkingData$TuiViewStatBufferListModel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static TuiTalkingData$TuiViewStatBufferListModel$Builder newBuilder() {
        // A fresh builder with no fields set.
        return TuiTalkingData$TuiViewStatBufferListModel$Builder.create();
    }

    public static TuiTalkingData$TuiViewStatBufferListModel$Builder newBuilder(TuiTalkingData$TuiViewStatBufferListModel prototype) {
        // Copies the set fields of prototype into a new builder through mergeFrom.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferListModel$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferListModel$Builder toBuilder() {
        // A builder preloaded with this message's values.
        return newBuilder(this);
    }

    /** The builder reports its changes to the given parent (a builder holding this message). */
    /**
     * The parent type as the builder (not a subclass of GeneratedMessage) can name it.
     */
    interface Parent extends GeneratedMessage.BuilderParent {
    }

    /** The builder reports its changes to the given parent (a builder holding this message). */
    @Override
    protected TuiTalkingData$TuiViewStatBufferListModel$Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        // Wraps the given parent so the builder receives the Parent type; each markDirty call is
        // forwarded unchanged to parent.
        return new TuiTalkingData$TuiViewStatBufferListModel$Builder(new Parent() {
            @Override
            public void markDirty() {
                parent.markDirty();
            }
        });
    }
}
