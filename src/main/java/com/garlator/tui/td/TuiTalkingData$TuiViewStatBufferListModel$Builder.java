/*
 * Accumulates the thirteen string values of a TuiTalkingData$TuiViewStatBufferListModel in a
 * mutable protobuf builder and turns them into a message. Each value lives in an Object slot that
 * holds either a String or a ByteString, converted lazily and cached by whichever getter asks. One
 * int, bitField0_, records which values have been set, with field n using bit 1 << (n - 1). The
 * per-field setters and clear methods, and the typed merge, update those bits together with the
 * slots and call onChanged; buildPartial then copies the slots and the set bits into a new
 * message. Input arrives through the setters, through merging another message, or through parsing
 * a coded stream, which merges whatever was read even when parsing fails.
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
 * Builder of TuiTalkingData$TuiViewStatBufferListModel; set fields, then build().
 */
public final class TuiTalkingData$TuiViewStatBufferListModel$Builder extends GeneratedMessage.Builder<TuiTalkingData$TuiViewStatBufferListModel$Builder>
        implements TuiTalkingData$TuiViewStatBufferListModelOrBuilder {
    /**
     * Presence mask for the thirteen values, from bit 0x1 for field1 to bit 0x1000 for field13;
     * for example, after setField1 and setField13 on a fresh builder it is 0x1001. Only these
     * bits, not the slot contents, decide what the has-methods report and which presence bits
     * buildPartial passes on.
     */
    private int bitField0_;

    /**
     * Used by create(); the builder starts with no parent, every slot at its initializer value and
     * no presence bits.
     */
    TuiTalkingData$TuiViewStatBufferListModel$Builder() {
    }

    /**
     * Hands the parent to the base class so that the onChanged calls made by setters and merges
     * can reach it.
     */
    TuiTalkingData$TuiViewStatBufferListModel$Builder(TuiTalkingData$TuiViewStatBufferListModel.Parent parent) {
        super(parent);
    }

    /**
     * clone() obtains its fresh builder here.
     */
    static TuiTalkingData$TuiViewStatBufferListModel$Builder create() {
        return new TuiTalkingData$TuiViewStatBufferListModel$Builder();
    }

    /**
     * Static route to the same descriptor that getDescriptorForType returns; both read
     * TuiTalkingData.modelDescriptor.
     */
    public static Descriptors.Descriptor getDescriptor() {
        return TuiTalkingData.modelDescriptor;
    }

    /**
     * Binds the shared accessor table to this message and builder class pair, so reflective field
     * access through the base class can find the typed accessors. ensureFieldAccessorsInitialized
     * runs on every request.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return TuiTalkingData.modelFieldAccessorTable.ensureFieldAccessorsInitialized(TuiTalkingData$TuiViewStatBufferListModel.class, TuiTalkingData$TuiViewStatBufferListModel$Builder.class);
    }

    /**
     * Lets the base class clear its own state, then returns all thirteen slots to their
     * initializer value and zeroes the mask. Resetting the mask matters: without it, the
     * has-methods would keep reporting values that are no longer there.
     */
    @Override
    public TuiTalkingData$TuiViewStatBufferListModel$Builder clear() {
        super.clear();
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
        bitField0_ = 0;
        return this;
    }

    /**
     * Copies by round trip: buildPartial snapshots this builder into a message, and a fresh
     * builder merges it back. That merge copies only fields whose presence bit is set, and it
     * carries unknown fields over through mergeUnknownFields.
     */
    @Override
    public TuiTalkingData$TuiViewStatBufferListModel$Builder clone() {
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return TuiTalkingData.modelDescriptor;
    }

    /**
     * This shared instance is also the one the typed mergeFrom compares against by identity.
     */
    @Override
    public TuiTalkingData$TuiViewStatBufferListModel getDefaultInstanceForType() {
        return TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance();
    }

    /**
     * Same as buildPartial, plus a check of the resulting message's isInitialized; if that check
     * fails, the built message is wrapped in the thrown exception instead of being returned.
     */
    @Override
    public TuiTalkingData$TuiViewStatBufferListModel build() {
        TuiTalkingData$TuiViewStatBufferListModel result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Copies every slot into the new message whether or not its bit is set, handing over each
     * value as stored, String or ByteString, without conversion. Presence is passed on separately,
     * by rebuilding the mask bit by bit into to.
     */
    @Override
    public TuiTalkingData$TuiViewStatBufferListModel buildPartial() {
        TuiTalkingData$TuiViewStatBufferListModel result = new TuiTalkingData$TuiViewStatBufferListModel(this);
        // from is read once and to starts empty; for example, with from = 0x44 (field3 and field7
        // set), the tests below leave to = 0x44, and every other field reaches the message
        // unflagged.
        int from = bitField0_;
        int to = 0;
        if ((from & 0x1) == 0x1) {
            to |= 0x1;
        }
        // Assigned even when bit 0x1 is clear, so the message always receives the slot's current
        // content.
        result.field1_ = field1_;
        if ((from & 0x2) == 0x2) {
            to |= 0x2;
        }
        result.field2_ = field2_;
        if ((from & 0x4) == 0x4) {
            to |= 0x4;
        }
        result.field3_ = field3_;
        if ((from & 0x8) == 0x8) {
            to |= 0x8;
        }
        result.field4_ = field4_;
        if ((from & 0x10) == 0x10) {
            to |= 0x10;
        }
        result.field5_ = field5_;
        if ((from & 0x20) == 0x20) {
            to |= 0x20;
        }
        result.field6_ = field6_;
        if ((from & 0x40) == 0x40) {
            to |= 0x40;
        }
        result.field7_ = field7_;
        if ((from & 0x80) == 0x80) {
            to |= 0x80;
        }
        result.field8_ = field8_;
        if ((from & 0x100) == 0x100) {
            to |= 0x100;
        }
        result.field9_ = field9_;
        if ((from & 0x200) == 0x200) {
            to |= 0x200;
        }
        result.field10_ = field10_;
        if ((from & 0x400) == 0x400) {
            to |= 0x400;
        }
        result.field11_ = field11_;
        if ((from & 0x800) == 0x800) {
            to |= 0x800;
        }
        result.field12_ = field12_;
        if ((from & 0x1000) == 0x1000) {
            to |= 0x1000;
        }
        result.field13_ = field13_;
        // The translated mask is stored only after all thirteen slots are in place.
        result.bitField0_ = to;
        // Tells the base class that a message has been built from this builder.
        onBuilt();
        return result;
    }

    /**
     * Dispatches on the runtime type: a message of this model type goes to the typed merge below,
     * and anything else goes to the base class's generic merge, which works through descriptors.
     */
    @Override
    public TuiTalkingData$TuiViewStatBufferListModel$Builder mergeFrom(Message other) {
        if (other instanceof TuiTalkingData$TuiViewStatBufferListModel) {
            return mergeFrom((TuiTalkingData$TuiViewStatBufferListModel) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /** Fields set in other overwrite the ones here; unset ones are left alone. */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder mergeFrom(TuiTalkingData$TuiViewStatBufferListModel other) {
        // Identity check against the shared default instance: merging it would change nothing, so
        // the method returns before touching any bit, any slot or the unknown fields.
        if (other == TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance()) {
            return this;
        }
        // Each block ORs one bit into the mask and takes the other message's value in ByteString
        // form, so a merge never decodes UTF-8. For example, with only field3 and field7 present
        // in other, a fresh builder ends with bitField0_ = 0x44 after two onChanged calls.
        if (other.hasField1()) {
            bitField0_ |= 0x1;
            field1_ = other.getField1Bytes();
            onChanged();
        }
        if (other.hasField2()) {
            bitField0_ |= 0x2;
            field2_ = other.getField2Bytes();
            onChanged();
        }
        if (other.hasField3()) {
            bitField0_ |= 0x4;
            field3_ = other.getField3Bytes();
            onChanged();
        }
        if (other.hasField4()) {
            bitField0_ |= 0x8;
            field4_ = other.getField4Bytes();
            onChanged();
        }
        if (other.hasField5()) {
            bitField0_ |= 0x10;
            field5_ = other.getField5Bytes();
            onChanged();
        }
        if (other.hasField6()) {
            bitField0_ |= 0x20;
            field6_ = other.getField6Bytes();
            onChanged();
        }
        if (other.hasField7()) {
            bitField0_ |= 0x40;
            field7_ = other.getField7Bytes();
            onChanged();
        }
        if (other.hasField8()) {
            bitField0_ |= 0x80;
            field8_ = other.getField8Bytes();
            onChanged();
        }
        if (other.hasField9()) {
            bitField0_ |= 0x100;
            field9_ = other.getField9Bytes();
            onChanged();
        }
        if (other.hasField10()) {
            bitField0_ |= 0x200;
            field10_ = other.getField10Bytes();
            onChanged();
        }
        if (other.hasField11()) {
            bitField0_ |= 0x400;
            field11_ = other.getField11Bytes();
            onChanged();
        }
        if (other.hasField12()) {
            bitField0_ |= 0x800;
            field12_ = other.getField12Bytes();
            onChanged();
        }
        if (other.hasField13()) {
            bitField0_ |= 0x1000;
            field13_ = other.getField13Bytes();
            onChanged();
        }
        // Unknown fields of other are merged last, after the known ones, by the base class.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * Always true, so no check on the builder side stops build(); whether build() throws depends
     * only on the built message's own isInitialized.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Parses a message from the stream with PARSER and then merges it into this builder. If
     * parsing fails, the partly read message carried by the exception is still merged in the
     * finally block before the exception propagates, so the builder can gain fields even when the
     * call throws. When parsed stays null, as for an IOException other than
     * InvalidProtocolBufferException, nothing is merged.
     */
    @Override
    public TuiTalkingData$TuiViewStatBufferListModel$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        TuiTalkingData$TuiViewStatBufferListModel parsed = null;
        try {
            parsed = TuiTalkingData$TuiViewStatBufferListModel.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The cast is needed because getUnfinishedMessage returns a general message type;
            // assigning parsed before the rethrow is what lets the finally block see it.
            parsed = (TuiTalkingData$TuiViewStatBufferListModel) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    /**
     * Holds field1 either as a String or as a ByteString; the two getters swap the form in place,
     * so the slot keeps whichever form was last stored or requested. It starts as an empty String.
     */
    private Object field1_ = "";

    /**
     * True only while bit 0x1 is set; the slot's content plays no part.
     */
    public boolean hasField1() {
        return (bitField0_ & 0x1) == 0x1;
    }

    /**
     * If the slot holds a ByteString, decodes it as UTF-8 and replaces the slot with the String,
     * so later calls return the cached String without decoding again. The presence bit is not
     * touched.
     */
    public String getField1() {
        Object ref = field1_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field1_ = s;
            return s;
        }
        return (String) ref;
    }

    /**
     * Reverse of getField1: encodes a String slot to UTF-8 once and stores the ByteString.
     * Alternating calls to the two getters therefore convert every time, while repeated calls to
     * one getter convert only on the first.
     */
    public ByteString getField1Bytes() {
        Object ref = field1_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            field1_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Rejects null before any state changes, so a failed call leaves both mask and slot untouched;
     * otherwise sets bit 0x1, stores the String as given and calls onChanged.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField1(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        field1_ = value;
        onChanged();
        return this;
    }

    /**
     * Clears bit 0x1 and copies the default instance's value back into the slot, so hasField1
     * turns false and getField1 returns what a fresh message would.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField1() {
        bitField0_ &= ~0x1;
        field1_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField1();
        onChanged();
        return this;
    }

    /**
     * Stores the bytes without checking them; they are decoded only when getField1 is next called.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField1Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        field1_ = value;
        onChanged();
        return this;
    }

    /**
     * Same dual String/ByteString slot as field1, guarded by bit 0x2.
     */
    private Object field2_ = "";

    public boolean hasField2() {
        return (bitField0_ & 0x2) == 0x2;
    }

    public String getField2() {
        Object ref = field2_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field2_ = s;
            return s;
        }
        return (String) ref;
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

    /**
     * Chainable, since each setter returns this builder; for example, setField2(a).setField3(b) on
     * a fresh builder leaves bits 0x2 | 0x4 = 0x6 set.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField2(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x2;
        field2_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField2() {
        bitField0_ &= ~0x2;
        field2_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField2();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField2Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x2;
        field2_ = value;
        onChanged();
        return this;
    }

    /**
     * field3 slot, presence bit 0x4.
     */
    private Object field3_ = "";

    public boolean hasField3() {
        return (bitField0_ & 0x4) == 0x4;
    }

    public String getField3() {
        Object ref = field3_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field3_ = s;
            return s;
        }
        return (String) ref;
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

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField3(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x4;
        field3_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField3() {
        bitField0_ &= ~0x4;
        field3_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField3();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField3Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x4;
        field3_ = value;
        onChanged();
        return this;
    }

    /**
     * field4 slot, presence bit 0x8.
     */
    private Object field4_ = "";

    public boolean hasField4() {
        return (bitField0_ & 0x8) == 0x8;
    }

    public String getField4() {
        Object ref = field4_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field4_ = s;
            return s;
        }
        return (String) ref;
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

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField4(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x8;
        field4_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField4() {
        bitField0_ &= ~0x8;
        field4_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField4();
        onChanged();
        return this;
    }

    /**
     * Bytes setter for field4; like the String setter, it only ORs 0x8 into the mask, so switching
     * between the two forms never affects other fields' bits.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField4Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x8;
        field4_ = value;
        onChanged();
        return this;
    }

    /**
     * field5 slot, presence bit 0x10.
     */
    private Object field5_ = "";

    public boolean hasField5() {
        return (bitField0_ & 0x10) == 0x10;
    }

    public String getField5() {
        Object ref = field5_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field5_ = s;
            return s;
        }
        return (String) ref;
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

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField5(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x10;
        field5_ = value;
        onChanged();
        return this;
    }

    /**
     * Masks out only the 0x10 bit with &= ~0x10; for example, a mask of 0x1F becomes 0x0F.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField5() {
        bitField0_ &= ~0x10;
        field5_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField5();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField5Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x10;
        field5_ = value;
        onChanged();
        return this;
    }

    /**
     * field6 slot, presence bit 0x20.
     */
    private Object field6_ = "";

    public boolean hasField6() {
        return (bitField0_ & 0x20) == 0x20;
    }

    /**
     * The typed mergeFrom stores the bytes form, so the first call after a merge decodes and
     * caches the String.
     */
    public String getField6() {
        Object ref = field6_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field6_ = s;
            return s;
        }
        return (String) ref;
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

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField6(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x20;
        field6_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField6() {
        bitField0_ &= ~0x20;
        field6_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField6();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField6Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x20;
        field6_ = value;
        onChanged();
        return this;
    }

    /**
     * field7 slot, presence bit 0x40.
     */
    private Object field7_ = "";

    public boolean hasField7() {
        return (bitField0_ & 0x40) == 0x40;
    }

    public String getField7() {
        Object ref = field7_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field7_ = s;
            return s;
        }
        return (String) ref;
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

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField7(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x40;
        field7_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField7() {
        bitField0_ &= ~0x40;
        field7_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField7();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField7Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x40;
        field7_ = value;
        onChanged();
        return this;
    }

    /**
     * field8 slot, presence bit 0x80.
     */
    private Object field8_ = "";

    public boolean hasField8() {
        return (bitField0_ & 0x80) == 0x80;
    }

    public String getField8() {
        Object ref = field8_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field8_ = s;
            return s;
        }
        return (String) ref;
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

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField8(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x80;
        field8_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField8() {
        bitField0_ &= ~0x80;
        field8_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField8();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField8Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x80;
        field8_ = value;
        onChanged();
        return this;
    }

    /**
     * field9 slot, presence bit 0x100, the first bit above the mask's low byte.
     */
    private Object field9_ = "";

    public boolean hasField9() {
        return (bitField0_ & 0x100) == 0x100;
    }

    public String getField9() {
        Object ref = field9_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field9_ = s;
            return s;
        }
        return (String) ref;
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

    /**
     * The null check throws before the mask changes, so bit 0x100 is never set for a rejected
     * value.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField9(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x100;
        field9_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField9() {
        bitField0_ &= ~0x100;
        field9_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField9();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField9Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x100;
        field9_ = value;
        onChanged();
        return this;
    }

    /**
     * field10 slot, presence bit 0x200.
     */
    private Object field10_ = "";

    public boolean hasField10() {
        return (bitField0_ & 0x200) == 0x200;
    }

    public String getField10() {
        Object ref = field10_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field10_ = s;
            return s;
        }
        return (String) ref;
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

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField10(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x200;
        field10_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField10() {
        bitField0_ &= ~0x200;
        field10_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField10();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField10Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x200;
        field10_ = value;
        onChanged();
        return this;
    }

    /**
     * field11 slot, presence bit 0x400.
     */
    private Object field11_ = "";

    public boolean hasField11() {
        return (bitField0_ & 0x400) == 0x400;
    }

    public String getField11() {
        Object ref = field11_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field11_ = s;
            return s;
        }
        return (String) ref;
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

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField11(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x400;
        field11_ = value;
        onChanged();
        return this;
    }

    /**
     * Resets only this slot and bit 0x400; other fields and their bits stay as they are.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField11() {
        bitField0_ &= ~0x400;
        field11_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField11();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField11Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x400;
        field11_ = value;
        onChanged();
        return this;
    }

    /**
     * field12 slot, presence bit 0x800.
     */
    private Object field12_ = "";

    public boolean hasField12() {
        return (bitField0_ & 0x800) == 0x800;
    }

    public String getField12() {
        Object ref = field12_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field12_ = s;
            return s;
        }
        return (String) ref;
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

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField12(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x800;
        field12_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField12() {
        bitField0_ &= ~0x800;
        field12_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField12();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField12Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x800;
        field12_ = value;
        onChanged();
        return this;
    }

    /**
     * field13 slot, presence bit 0x1000, the highest bit the mask uses; with all thirteen fields
     * set, bitField0_ is 0x1FFF.
     */
    private Object field13_ = "";

    public boolean hasField13() {
        return (bitField0_ & 0x1000) == 0x1000;
    }

    /**
     * Decoded and cached on the first String read after a bytes store, as for the other twelve
     * fields.
     */
    public String getField13() {
        Object ref = field13_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            field13_ = s;
            return s;
        }
        return (String) ref;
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
     * Sets bit 0x1000 and stores the String; buildPartial later passes it to the message without
     * converting it.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField13(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1000;
        field13_ = value;
        onChanged();
        return this;
    }

    /**
     * Reverts field13 to the default instance's value and clears bit 0x1000; for example, a full
     * mask of 0x1FFF becomes 0x0FFF.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder clearField13() {
        bitField0_ &= ~0x1000;
        field13_ = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField13();
        onChanged();
        return this;
    }

    /**
     * The bytes are stored as given and decoded only when getField13 runs.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder setField13Bytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1000;
        field13_ = value;
        onChanged();
        return this;
    }
}
