/*
 * Holds one immutable protocol buffer message with two optional string fields and a repeated list
 * of nested list-model messages, and converts it to and from the wire format. Bytes come in
 * through PARSER and the static parseFrom helpers, which run the parsing constructor. Values go
 * out through writeTo, which relies on getSerializedSize to fill its size cache first. Each string
 * field holds either a String or a ByteString and switches form lazily in its getters. The message
 * exposes no setters, so changes go through a builder made by newBuilder or toBuilder.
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
 * Protobuf message (protobuf-java 2.6) with optional string fields key (1) and value (2) and a
 * repeated list of TuiTalkingData$TuiViewStatBufferListModel entries (3). Instances come from the builder, from PARSER, or are the shared
 * default instance.
 */
public final class TuiTalkingData$TuiViewStatBufferModel extends GeneratedMessage implements TuiTalkingData$TuiViewStatBufferModelOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Built once at class load and returned by both getDefaultInstance and
     * getDefaultInstanceForType.
     */
    private static final TuiTalkingData$TuiViewStatBufferModel DEFAULT_INSTANCE;
    public static final Parser<TuiTalkingData$TuiViewStatBufferModel> PARSER = new TuiTalkingData$TuiViewStatBufferModel$1();

    private final UnknownFieldSet unknownFields;
    /**
     * Has-bits: 0x1 marks key as present and 0x2 marks value as present. writeTo and
     * getSerializedSize emit a string field only when its bit is on, so a key parsed as an empty
     * string is still written back.
     */
    int bitField0_;
    /**
     * -1 means the check has not run yet; 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Byte count cached by getSerializedSize, -1 until first computed; caching holds because the
     * field values do not change after construction.
     */
    private int memoizedSize = -1;

    TuiTalkingData$TuiViewStatBufferModel(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance; it skips field defaults, which the static block then
     * sets with initFields.
     */
    private TuiTalkingData$TuiViewStatBufferModel(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * The parsing constructor. The list is created on the first element only, and sealed at the
     * end, so the message never exposes a mutable list.
     */
    TuiTalkingData$TuiViewStatBufferModel(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused)
            throws InvalidProtocolBufferException {
        // Starting from the defaults makes fields absent from the input read as empty strings and
        // an empty list.
        initFields();
        // Bit 0x4 records that buffers_ has been replaced by a fresh ArrayList during this parse.
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        done = true;
                        break;
                    // A tag is the field number shifted left three bits plus wire type 2
                    // (length-delimited): (1 << 3) | 2 = 10 for key, 18 for value and 26 for
                    // buffers.
                    case 10: {
                        bitField0_ |= 0x1;
                        // Kept as raw bytes; getKey decodes them to a String on first read.
                        key_ = input.readBytes();
                        break;
                    }
                    case 18: {
                        bitField0_ |= 0x2;
                        value_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        // The first buffers element swaps the shared empty list for a growable
                        // one; later elements append, so repeated entries keep their wire order.
                        if ((mutableBits & 0x4) != 0x4) {
                            buffers_ = new ArrayList<TuiTalkingData$TuiViewStatBufferListModel>();
                            mutableBits |= 0x4;
                        }
                        buffers_.add(input.readMessage(TuiTalkingData$TuiViewStatBufferListModel.PARSER, extensionRegistry));
                        break;
                    }
                    default: {
                        // Unrecognised fields go into unknownFieldsBuilder so they survive
                        // re-serialization; a false return (an end-group tag) ends the loop.
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so callers can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even an unfinished message carries a read-only
            // list and the unknown fields collected so far.
            if ((mutableBits & 0x4) == 0x4) {
                buffers_ = Collections.unmodifiableList(buffers_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    static {
        DEFAULT_INSTANCE = new TuiTalkingData$TuiViewStatBufferModel(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static TuiTalkingData$TuiViewStatBufferModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferModel getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public static Descriptors.Descriptor getDescriptor() {
        return TuiTalkingData.listDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return TuiTalkingData.listFieldAccessorTable.ensureFieldAccessorsInitialized(TuiTalkingData$TuiViewStatBufferModel.class, TuiTalkingData$TuiViewStatBufferModel$Builder.class);
    }

    @Override
    public Parser<TuiTalkingData$TuiViewStatBufferModel> getParserForType() {
        return PARSER;
    }

    public static final int KEY_FIELD_NUMBER = 1;
    Object key_;

    public boolean hasKey() {
        return (bitField0_ & 0x1) == 0x1;
    }

    /**
     * Returns the cached String or decodes the ByteString. The decoded String replaces the bytes
     * only when they are valid UTF-8, so malformed bytes stay intact for writeTo.
     */
    public String getKey() {
        Object ref = key_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            key_ = s;
        }
        return s;
    }

    /**
     * Encodes a String to UTF-8 and caches the ByteString in its place, so key_ may hold either
     * type at any moment.
     */
    public ByteString getKeyBytes() {
        Object ref = key_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            key_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    Object value_;

    public boolean hasValue() {
        return (bitField0_ & 0x2) == 0x2;
    }

    /**
     * Same lazy conversion as getKey, applied to value_.
     */
    public String getValue() {
        Object ref = value_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String s = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            value_ = s;
        }
        return s;
    }

    public ByteString getValueBytes() {
        Object ref = value_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            value_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public static final int BUFFERS_FIELD_NUMBER = 3;
    List<TuiTalkingData$TuiViewStatBufferListModel> buffers_;

    /**
     * Returns the list itself, which after parsing is either unmodifiable or the shared empty
     * list.
     */
    public List<TuiTalkingData$TuiViewStatBufferListModel> getBuffersList() {
        return buffers_;
    }

    public List<? extends TuiTalkingData$TuiViewStatBufferListModelOrBuilder> getBuffersOrBuilderList() {
        return buffers_;
    }

    public int getBuffersCount() {
        return buffers_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getBuffersCount() - 1.
     */
    public TuiTalkingData$TuiViewStatBufferListModel getBuffers(int index) {
        return buffers_.get(index);
    }

    public TuiTalkingData$TuiViewStatBufferListModelOrBuilder getBuffersOrBuilder(int index) {
        return buffers_.get(index);
    }

    /** Defaults: "" for both strings and an empty list; the has-bits stay clear. */
    private void initFields() {
        key_ = "";
        value_ = "";
        buffers_ = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        // No required fields are checked, so the first call records 1 and every call returns true.
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and caches sizes first, including the nested message sizes that writeMessage
        // uses as length prefixes.
        getSerializedSize();
        if ((bitField0_ & 0x1) == 0x1) {
            output.writeBytes(1, getKeyBytes());
        }
        if ((bitField0_ & 0x2) == 0x2) {
            output.writeBytes(2, getValueBytes());
        }
        // Each element becomes its own field-3 entry, written in list order.
        for (int i = 0; i < buffers_.size(); i++) {
            output.writeMessage(3, buffers_.get(i));
        }
        // Unknown fields kept from parsing are written last, after the known ones.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Example: key "ab" with its bit set adds 1 tag byte + 1 length byte + 2 data bytes = 4,
        // and an empty buffers list adds nothing.
        int size = 0;
        if ((bitField0_ & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
        }
        if ((bitField0_ & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, getValueBytes());
        }
        for (int i = 0; i < buffers_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, buffers_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static TuiTalkingData$TuiViewStatBufferModel parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TuiTalkingData$TuiViewStatBufferModel parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TuiTalkingData$TuiViewStatBufferModel parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
    }

    public static TuiTalkingData$TuiViewStatBufferModel parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first, then parses that many bytes as one message.
        return PARSER.parseDelimitedFrom(input);
    }

    public static TuiTalkingData$TuiViewStatBufferModel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static TuiTalkingData$TuiViewStatBufferModel$Builder newBuilder() {
        return TuiTalkingData$TuiViewStatBufferModel$Builder.create();
    }

    public static TuiTalkingData$TuiViewStatBufferModel$Builder newBuilder(TuiTalkingData$TuiViewStatBufferModel prototype) {
        // Starts from an empty builder and merges the prototype's fields into it.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferModel$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferModel$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * The parent type as the builder (not a subclass of GeneratedMessage) can name it.
     */
    interface Parent extends GeneratedMessage.BuilderParent {
    }

    /** The builder reports its changes to the given parent (a builder holding this message). */
    @Override
    protected TuiTalkingData$TuiViewStatBufferModel$Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        // The anonymous Parent forwards markDirty to the given parent, so edits in the nested
        // builder flag the enclosing builder as changed.
        return new TuiTalkingData$TuiViewStatBufferModel$Builder(new Parent() {
            @Override
            public void markDirty() {
                parent.markDirty();
            }
        });
    }
}
