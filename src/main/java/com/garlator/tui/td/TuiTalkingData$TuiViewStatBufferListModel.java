package com.garlator.tui.td;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage$Builder;
import com.google.protobuf.GeneratedMessage$BuilderParent;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Message$Builder;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet$Builder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf message with thirteen optional string fields numbered 1 to 13. Each field's presence is
 * one bit of bitField0_, from bit 0 for field 1 up to bit 12 (value 4096) for field 13.
 */
public final class TuiTalkingData$TuiViewStatBufferListModel
        extends GeneratedMessage
        implements TuiTalkingData$TuiViewStatBufferListModelOrBuilder {
    /**
     * Presence bits for the thirteen fields, filled in by the parsing constructor. A field whose
     * bit is clear is left out of both d() and writeTo, even if its value is set.
     */
    int bitField0_;
    public static final int FIELD1_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The getters below swap the held form in place, so any
     * reader must handle both types.
     */
    Object field1_;

    @Override
    public final boolean hasField1() {
        // Tests bit 0 only. A field that was parsed as an empty string still reports true here,
        // while the default "" reports false.
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final String getField1() {
        // Returns the String directly when the field already holds one. Otherwise it decodes the
        // held ByteString.
        Object ref = this.field1_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        // The decoded text replaces the stored bytes only when h() holds on them. Otherwise the
        // bytes are kept and are decoded again on every call.
        if (bytes.h()) {
            this.field1_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField1Bytes() {
        // Converts a held String to UTF-8 once and stores the result. Later byte reads and
        // serialization then reuse the same ByteString.
        Object ref = this.field1_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        // Caching the ByteString is what lets d() and writeTo, which both call this getter, work
        // on identical bytes.
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field1_ = bytes;
        return bytes;
    }

    public static final int FIELD2_FIELD_NUMBER = 2;
    Object field2_;

    @Override
    public final boolean hasField2() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public final String getField2() {
        Object ref = this.field2_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field2_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField2Bytes() {
        Object ref = this.field2_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field2_ = bytes;
        return bytes;
    }

    public static final int FIELD3_FIELD_NUMBER = 3;
    Object field3_;

    @Override
    public final boolean hasField3() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final String getField3() {
        Object ref = this.field3_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field3_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField3Bytes() {
        Object ref = this.field3_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field3_ = bytes;
        return bytes;
    }

    public static final int FIELD4_FIELD_NUMBER = 4;
    Object field4_;

    @Override
    public final boolean hasField4() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public final String getField4() {
        Object ref = this.field4_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field4_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField4Bytes() {
        Object ref = this.field4_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field4_ = bytes;
        return bytes;
    }

    public static final int FIELD5_FIELD_NUMBER = 5;
    Object field5_;

    @Override
    public final boolean hasField5() {
        return (this.bitField0_ & 16) == 16;
    }

    @Override
    public final String getField5() {
        Object ref = this.field5_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field5_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField5Bytes() {
        Object ref = this.field5_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field5_ = bytes;
        return bytes;
    }

    public static final int FIELD6_FIELD_NUMBER = 6;
    Object field6_;

    @Override
    public final boolean hasField6() {
        return (this.bitField0_ & 32) == 32;
    }

    @Override
    public final String getField6() {
        Object ref = this.field6_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field6_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField6Bytes() {
        Object ref = this.field6_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field6_ = bytes;
        return bytes;
    }

    public static final int FIELD7_FIELD_NUMBER = 7;
    Object field7_;

    @Override
    public final boolean hasField7() {
        return (this.bitField0_ & 64) == 64;
    }

    @Override
    public final String getField7() {
        Object ref = this.field7_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field7_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField7Bytes() {
        Object ref = this.field7_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field7_ = bytes;
        return bytes;
    }

    public static final int FIELD8_FIELD_NUMBER = 8;
    Object field8_;

    @Override
    public final boolean hasField8() {
        return (this.bitField0_ & 128) == 128;
    }

    @Override
    public final String getField8() {
        Object ref = this.field8_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field8_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField8Bytes() {
        Object ref = this.field8_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field8_ = bytes;
        return bytes;
    }

    public static final int FIELD9_FIELD_NUMBER = 9;
    Object field9_;

    @Override
    public final boolean hasField9() {
        return (this.bitField0_ & 256) == 256;
    }

    @Override
    public final String getField9() {
        Object ref = this.field9_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field9_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField9Bytes() {
        Object ref = this.field9_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field9_ = bytes;
        return bytes;
    }

    public static final int FIELD10_FIELD_NUMBER = 10;
    Object field10_;

    @Override
    public final boolean hasField10() {
        return (this.bitField0_ & 512) == 512;
    }

    @Override
    public final String getField10() {
        Object ref = this.field10_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field10_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField10Bytes() {
        Object ref = this.field10_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field10_ = bytes;
        return bytes;
    }

    public static final int FIELD11_FIELD_NUMBER = 11;
    Object field11_;

    @Override
    public final boolean hasField11() {
        return (this.bitField0_ & 1024) == 1024;
    }

    @Override
    public final String getField11() {
        Object ref = this.field11_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field11_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField11Bytes() {
        Object ref = this.field11_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field11_ = bytes;
        return bytes;
    }

    public static final int FIELD12_FIELD_NUMBER = 12;
    Object field12_;

    @Override
    public final boolean hasField12() {
        return (this.bitField0_ & 2048) == 2048;
    }

    @Override
    public final String getField12() {
        Object ref = this.field12_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field12_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField12Bytes() {
        Object ref = this.field12_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field12_ = bytes;
        return bytes;
    }

    public static final int FIELD13_FIELD_NUMBER = 13;
    Object field13_;

    @Override
    public final boolean hasField13() {
        return (this.bitField0_ & 4096) == 4096;
    }

    @Override
    public final String getField13() {
        Object ref = this.field13_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String text = bytes.g();
        if (bytes.h()) {
            this.field13_ = text;
        }
        return text;
    }

    @Override
    public final ByteString getField13Bytes() {
        Object ref = this.field13_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.field13_ = bytes;
        return bytes;
    }

    /**
     * Every field starts as the empty string rather than null, so the getters never cast a null
     * reference. The presence bits are not changed here.
     */
    private void initFields() {
        this.field1_ = "";
        this.field2_ = "";
        this.field3_ = "";
        this.field4_ = "";
        this.field5_ = "";
        this.field6_ = "";
        this.field7_ = "";
        this.field8_ = "";
        this.field9_ = "";
        this.field10_ = "";
        this.field11_ = "";
        this.field12_ = "";
        this.field13_ = "";
    }

    /**
     * -1 means not yet computed. The first call to a() stores 1 and returns true, because no field
     * of this message is required.
     */
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * Cached encoded size. -1 means unknown, and d() fills it in once. The message is never
     * changed after it is built, so the cache does not go stale.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public final boolean a() {
        byte b = this.memoizedIsInitialized;
        if (b == -1) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        if (b == (byte) 1) {
            return true;
        }
        return false;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // d() runs first so the size is cached, and the string fields are converted to ByteString,
        // before any bytes are written.
        d();
        // Fields are written in ascending field-number order, from 1 to 13, and only when their
        // presence bit is set. Unknown fields kept from parsing are appended last.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.a(1, getField1Bytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.a(2, getField2Bytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.a(3, getField3Bytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.a(4, getField4Bytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.a(5, getField5Bytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.a(6, getField6Bytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.a(7, getField7Bytes());
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.a(8, getField8Bytes());
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.a(9, getField9Bytes());
        }
        if ((this.bitField0_ & 512) == 512) {
            codedOutputStream.a(10, getField10Bytes());
        }
        if ((this.bitField0_ & 1024) == 1024) {
            codedOutputStream.a(11, getField11Bytes());
        }
        if ((this.bitField0_ & 2048) == 2048) {
            codedOutputStream.a(12, getField12Bytes());
        }
        if ((this.bitField0_ & 4096) == 4096) {
            codedOutputStream.a(13, getField13Bytes());
        }
        this.unknownFields.a(codedOutputStream);
    }

    @Override
    public final int d() {
        // Returns the cached size when it exists. The sum below is computed only once per
        // instance.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Adds the tagged length-delimited size of each present field, then the size of the
        // unknown fields. The total must match exactly what writeTo emits.
        i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i = CodedOutputStream.c(1, getField1Bytes()) + 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            i += CodedOutputStream.c(2, getField2Bytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            i += CodedOutputStream.c(3, getField3Bytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            i += CodedOutputStream.c(4, getField4Bytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            i += CodedOutputStream.c(5, getField5Bytes());
        }
        if ((this.bitField0_ & 32) == 32) {
            i += CodedOutputStream.c(6, getField6Bytes());
        }
        if ((this.bitField0_ & 64) == 64) {
            i += CodedOutputStream.c(7, getField7Bytes());
        }
        if ((this.bitField0_ & 128) == 128) {
            i += CodedOutputStream.c(8, getField8Bytes());
        }
        if ((this.bitField0_ & 256) == 256) {
            i += CodedOutputStream.c(9, getField9Bytes());
        }
        if ((this.bitField0_ & 512) == 512) {
            i += CodedOutputStream.c(10, getField10Bytes());
        }
        if ((this.bitField0_ & 1024) == 1024) {
            i += CodedOutputStream.c(11, getField11Bytes());
        }
        if ((this.bitField0_ & 2048) == 2048) {
            i += CodedOutputStream.c(12, getField12Bytes());
        }
        if ((this.bitField0_ & 4096) == 4096) {
            i += CodedOutputStream.c(13, getField13Bytes());
        }
        i += this.unknownFields.d();
        this.memoizedSerializedSize = i;
        return i;
    }

    private static final long SERIAL_VERSION_UID = 0L;

    @Override
    protected final Object c_() {
        return super.c_();
    }

    /**
     * Shared parser used by every parseFrom overload. It is public and not final, so reassigning
     * it changes how all of those overloads parse.
     */
    public static Parser<TuiTalkingData$TuiViewStatBufferListModel> PARSER = new TuiTalkingData$TuiViewStatBufferListModel$1();

    @Override
    public final Parser<TuiTalkingData$TuiViewStatBufferListModel> k() {
        return PARSER;
    }

    private final UnknownFieldSet unknownFields;

    @Override
    public final UnknownFieldSet b_() {
        return this.unknownFields;
    }

    /**
     * Parsing constructor. It reads tags until it reaches tag 0, which marks the end of input, or
     * until parseUnknownField returns false.
     */
    private TuiTalkingData$TuiViewStatBufferListModel(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set before reading, so any field that is absent from the input stays ""
        // with its presence bit clear.
        initFields();
        UnknownFieldSet$Builder unknownFieldsBuilder = UnknownFieldSet.b();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number times 8 plus wire type 2, which marks a
                // length-delimited value. For example, field 1 gives 1*8+2=10 and field 13 gives
                // 13*8+2=106.
                int tag = codedInputStream.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any tag not handled below, including a known field number sent with a
                    // different wire type, is kept in unknownFields and written back out
                    // unchanged.
                    default:
                        if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                    case 10:
                        // When a field appears more than once, the last value read wins, while its
                        // presence bit simply stays set. The raw ByteString is stored, and
                        // decoding to text waits until a getter is called.
                        this.bitField0_ |= 1;
                        this.field1_ = codedInputStream.j();
                        break;
                    case 18:
                        this.bitField0_ |= 2;
                        this.field2_ = codedInputStream.j();
                        break;
                    case 26:
                        this.bitField0_ |= 4;
                        this.field3_ = codedInputStream.j();
                        break;
                    case 34:
                        this.bitField0_ |= 8;
                        this.field4_ = codedInputStream.j();
                        break;
                    case 42:
                        this.bitField0_ |= 16;
                        this.field5_ = codedInputStream.j();
                        break;
                    case 50:
                        this.bitField0_ |= 32;
                        this.field6_ = codedInputStream.j();
                        break;
                    case 58:
                        this.bitField0_ |= 64;
                        this.field7_ = codedInputStream.j();
                        break;
                    case 66:
                        this.bitField0_ |= 128;
                        this.field8_ = codedInputStream.j();
                        break;
                    case 74:
                        this.bitField0_ |= 256;
                        this.field9_ = codedInputStream.j();
                        break;
                    case 82:
                        this.bitField0_ |= 512;
                        this.field10_ = codedInputStream.j();
                        break;
                    case 90:
                        this.bitField0_ |= 1024;
                        this.field11_ = codedInputStream.j();
                        break;
                    case 98:
                        this.bitField0_ |= 2048;
                        this.field12_ = codedInputStream.j();
                        break;
                    case 106:
                        this.bitField0_ |= 4096;
                        this.field13_ = codedInputStream.j();
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // A partly parsed message is attached to the exception, so callers can inspect
            // whatever fields were read before the failure.
            throw sneakyThrow(e.setUnfinishedMessage(this));
        } catch (IOException e2) {
            // Any other I/O failure is re-raised as an InvalidProtocolBufferException that carries
            // the partial message. sneakyThrow lets this constructor avoid declaring it.
            throw sneakyThrow(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs on both success and failure, so unknownFields, which is final, is always
            // assigned, including on the partial message that is thrown.
            this.unknownFields = unknownFieldsBuilder.b();
            W();
        }
    }

    private static Descriptors$Descriptor getDescriptor() {
        return TuiTalkingData.modelDescriptor;
    }

    @Override
    protected final GeneratedMessage$FieldAccessorTable j() {
        return TuiTalkingData.modelFieldAccessorTable.ensureFieldAccessorsInitialized(TuiTalkingData$TuiViewStatBufferListModel.class,
                TuiTalkingData$TuiViewStatBufferListModel$Builder.class);
    }

    public static TuiTalkingData$TuiViewStatBufferListModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static TuiTalkingData$TuiViewStatBufferListModel getDefaultInstanceHelper() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Message M() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageLite L() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared instance with all fields "" and no presence bits set. It must not be modified, since
     * every caller of getDefaultInstance receives the same object.
     */
    private static final TuiTalkingData$TuiViewStatBufferListModel DEFAULT_INSTANCE = new TuiTalkingData$TuiViewStatBufferListModel();

    static {
        // Fills in the default instance's fields. The no-argument constructor does not call
        // initFields, so without this step the fields would be null.
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Builder path. Only the unknown fields are copied here, and the fields and presence bits are
     * assigned elsewhere.
     */
    private TuiTalkingData$TuiViewStatBufferListModel(GeneratedMessage$Builder<?> builder) {
        super((byte) 0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.b_();
    }

    private TuiTalkingData$TuiViewStatBufferListModel() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.c();
    }

    @Override
    public final Message$Builder H() {
        return toBuilderInternal();
    }

    @Override
    protected final Message$Builder newBuilderForType(GeneratedMessage$BuilderParent builderParent) {
        return new TuiTalkingData$TuiViewStatBufferListModel$Builder(builderParent, (byte) 0);
    }

    /**
     * Every overload below hands off to PARSER. None of them catches the exceptions it throws.
     */
    private static TuiTalkingData$TuiViewStatBufferListModel parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return PARSER.b(byteString);
    }

    private static TuiTalkingData$TuiViewStatBufferListModel parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.b(byteString, extensionRegistryLite);
    }

    private static TuiTalkingData$TuiViewStatBufferListModel parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.b(data);
    }

    private static TuiTalkingData$TuiViewStatBufferListModel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.b(data, extensionRegistryLite);
    }

    private static TuiTalkingData$TuiViewStatBufferListModel parseFrom(InputStream inputStream)
            throws InvalidProtocolBufferException {
        return PARSER.d(inputStream);
    }

    private static TuiTalkingData$TuiViewStatBufferListModel parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.d(inputStream, extensionRegistryLite);
    }

    /**
     * Delimited variants read a length prefix first, so several messages can be read one after
     * another from the same stream.
     */
    private static TuiTalkingData$TuiViewStatBufferListModel parseDelimitedFrom(InputStream inputStream)
            throws InvalidProtocolBufferException {
        return PARSER.b(inputStream);
    }

    private static TuiTalkingData$TuiViewStatBufferListModel parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.b(inputStream, extensionRegistryLite);
    }

    private static TuiTalkingData$TuiViewStatBufferListModel parseFrom(CodedInputStream codedInputStream)
            throws InvalidProtocolBufferException {
        return PARSER.b(codedInputStream);
    }

    private static TuiTalkingData$TuiViewStatBufferListModel parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.a(codedInputStream, extensionRegistryLite);
    }

    @Override
    public final Message$Builder I() {
        return TuiTalkingData$TuiViewStatBufferListModel$Builder.access$2400();
    }

    @Override
    public final MessageLite$Builder J() {
        return toBuilderInternal();
    }

    @Override
    public final MessageLite$Builder K() {
        return TuiTalkingData$TuiViewStatBufferListModel$Builder.access$2400();
    }

    public static TuiTalkingData$TuiViewStatBufferListModel$Builder newBuilder() {
        return TuiTalkingData$TuiViewStatBufferListModel$Builder.access$2400();
    }

    private static TuiTalkingData$TuiViewStatBufferListModel$Builder newBuilderInternal() {
        return TuiTalkingData$TuiViewStatBufferListModel$Builder.access$2400();
    }

    private static TuiTalkingData$TuiViewStatBufferListModel$Builder newBuilder(TuiTalkingData$TuiViewStatBufferListModel model) {
        // Copies every field of the given message into a new builder.
        return TuiTalkingData$TuiViewStatBufferListModel$Builder.access$2400().mergeFrom(model);
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder toBuilderInternal() {
        return TuiTalkingData$TuiViewStatBufferListModel$Builder.access$2400().mergeFrom(this);
    }

    private static TuiTalkingData$TuiViewStatBufferListModel$Builder newBuilderWithParent(GeneratedMessage$BuilderParent builderParent) {
        return new TuiTalkingData$TuiViewStatBufferListModel$Builder(builderParent, (byte) 0);
    }

    /**
     * Package-visible bridge that lets the parser class reach the private parsing constructor. The
     * byte argument is ignored.
     */
    TuiTalkingData$TuiViewStatBufferListModel(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, byte marker) {
        this(codedInputStream, extensionRegistryLite);
    }

    TuiTalkingData$TuiViewStatBufferListModel(GeneratedMessage$Builder builder, byte marker) {
        this(builder);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
