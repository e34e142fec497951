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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable protobuf message with optional string fields key (1) and value (2) and a repeated list
 * of TuiTalkingData$TuiViewStatBufferListModel entries (3). Instances come from the builder, from
 * PARSER, or are the shared default instance.
 */
public final class TuiTalkingData$TuiViewStatBufferModel extends
        GeneratedMessage
    implements TuiTalkingData$TuiViewStatBufferModelOrBuilder {
    private TuiTalkingData$TuiViewStatBufferModel(GeneratedMessage$Builder<?> builder)
    { super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSize = -1;
        unknownFields = builder.b_(); }
    private TuiTalkingData$TuiViewStatBufferModel()
    { memoizedIsInitialized = -1;
        memoizedSize = -1;
        unknownFields = UnknownFieldSet.c(); }

    @Override
    public final UnknownFieldSet b_()
    { return unknownFields; }
    /**
     * Parses fields until tag 0 or until an unknown field ends the group. Presence bits are set as
     * each field is read, so a partly read message still reports which fields arrived.
     */
    private TuiTalkingData$TuiViewStatBufferModel(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    {
        try {
            int mutableBits = 0;
            memoizedIsInitialized = -1;
            memoizedSize = -1;
            initFields();
            UnknownFieldSet$Builder fieldsBuilder = UnknownFieldSet.b();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                        {
                            done = true;
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The raw bytes are kept
                        // and turned into a String only when first read.
                        case 10:
                        {
                            this.bitField0 = (this.bitField0 | 1);
                            this.key = input.j();
                            break;
                        }
                        case 18:
                        {
                            this.bitField0 = (this.bitField0 | 2);
                            this.value = input.j();
                            break;
                        }
                        // Tag 26 is field 3, length-delimited. The list is created on the first
                        // element only, so a message without field 3 keeps the shared empty list
                        // set by initFields.
                        case 26:
                        {
                            if ((mutableBits & 4) != 4) {
                                this.buffers = new ArrayList<>();
                                mutableBits |= 4;
                            }
                            this.buffers.add(input.readMessage(TuiTalkingData$TuiViewStatBufferListModel.PARSER, extensionRegistry));
                            break;
                        }
                        default:
                        {
                            // A false return marks an end-group tag, which stops the loop the same
                            // way tag 0 does.
                            if (!(this.parseUnknownField(input, fieldsBuilder, extensionRegistry, tag))) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly built message is attached so callers can look at what was read before
                // the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike. The list is sealed only when parsing
                // created it, so the message never exposes a mutable list.
                if ((mutableBits & 4) == 4) {
                    this.buffers = Collections.unmodifiableList(this.buffers);
                }
                this.unknownFields = fieldsBuilder.b();
                this.W();
            }
        } catch (Throwable thrown) {
            // Passes the checked exception on unchanged. This constructor declares no throws
            // clause.
            throw rethrowUnchecked(thrown);
        }
    }
    TuiTalkingData$TuiViewStatBufferModel(GeneratedMessage$Builder builder, byte marker)
    { this(builder); }
    TuiTalkingData$TuiViewStatBufferModel(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte marker)
    { this(input, extensionRegistry); }

/**
 * Bit 1 marks that key is present and bit 2 that value is present. The lists have no presence bit.
 */
int bitField0;
    public static final int KEY_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The getters swap it to whichever form was last asked
     * for.
     */
    Object key;
    public static final int VALUE_FIELD_NUMBER = 2;
    Object value;
    public static final int BUFFERS_FIELD_NUMBER = 3;
    List<TuiTalkingData$TuiViewStatBufferListModel> buffers;
    private byte memoizedIsInitialized;
    private int memoizedSize;
    private static final TuiTalkingData$TuiViewStatBufferModel DEFAULT_INSTANCE;
    public static Parser<TuiTalkingData$TuiViewStatBufferModel> PARSER;
    private static final long serialVersionUID = 0L;
    private final UnknownFieldSet unknownFields;
    static { PARSER = new TuiTalkingData$TuiViewStatBufferModel$1();
        DEFAULT_INSTANCE = new TuiTalkingData$TuiViewStatBufferModel();
        DEFAULT_INSTANCE.initFields(); }

    public static TuiTalkingData$TuiViewStatBufferModel getDefaultInstance()
    { return TuiTalkingData$TuiViewStatBufferModel.DEFAULT_INSTANCE; }

    private static TuiTalkingData$TuiViewStatBufferModel getDefaultInstanceHelper()
    { return TuiTalkingData$TuiViewStatBufferModel.DEFAULT_INSTANCE; }
    private static Descriptors$Descriptor getDescriptor()
    {
       return com.garlator.tui.td.TuiTalkingData.listDescriptor;
    }

    @Override
    protected final GeneratedMessage$FieldAccessorTable j()
    {
       return com.garlator.tui.td.TuiTalkingData.listFieldAccessorTable
               .ensureFieldAccessorsInitialized(
                       TuiTalkingData$TuiViewStatBufferModel.class, TuiTalkingData$TuiViewStatBufferModel$Builder
                       .class);
    }

    @Override
    public final Parser<TuiTalkingData$TuiViewStatBufferModel> k()
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER; }

    @Override
    public final boolean hasKey()
    {
       return ((1 & this.bitField0) == 1);
    }

    @Override
    public final String getKey()
    {
       Object ref = this.key;
       String result;
       if ((ref instanceof String)) {
          result = ((String) ref);
       } else {
          ByteString bytes = ((com.google.protobuf.ByteString) ref);
          result = bytes.g();
          if (bytes.h()) {
             this.key = result;
          }
       }
       return result;
    }

    @Override
    public final ByteString getKeyBytes()
    {
       Object ref = this.key;
       ByteString result;
       if ((ref instanceof String)) {
          result = com.google.protobuf.ByteString.copyFromUtf8(((String) ref));
          this.key = result;
       } else {
          result = ((com.google.protobuf.ByteString) ref);
       }
       return result;
    }

    @Override
    public final boolean hasValue()
    {
       return ((2 & this.bitField0) == 2);
    }

    @Override
    public final String getValue()
    {
       Object ref = this.value;
       String result;
       if ((ref instanceof String)) {
          result = ((String) ref);
       } else {
          ByteString bytes = ((com.google.protobuf.ByteString) ref);
          result = bytes.g();
          if (bytes.h()) {
             this.value = result;
          }
       }
       return result;
    }

    @Override
    public final ByteString getValueBytes()
    {
       Object ref = this.value;
       ByteString result;
       if ((ref instanceof String)) {
          result = com.google.protobuf.ByteString.copyFromUtf8(((String) ref));
          this.value = result;
       } else {
          result = ((com.google.protobuf.ByteString) ref);
       }
       return result;
    }

    @Override
    public final List<TuiTalkingData$TuiViewStatBufferListModel> getBuffersList()
    {
       return this.buffers;
    }

    @Override
    public final List<? extends TuiTalkingData$TuiViewStatBufferListModelOrBuilder>
                getBuffersOrBuilderList()
    {
    return this.buffers;
    }

    @Override
    public final int getBuffersCount()
    {
       return this.buffers.size();
    }

    @Override
    public final TuiTalkingData$TuiViewStatBufferListModel getBuffers(int index)
    {

    return this.buffers.get(index);
}
    @Override
    public final TuiTalkingData$TuiViewStatBufferListModelOrBuilder getBuffersOrBuilder(
            int index)
    {
    return this.buffers.get(index);
}
    /**
     * The default is "" for both strings and an empty list. The has-bits stay clear, so hasKey and
     * hasValue return false for these defaults.
     */
    private void initFields()
    { this.key = "";
        this.value = "";
        this.buffers = Collections.emptyList(); }

    @Override
    public final boolean a() {
        boolean initialized = true;
        byte memoized = this.memoizedIsInitialized;
        if (memoized != -1) {
            if (memoized != 1) {
                initialized = false;
            }
        } else {
            this.memoizedIsInitialized = 1;
        }
        return initialized;
    }

    @Override
    public final void a(CodedOutputStream output) throws IOException
    {
       // Computes and caches the size before writing, so nested length prefixes that depend on it
       // are available.
       this.d();
       // Only fields whose presence bit is set are written. An unset key is omitted, which is
       // different from an empty one.
       if ((1 & this.bitField0) == 1)
               {
                   output.a(1, this.getKeyBytes());
               }
               if ((2 & this.bitField0) == 2)
               {
                   output.a(2, this.getValueBytes());
               }
               int index = 0;
                       while (index < this.buffers.size())
                       {
                           // Each element is written as a length-delimited nested message under
                           // field 3, in list order.
                           output.b(3, this.buffers.get(index));
                           index++;
                       }
               // Unknown fields from parsing are written back, so data the schema does not know
               // about survives a round trip.
               this.unknownFields.a(output);
    }

    @Override
    public final int d()
    {
       int result;
               int size = 0;
                       int memoized = this.memoizedSize;
                       if (memoized == -1)
               {

                           if ((1 & this.bitField0) == 1)
               {
                   size += CodedOutputStream.c(1, this.getKeyBytes());
               }
               if ((2 & this.bitField0) == 2)
               {
                   size += CodedOutputStream.c(2, this.getValueBytes());
               }
               int index = 0;
               for (; index < this.buffers.size(); index++)
                   {
                        // This includes the tag, the length varint and the nested message size for
                        // each element.
                        size += CodedOutputStream.e(3, this.buffers.get(index));
                    }
                   size += this.unknownFields.d();
                    this.memoizedSize = size;
               result = size;
           }
        else
               {
                   result = memoized;
               }
               return result;

    }

    @Override
    protected final Object c_()
    {
    return super.c_();
}
    private static TuiTalkingData$TuiViewStatBufferModel parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER.b(data); }

    private static TuiTalkingData$TuiViewStatBufferModel parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER.b(data, extensionRegistry); }

    private static TuiTalkingData$TuiViewStatBufferModel parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER.b(data); }

    private static TuiTalkingData$TuiViewStatBufferModel parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER.b(data, extensionRegistry); }

    private static TuiTalkingData$TuiViewStatBufferModel parseFrom(InputStream input)
            throws InvalidProtocolBufferException
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER.d(input); }

    private static TuiTalkingData$TuiViewStatBufferModel parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER.d(input, extensionRegistry); }

    private static TuiTalkingData$TuiViewStatBufferModel parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER.b(input); }

    private static TuiTalkingData$TuiViewStatBufferModel parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER.b(input, extensionRegistry); }

    private static TuiTalkingData$TuiViewStatBufferModel parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER.b(input); }

    private static TuiTalkingData$TuiViewStatBufferModel parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    { return TuiTalkingData$TuiViewStatBufferModel.PARSER.a(input, extensionRegistry); }

    public static TuiTalkingData$TuiViewStatBufferModel$Builder newBuilder()
    { return TuiTalkingData$TuiViewStatBufferModel$Builder.access$2400(); }

    private static TuiTalkingData$TuiViewStatBufferModel$Builder newBuilderInstance()
    { return TuiTalkingData$TuiViewStatBufferModel$Builder.access$2400(); }

    private static TuiTalkingData$TuiViewStatBufferModel$Builder newBuilder(
            TuiTalkingData$TuiViewStatBufferModel prototype)
    { return TuiTalkingData$TuiViewStatBufferModel$Builder.access$2400().mergeFrom(prototype); }

    /**
     * Returns a fresh builder seeded with this message's fields. Changes made through it do not
     * affect this instance.
     */
    private TuiTalkingData$TuiViewStatBufferModel$Builder toBuilderInternal()
    { return TuiTalkingData$TuiViewStatBufferModel$Builder.access$2400().mergeFrom(this); }

    @Override
    public final Message$Builder H()
    { return this.toBuilderInternal(); }

    @Override
    public final Message$Builder I()
    { return TuiTalkingData$TuiViewStatBufferModel$Builder.access$2400(); }

    @Override
    public final MessageLite$Builder J()
    { return this.toBuilderInternal(); }

    @Override
    public final MessageLite$Builder K()
    { return TuiTalkingData$TuiViewStatBufferModel$Builder.access$2400(); }

    @Override
    public final MessageLite L()
    { return TuiTalkingData$TuiViewStatBufferModel.DEFAULT_INSTANCE; }

    @Override
    public final Message M()
    { return TuiTalkingData$TuiViewStatBufferModel.DEFAULT_INSTANCE; }

    /**
     * The builder created here reports its changes to the given parent, which lets nested builders
     * update the message that contains them.
     */
    @Override
    protected final Message$Builder a(GeneratedMessage$BuilderParent parent)
    { return new TuiTalkingData$TuiViewStatBufferModel$Builder(parent, (byte) 0); }

    private static TuiTalkingData$TuiViewStatBufferModel$Builder newBuilder(GeneratedMessage$BuilderParent parent)
    { return new TuiTalkingData$TuiViewStatBufferModel$Builder(parent, (byte) 0); }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    { throw (T) thrown; }

}
