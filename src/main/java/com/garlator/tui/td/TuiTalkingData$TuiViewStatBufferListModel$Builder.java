package com.garlator.tui.td;

import com.google.protobuf.AbstractMessage$Builder;
import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage$Builder;
import com.google.protobuf.GeneratedMessage$BuilderParent;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Message$Builder;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLite$Builder;

public final class TuiTalkingData$TuiViewStatBufferListModel$Builder extends GeneratedMessage$Builder
        implements TuiTalkingData$TuiViewStatBufferListModelOrBuilder {
    /**
     * Presence bits for the thirteen fields: bit 0 (0x1) for field1 up through bit 12 (0x1000) for
     * field13. A set bit means the field was explicitly set or merged, even when its value is "".
     */
    private int bitField0;
    /**
     * Each field holds either a String or a ByteString; the getters swap between the two forms in
     * place and cache the result.
     */
    private Object field1;
    private Object field2;
    private Object field3;
    private Object field4;
    private Object field5;
    private Object field6;
    private Object field7;
    private Object field8;
    private Object field9;
    private Object field10;
    private Object field11;
    private Object field12;
    private Object field13;

    /**
     * Always reports initialized, so the builder has no required fields to check.
     */
    @Override
    public final boolean a()
    {
        return true;
    }

    static TuiTalkingData$TuiViewStatBufferListModel$Builder newInstance()
    {
        return new TuiTalkingData$TuiViewStatBufferListModel$Builder();
    }

    @Override
    public final GeneratedMessage$Builder I()
    {
        return clearAll();
    }

    @Override
    public final GeneratedMessage$Builder J()
    {
        return copy();
    }

    @Override
    public final Message K()
    {
        return buildPartial();
    }

    @Override
    public final MessageLite L()
    {
        // Both default-instance accessors return the same shared empty message; merging it changes
        // nothing.
        return TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance();
    }

    @Override
    public final Message M()
    {
        return TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance();
    }

    @Override
    public final Message N()
    {
        return build();
    }

    @Override
    public final MessageLite O()
    {
        return buildPartial();
    }

    @Override
    public final MessageLite P()
    {
        return build();
    }

    @Override
    public final AbstractMessage$Builder a(CodedInputStream stream, ExtensionRegistryLite registry)
    {
        return mergeFromStream(stream, registry);
    }

    @Override
    public final AbstractMessage$Builder a(Message other)
    {
        return mergeFromMessage(other);
    }

    @Override
    public final AbstractMessageLite$Builder b(CodedInputStream stream, ExtensionRegistryLite registry)
    {
        return mergeFromStream(stream, registry);
    }

    @Override
    public final Message$Builder c(Message other)
    {
        return mergeFromMessage(other);
    }

    @Override
    public final MessageLite$Builder c(CodedInputStream stream, ExtensionRegistryLite registry)
    {
        return mergeFromStream(stream, registry);
    }

    @Override
    public final Object clone()
    {
        return copy();
    }

    @Override
    public final AbstractMessage$Builder d()
    {
        return copy();
    }

    @Override
    public final Message$Builder d(CodedInputStream stream, ExtensionRegistryLite registry)
    {
        return mergeFromStream(stream, registry);
    }

    @Override
    public final AbstractMessage$Builder e()
    {
        return clearAll();
    }

    @Override
    public final AbstractMessageLite$Builder f()
    {
        return copy();
    }

    @Override
    public final MessageLite$Builder g()
    {
        return copy();
    }

    @Override
    public final MessageLite$Builder h()
    {
        return clearAll();
    }

    @Override
    public final Message$Builder i()
    {
        return copy();
    }

    @Override
    public final Message$Builder j()
    {
        return clearAll();
    }

    private static Descriptors$Descriptor descriptor()
    {
        return TuiTalkingData.modelDescriptor;
    }

    @Override
    protected final GeneratedMessage$FieldAccessorTable k()
    {
        // The accessor table links the message and builder classes for reflective field access; it
        // is supplied by the enclosing TuiTalkingData.
        return TuiTalkingData.modelFieldAccessorTable.a(TuiTalkingData$TuiViewStatBufferListModel.class,
                TuiTalkingData$TuiViewStatBufferListModel$Builder.class);
    }

    /**
     * The byte argument only tells this constructor apart from the private one; its value is
     * ignored.
     */
    TuiTalkingData$TuiViewStatBufferListModel$Builder(GeneratedMessage$BuilderParent parent, byte unused)
    {
        this(parent);
    }

    /**
     * Every field starts as "" with all presence bits clear, matching the default instance, so a
     * fresh builder reports no field as present.
     */
    TuiTalkingData$TuiViewStatBufferListModel$Builder()
    {
        this.field1 = "";
        this.field2 = "";
        this.field3 = "";
        this.field4 = "";
        this.field5 = "";
        this.field6 = "";
        this.field7 = "";
        this.field8 = "";
        this.field9 = "";
        this.field10 = "";
        this.field11 = "";
        this.field12 = "";
        this.field13 = "";
        // The flag is read into a local that is never used; this builder has no nested field
        // builders to create.
        boolean forceFieldBuilders = TuiTalkingData$TuiViewStatBufferListModel.m;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder(GeneratedMessage$BuilderParent parent)
    {
        // The parent is handed to the superclass so changes made through this builder are reported
        // to it by y_().
        super(parent);
        this.field1 = "";
        this.field2 = "";
        this.field3 = "";
        this.field4 = "";
        this.field5 = "";
        this.field6 = "";
        this.field7 = "";
        this.field8 = "";
        this.field9 = "";
        this.field10 = "";
        this.field11 = "";
        this.field12 = "";
        this.field13 = "";
        boolean forceFieldBuilders = TuiTalkingData$TuiViewStatBufferListModel.m;
    }

    private static void maybeForceBuilderInitialization()
    {
        boolean forceFieldBuilders = TuiTalkingData$TuiViewStatBufferListModel.m;
    }

    private static TuiTalkingData$TuiViewStatBufferListModel$Builder create()
    {
        return new TuiTalkingData$TuiViewStatBufferListModel$Builder();
    }

    /**
     * Resets every field to "" and clears its presence bit, leaving bitField0 at 0. Each mask is
     * the complement of one bit: -2 clears 0x1, -3 clears 0x2, up to -4097 clearing 0x1000.
     */
    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearAll()
    {
        // The superclass reset runs first so its own state is cleared before this class resets its
        // fields.
        super.I();
        this.field1 = "";
        this.bitField0 &= -2;
        this.field2 = "";
        this.bitField0 &= -3;
        this.field3 = "";
        this.bitField0 &= -5;
        this.field4 = "";
        this.bitField0 &= -9;
        this.field5 = "";
        this.bitField0 &= -17;
        this.field6 = "";
        this.bitField0 &= -33;
        this.field7 = "";
        this.bitField0 &= -65;
        this.field8 = "";
        this.bitField0 &= -129;
        this.field9 = "";
        this.bitField0 &= -257;
        this.field10 = "";
        this.bitField0 &= -513;
        this.field11 = "";
        this.bitField0 &= -1025;
        this.field12 = "";
        this.bitField0 &= -2049;
        this.field13 = "";
        this.bitField0 &= -4097;
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder copy()
    {
        // Copies by building a snapshot and merging it into a fresh builder, so only fields with
        // their presence bit set carry over to the copy.
        return new TuiTalkingData$TuiViewStatBufferListModel$Builder().mergeFrom(buildPartial());
    }

    @Override
    public final Descriptors$Descriptor G()
    {
        return TuiTalkingData.modelDescriptor;
    }

    private static TuiTalkingData$TuiViewStatBufferListModel defaultInstance()
    {
        return TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance();
    }

    public final TuiTalkingData$TuiViewStatBufferListModel build()
    {
        TuiTalkingData$TuiViewStatBufferListModel result = buildPartial();
        // a() on the message decides whether the result is complete; when it reports false, the
        // exception from b(result) is thrown instead of returning a partial message.
        if (!result.a())
            throw b(result);
        return result;
    }

    /**
     * Builds without checking initialization; build() adds that check on top, and copy() relies on
     * this to snapshot state that may be incomplete.
     */
    private TuiTalkingData$TuiViewStatBufferListModel buildPartial()
    {
        int toBits = 1;
        TuiTalkingData$TuiViewStatBufferListModel result = new TuiTalkingData$TuiViewStatBufferListModel(this, (byte) 0);
        int fromBits = this.bitField0;
        // Bit 0 starts set in toBits and is cleared here when field1 is absent; the other twelve
        // bits start clear and are only added. Example: bitField0 = 0x5 gives toBits = 0x1 | 0x4 =
        // 0x5.
        if ((fromBits & 0x1) != 1)
            toBits = 0;
        // Values are copied to the result whether or not their presence bit is set, so an unset
        // field carries its current default, which is "" after construction or clearAll.
        result.field1 = this.field1;
        if ((fromBits & 0x2) == 2)
            toBits |= 2;
        result.field2 = this.field2;
        if ((fromBits & 0x4) == 4)
            toBits |= 4;
        result.field3 = this.field3;
        if ((fromBits & 0x8) == 8)
            toBits |= 8;
        result.field4 = this.field4;
        if ((fromBits & 0x10) == 16)
            toBits |= 16;
        result.field5 = this.field5;
        if ((fromBits & 0x20) == 32)
            toBits |= 32;
        result.field6 = this.field6;
        if ((fromBits & 0x40) == 64)
            toBits |= 64;
        result.field7 = this.field7;
        if ((fromBits & 0x80) == 128)
            toBits |= 128;
        result.field8 = this.field8;
        if ((fromBits & 0x100) == 256)
            toBits |= 256;
        result.field9 = this.field9;
        if ((fromBits & 0x200) == 512)
            toBits |= 512;
        result.field10 = this.field10;
        if ((fromBits & 0x400) == 1024)
            toBits |= 1024;
        result.field11 = this.field11;
        if ((fromBits & 0x800) == 2048)
            toBits |= 2048;
        result.field12 = this.field12;
        if ((fromBits & 0x1000) == 4096)
            toBits |= 4096;
        result.field13 = this.field13;
        // Presence bits move to the result unchanged, so hasFieldN on the message matches
        // hasFieldN on this builder at build time.
        result.bitField0 = toBits;
        // Called after the result is assembled; the builder keeps its own fields and bits, so
        // later setters do not alter the message already returned.
        v_();
        return result;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder mergeFromMessage(Message other)
    {
        // Only an exact message of this type takes the typed fast path; any other Message goes
        // through the generic reflective merge in the superclass.
        if ((other instanceof TuiTalkingData$TuiViewStatBufferListModel))
            return mergeFrom((TuiTalkingData$TuiViewStatBufferListModel)other);
        super.a(other);
        return this;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder mergeFrom(TuiTalkingData$TuiViewStatBufferListModel other)
    {
        // Merging the shared default instance is a no-op and returns early, skipping the y_()
        // calls and unknown-field merge below.
        if (other == TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance())
            return this;
        // Only fields present in other are taken; a present field overwrites this builder's value,
        // including a present empty string, while absent fields leave this builder untouched.
        if (other.hasField1())
        {
            this.bitField0 |= 1;
            // The value is shared by reference as either a String or a ByteString, whichever form
            // other currently holds; the getters below convert it lazily.
            this.field1 = other.field1;
            y_();
        }
        if (other.hasField2())
        {
            this.bitField0 |= 2;
            this.field2 = other.field2;
            y_();
        }
        if (other.hasField3())
        {
            this.bitField0 |= 4;
            this.field3 = other.field3;
            y_();
        }
        if (other.hasField4())
        {
            this.bitField0 |= 8;
            this.field4 = other.field4;
            y_();
        }
        if (other.hasField5())
        {
            this.bitField0 |= 16;
            this.field5 = other.field5;
            y_();
        }
        if (other.hasField6())
        {
            this.bitField0 |= 32;
            this.field6 = other.field6;
            y_();
        }
        if (other.hasField7())
        {
            this.bitField0 |= 64;
            this.field7 = other.field7;
            y_();
        }
        if (other.hasField8())
        {
            this.bitField0 |= 128;
            this.field8 = other.field8;
            y_();
        }
        if (other.hasField9())
        {
            this.bitField0 |= 256;
            this.field9 = other.field9;
            y_();
        }
        if (other.hasField10())
        {
            this.bitField0 |= 512;
            this.field10 = other.field10;
            y_();
        }
        if (other.hasField11())
        {
            this.bitField0 |= 1024;
            this.field11 = other.field11;
            y_();
        }
        if (other.hasField12())
        {
            this.bitField0 |= 2048;
            this.field12 = other.field12;
            y_();
        }
        if (other.hasField13())
        {
            this.bitField0 |= 4096;
            this.field13 = other.field13;
            y_();
        }
        // Unknown fields from other are merged after the known fields so they are kept alongside
        // this builder's own.
        d(other.b_());
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry)
    {
        try
        {
            TuiTalkingData$TuiViewStatBufferListModel unfinished = null;
            TuiTalkingData$TuiViewStatBufferListModel parsed;
            try
            {
                try
                {
                    // lets the checked parser exception be caught below
                    if (false)
                        throw (InvalidProtocolBufferException) null;
                    parsed = TuiTalkingData$TuiViewStatBufferListModel.PARSER.b(stream, registry);
                }
                catch (InvalidProtocolBufferException parseError)
                {
                    // The exception carries the message parsed so far; it is captured before
                    // rethrowing so the outer handler can still merge it into this builder.
                    unfinished = (TuiTalkingData$TuiViewStatBufferListModel)parseError.a();
                    throw parseError;
                }
            }
            catch (Throwable error)
            {
                // keep whatever was read before the failure
                if (unfinished != null)
                    mergeFrom(unfinished);
                throw error;
            }
            // On success the parsed message is merged field by field, so fields it lacks keep the
            // values this builder already held.
            if (parsed != null)
                mergeFrom(parsed);
            return this;
        }
        catch (Throwable undeclared)
        {
            // Every failure from parsing or merging passes through here unwrapped, so a parse
            // error reaches the caller as the same InvalidProtocolBufferException rather than a
            // wrapper.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean hasField1()
    {
        return (this.bitField0 & 0x1) == 1;
    }

    /**
     * If the stored value is a ByteString, it is decoded once and the String replaces it, so later
     * calls return the cached String without decoding again.
     */
    @Override
    public final String getField1()
    {
        Object ref = this.field1;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field1 = str;
            return str;
        }
        return (String)ref;
    }

    /**
     * If the stored value is a String, it is encoded once and the ByteString replaces it; calling
     * getField1 and getField1Bytes in turn switches the stored form back and forth.
     */
    @Override
    public final ByteString getField1Bytes()
    {
        Object ref = this.field1;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field1 = bytes;
            return bytes;

        }
        return (ByteString)ref;
    }

    /**
     * A null value is rejected with NullPointerException before any state changes; an empty string
     * is accepted and still marks the field present.
     */
    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField1(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 1;
        this.field1 = value;
        // y_() is called after each change so a parent builder learns this builder was modified.
        y_();
        return this;
    }

    /**
     * Clears the presence bit and restores the default instance's value, which is not necessarily
     * the "" set by clearAll.
     */
    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField1()
    {
        this.bitField0 &= -2;
        this.field1 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField1();
        y_();
        return this;
    }

    /**
     * Stores the bytes as given, without decoding, so invalid text is only found when getField1 is
     * later called.
     */
    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField1Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 1;
        this.field1 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField2()
    {
        return (this.bitField0 & 0x2) == 2;
    }

    @Override
    public final String getField2()
    {
        Object ref = this.field2;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field2 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField2Bytes()
    {
        Object ref = this.field2;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field2 = bytes;

            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField2(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 2;
        this.field2 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField2()
    {
        this.bitField0 &= -3;
        this.field2 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField2();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField2Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 2;
        this.field2 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField3()
    {
        return (this.bitField0 & 0x4) == 4;
    }

    @Override
    public final String getField3()
    {
        Object ref = this.field3;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field3 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField3Bytes()
    {
        Object ref = this.field3;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field3 = bytes;

            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField3(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 4;
        this.field3 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField3()
    {
        this.bitField0 &= -5;
        this.field3 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField3();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField3Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 4;
        this.field3 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField4()
    {
        return (this.bitField0 & 0x8) == 8;
    }

    @Override
    public final String getField4()
    {
        Object ref = this.field4;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field4 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField4Bytes()
    {
        Object ref = this.field4;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field4 = bytes;
            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField4(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 8;
        this.field4 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField4()
    {
        this.bitField0 &= -9;
        this.field4 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField4();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField4Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 8;
        this.field4 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField5()
    {
        return (this.bitField0 & 0x10) == 16;
    }

    @Override
    public final String getField5()
    {
        Object ref = this.field5;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field5 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField5Bytes()
    {
        Object ref = this.field5;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field5 = bytes;

            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField5(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 16;
        this.field5 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField5()
    {
        this.bitField0 &= -17;
        this.field5 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField5();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField5Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 16;
        this.field5 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField6()
    {
        return (this.bitField0 & 0x20) == 32;
    }

    @Override
    public final String getField6()
    {
        Object ref = this.field6;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field6 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField6Bytes()
    {
        Object ref = this.field6;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field6 = bytes;

            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField6(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 32;
        this.field6 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField6()
    {
        this.bitField0 &= -33;
        this.field6 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField6();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField6Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 32;
        this.field6 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField7()
    {
        return (this.bitField0 & 0x40) == 64;
    }

    @Override
    public final String getField7()
    {
        Object ref = this.field7;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field7 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField7Bytes()
    {
        Object ref = this.field7;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field7 = bytes;

            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField7(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 64;
        this.field7 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField7()
    {
        this.bitField0 &= -65;
        this.field7 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField7();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField7Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 64;
        this.field7 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField8()
    {
        return (this.bitField0 & 0x80) == 128;
    }

    @Override
    public final String getField8()
    {
        Object ref = this.field8;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field8 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField8Bytes()
    {
        Object ref = this.field8;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field8 = bytes;

            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField8(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 128;
        this.field8 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField8()
    {
        this.bitField0 &= -129;
        this.field8 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField8();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField8Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 128;
        this.field8 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField9()
    {
        return (this.bitField0 & 0x100) == 256;
    }

    @Override
    public final String getField9()
    {
        Object ref = this.field9;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field9 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField9Bytes()
    {
        Object ref = this.field9;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field9 = bytes;

            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField9(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 256;
        this.field9 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField9()
    {
        this.bitField0 &= -257;
        this.field9 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField9();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField9Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 256;
        this.field9 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField10()
    {
        return (this.bitField0 & 0x200) == 512;
    }

    @Override
    public final String getField10()
    {
        Object ref = this.field10;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field10 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField10Bytes()
    {
        Object ref = this.field10;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field10 = bytes;
            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField10(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 512;
        this.field10 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField10()
    {
        this.bitField0 &= -513;
        this.field10 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField10();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField10Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 512;
        this.field10 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField11()
    {
        return (this.bitField0 & 0x400) == 1024;
    }

    @Override
    public final String getField11()
    {
        Object ref = this.field11;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field11 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField11Bytes()
    {
        Object ref = this.field11;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field11 = bytes;
            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField11(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 1024;
        this.field11 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField11()
    {
        this.bitField0 &= -1025;
        this.field11 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField11();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField11Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 1024;
        this.field11 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField12()
    {
        return (this.bitField0 & 0x800) == 2048;
    }

    @Override
    public final String getField12()
    {
        Object ref = this.field12;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field12 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField12Bytes()
    {
        Object ref = this.field12;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field12 = bytes;

            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField12(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 2048;
        this.field12 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField12()
    {
        this.bitField0 &= -2049;
        this.field12 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField12();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField12Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 2048;
        this.field12 = value;
        y_();
        return this;
    }

    @Override
    public final boolean hasField13()
    {
        // All thirteen accessor groups follow the same pattern; only the bit changes, doubling
        // from 0x1 for field1 to 0x1000 for field13.
        return (this.bitField0 & 0x1000) == 4096;
    }

    @Override
    public final String getField13()
    {
        Object ref = this.field13;
        if (!(ref instanceof String))
        {
            String str = ((ByteString)ref).g();
            this.field13 = str;
            return str;
        }
        return (String)ref;
    }

    @Override
    public final ByteString getField13Bytes()
    {
        Object ref = this.field13;
        if ((ref instanceof String))
        {
            ByteString bytes = ByteString.a((String)ref);
            this.field13 = bytes;

            return bytes;
        }
        return (ByteString)ref;
    }

    public final TuiTalkingData$TuiViewStatBufferListModel$Builder setField13(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 4096;
        this.field13 = value;
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder clearField13()
    {
        this.bitField0 &= -4097;
        this.field13 = TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance().getField13();
        y_();
        return this;
    }

    private TuiTalkingData$TuiViewStatBufferListModel$Builder setField13Bytes(ByteString value)
    {
        if (value == null)
            throw new NullPointerException();
        this.bitField0 |= 4096;
        this.field13 = value;
        y_();
        return this;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Casting to the type parameter T is unchecked and erased, so the original throwable
        // leaves unchanged, checked or not; the RuntimeException return type only lets callers
        // write "throw rethrow(x)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
