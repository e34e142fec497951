/*
 * Collects a key string, a value string and a repeated list of
 * TuiTalkingData$TuiViewStatBufferListModel entries, then turns them into an immutable
 * TuiTalkingData$TuiViewStatBufferModel through build or buildPartial. bitField0_ records whether
 * key and value are set (bits 0x1 and 0x2) and whether buffers_ is a mutable list this builder
 * owns (bit 0x4). Buffer edits go to buffers_ with copy-on-write until getBuffersBuilder or
 * addBuffersBuilder creates a RepeatedFieldBuilder; after that, every buffer method hands its work
 * to that builder. Merges from a generic Message or from a coded stream all end in the typed
 * mergeFrom.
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
 * Builder of TuiTalkingData$TuiViewStatBufferModel. The buffers list lives in buffers_ until a nested builder is asked for; from then
 * on buffersBuilder_ holds it.
 */
public final class TuiTalkingData$TuiViewStatBufferModel$Builder extends GeneratedMessage.Builder<TuiTalkingData$TuiViewStatBufferModel$Builder>
        implements TuiTalkingData$TuiViewStatBufferModelOrBuilder {
    /**
     * Bit 0x1 means key was set, 0x2 means value was set, and 0x4 means buffers_ is a private
     * ArrayList that may be changed in place rather than a shared or unmodifiable list.
     */
    private int bitField0_;

    TuiTalkingData$TuiViewStatBufferModel$Builder() {
    }

    /**
     * The parent lets nested builders report changes upward; the no-argument form builds a
     * free-standing builder.
     */
    TuiTalkingData$TuiViewStatBufferModel$Builder(TuiTalkingData$TuiViewStatBufferModel.Parent parent) {
        super(parent);
    }

    static TuiTalkingData$TuiViewStatBufferModel$Builder create() {
        return new TuiTalkingData$TuiViewStatBufferModel$Builder();
    }

    public static Descriptors.Descriptor getDescriptor() {
        return TuiTalkingData.listDescriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return TuiTalkingData.listFieldAccessorTable.ensureFieldAccessorsInitialized(TuiTalkingData$TuiViewStatBufferModel.class, TuiTalkingData$TuiViewStatBufferModel$Builder.class);
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferModel$Builder clear() {
        // When a nested RepeatedFieldBuilder already exists, it is emptied but kept, so buffers_
        // stays null and the buffer methods go on delegating to it.
        super.clear();
        key_ = "";
        value_ = "";
        if (buffersBuilder_ == null) {
            buffers_ = Collections.emptyList();
        } else {
            buffersBuilder_.clear();
        }
        bitField0_ = 0;
        return this;
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferModel$Builder clone() {
        // Copies by building a partial message and merging it into a fresh builder, so the copy
        // shares the built buffer list until one of them changes it.
        return create().mergeFrom(buildPartial());
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return TuiTalkingData.listDescriptor;
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferModel getDefaultInstanceForType() {
        return TuiTalkingData$TuiViewStatBufferModel.getDefaultInstance();
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferModel build() {
        TuiTalkingData$TuiViewStatBufferModel result = buildPartial();
        // The check is made on the built message, so whatever that message requires is enforced
        // here rather than by this builder's isInitialized.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /** Bits 1 (key) and 2 (value) carry over; bit 4 only marks that buffers_ is this builder's own list. */
    @Override
    public TuiTalkingData$TuiViewStatBufferModel buildPartial() {
        TuiTalkingData$TuiViewStatBufferModel result = new TuiTalkingData$TuiViewStatBufferModel(this);
        int from = bitField0_;
        int to = 0;
        if ((from & 0x1) == 0x1) {
            to |= 0x1;
        }
        result.key_ = key_;
        if ((from & 0x2) == 0x2) {
            to |= 0x2;
        }
        result.value_ = value_;
        // Example: with bitField0_ = 0x5, to becomes 0x1; the owned list is wrapped as
        // unmodifiable and bit 0x4 is cleared, so a later edit on this builder copies it instead
        // of changing the list the message now holds.
        if (buffersBuilder_ == null) {
            if ((bitField0_ & 0x4) == 0x4) {
                buffers_ = Collections.unmodifiableList(buffers_);
                bitField0_ &= ~0x4;
            }
            result.buffers_ = buffers_;
        } else {
            result.buffers_ = buffersBuilder_.build();
        }
        result.bitField0_ = to;
        onBuilt();
        return result;
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferModel$Builder mergeFrom(Message other) {
        // Messages of the same type take the typed path below; any other Message is merged field
        // by field through its descriptor by the superclass.
        if (other instanceof TuiTalkingData$TuiViewStatBufferModel) {
            return mergeFrom((TuiTalkingData$TuiViewStatBufferModel) other);
        }
        super.mergeFrom(other);
        return this;
    }

    /** Scalars set in other overwrite these; buffer entries are appended. */
    public TuiTalkingData$TuiViewStatBufferModel$Builder mergeFrom(TuiTalkingData$TuiViewStatBufferModel other) {
        // An identity check against the default instance skips the work when there is nothing to
        // merge.
        if (other == TuiTalkingData$TuiViewStatBufferModel.getDefaultInstance()) {
            return this;
        }
        if (other.hasKey()) {
            bitField0_ |= 0x1;
            key_ = other.key_;
            onChanged();
        }
        if (other.hasValue()) {
            bitField0_ |= 0x2;
            value_ = other.value_;
            onChanged();
        }
        // The field-builder state is checked first because buffers_ is null once buffersBuilder_
        // exists.
        if (buffersBuilder_ == null) {
            if (!other.buffers_.isEmpty()) {
                // If this list is empty, the other message's list is shared without copying, and
                // bit 0x4 is cleared so the first later edit copies it; otherwise the entries are
                // appended to an owned copy.
                if (buffers_.isEmpty()) {
                    buffers_ = other.buffers_;
                    bitField0_ &= ~0x4;
                } else {
                    ensureBuffersIsMutable();
                    buffers_.addAll(other.buffers_);
                }
                onChanged();
            }
        } else if (!other.buffers_.isEmpty()) {
            buffersBuilder_.addAllMessages(other.buffers_);
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // The builder itself reports initialized in every state and checks no fields.
        return true;
    }

    @Override
    public TuiTalkingData$TuiViewStatBufferModel$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        TuiTalkingData$TuiViewStatBufferModel parsed = null;
        // On a parse failure, the partly read message, if the exception carries one, is still
        // merged in the finally block before the exception goes on to the caller.
        try {
            parsed = TuiTalkingData$TuiViewStatBufferModel.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsed = (TuiTalkingData$TuiViewStatBufferModel) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }
        return this;
    }

    /**
     * Holds either a String or a ByteString; the getters below convert between the two on demand
     * and store the result.
     */
    private Object key_ = "";

    public boolean hasKey() {
        return (bitField0_ & 0x1) == 0x1;
    }

    public String getKey() {
        // The bytes are decoded as UTF-8 once, and the String replaces the ByteString so later
        // calls skip the decoding.
        Object ref = key_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getKeyBytes() {
        // The String is encoded as UTF-8 and cached, so key_ keeps whichever form was asked for
        // most recently.
        Object ref = key_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            key_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder setKey(String value) {
        // Null is rejected, so key_ is never null.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder clearKey() {
        // Clearing bit 0x1 makes hasKey false again, and key_ goes back to the default instance's
        // key.
        bitField0_ &= ~0x1;
        key_ = TuiTalkingData$TuiViewStatBufferModel.getDefaultInstance().getKey();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder setKeyBytes(ByteString value) {
        // The bytes are stored as they are; UTF-8 decoding waits until getKey is called.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x1;
        key_ = value;
        onChanged();
        return this;
    }

    /**
     * Holds a String or a ByteString in the same way as key_, with presence tracked by bit 0x2.
     */
    private Object value_ = "";

    public boolean hasValue() {
        return (bitField0_ & 0x2) == 0x2;
    }

    public String getValue() {
        // A ByteString is decoded as UTF-8 and the String is cached in value_.
        Object ref = value_;
        if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            value_ = s;
            return s;
        }
        return (String) ref;
    }

    public ByteString getValueBytes() {
        // Encodes the String as UTF-8 once and keeps the ByteString for later calls.
        Object ref = value_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            value_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder setValue(String value) {
        // Null is rejected, so value_ always holds one of the two forms.
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x2;
        value_ = value;
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder clearValue() {
        // Clearing bit 0x2 makes hasValue false and resets value_ to the default instance's value.
        bitField0_ &= ~0x2;
        value_ = TuiTalkingData$TuiViewStatBufferModel.getDefaultInstance().getValue();
        onChanged();
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder setValueBytes(ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x2;
        value_ = value;
        onChanged();
        return this;
    }

    /**
     * Starts as a shared empty list; it is set to null once buffersBuilder_ takes over the
     * entries.
     */
    private List<TuiTalkingData$TuiViewStatBufferListModel> buffers_ = Collections.emptyList();
    private RepeatedFieldBuilder<TuiTalkingData$TuiViewStatBufferListModel, TuiTalkingData$TuiViewStatBufferListModel$Builder, TuiTalkingData$TuiViewStatBufferListModelOrBuilder> buffersBuilder_;

    private void ensureBuffersIsMutable() {
        // Copy-on-write: a shared list, such as the empty default or one taken over by mergeFrom,
        // is copied into a new ArrayList just before the first edit. Example: after merging three
        // entries into an empty builder, addBuffers copies those three and then adds a fourth.
        if ((bitField0_ & 0x4) != 0x4) {
            buffers_ = new ArrayList<TuiTalkingData$TuiViewStatBufferListModel>(buffers_);
            bitField0_ |= 0x4;
        }
    }

    public List<TuiTalkingData$TuiViewStatBufferListModel> getBuffersList() {
        if (buffersBuilder_ == null) {
            // The list is returned wrapped as unmodifiable, so callers cannot change buffers_ past
            // the ownership bit.
            return Collections.unmodifiableList(buffers_);
        }
        return buffersBuilder_.getMessageList();
    }

    public int getBuffersCount() {
        return buffersBuilder_ == null ? buffers_.size() : buffersBuilder_.getCount();
    }

    public TuiTalkingData$TuiViewStatBufferListModel getBuffers(int index) {
        return buffersBuilder_ == null ? buffers_.get(index) : buffersBuilder_.getMessage(index);
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder setBuffers(int index, TuiTalkingData$TuiViewStatBufferListModel value) {
        // Null is rejected before either storage path is touched, so no list ever holds a null
        // entry.
        if (value == null) {
            throw new NullPointerException();
        }
        if (buffersBuilder_ == null) {
            ensureBuffersIsMutable();
            buffers_.set(index, value);
            onChanged();
        } else {
            buffersBuilder_.setMessage(index, value);
        }
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder addBuffers(TuiTalkingData$TuiViewStatBufferListModel value) {
        if (value == null) {
            throw new NullPointerException();
        }
        if (buffersBuilder_ == null) {
            ensureBuffersIsMutable();
            buffers_.add(value);
            onChanged();
        } else {
            buffersBuilder_.addMessage(value);
        }
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder addBuffers(TuiTalkingData$TuiViewStatBufferListModel$Builder builderForValue) {
        // The given builder is built first and the resulting message is what gets added.
        return addBuffers(builderForValue.build());
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder addAllBuffers(Iterable<? extends TuiTalkingData$TuiViewStatBufferListModel> values) {
        if (buffersBuilder_ == null) {
            ensureBuffersIsMutable();
            for (TuiTalkingData$TuiViewStatBufferListModel value : values) {
                // Each entry is checked for null while it is being added.
                if (value == null) {
                    throw new NullPointerException();
                }
                buffers_.add(value);
            }
            onChanged();
        } else {
            buffersBuilder_.addAllMessages(values);
        }
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder clearBuffers() {
        if (buffersBuilder_ == null) {
            // The shared empty list replaces buffers_ and ownership is dropped, so the next edit
            // makes a fresh copy.
            buffers_ = Collections.emptyList();
            bitField0_ &= ~0x4;
            onChanged();
        } else {
            buffersBuilder_.clear();
        }
        return this;
    }

    public TuiTalkingData$TuiViewStatBufferModel$Builder removeBuffers(int index) {
        if (buffersBuilder_ == null) {
            ensureBuffersIsMutable();
            buffers_.remove(index);
            onChanged();
        } else {
            buffersBuilder_.remove(index);
        }
        return this;
    }

    /**
     * Creates the RepeatedFieldBuilder if it does not exist yet, so after this call buffers_ is
     * null and every buffer method goes through buffersBuilder_.
     */
    public TuiTalkingData$TuiViewStatBufferListModel$Builder getBuffersBuilder(int index) {
        return getBuffersFieldBuilder().getBuilder(index);
    }

    public TuiTalkingData$TuiViewStatBufferListModelOrBuilder getBuffersOrBuilder(int index) {
        // Without a field builder, the stored message itself serves as the read-only view.
        return buffersBuilder_ == null ? buffers_.get(index) : buffersBuilder_.getMessageOrBuilder(index);
    }

    public List<? extends TuiTalkingData$TuiViewStatBufferListModelOrBuilder> getBuffersOrBuilderList() {
        if (buffersBuilder_ != null) {
            return buffersBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(buffers_);
    }

    public TuiTalkingData$TuiViewStatBufferListModel$Builder addBuffersBuilder() {
        // Appends a builder that starts from the default TuiTalkingData$TuiViewStatBufferListModel
        // instance and switches this builder to field-builder mode.
        return getBuffersFieldBuilder().addBuilder(TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance());
    }

    private RepeatedFieldBuilder<TuiTalkingData$TuiViewStatBufferListModel, TuiTalkingData$TuiViewStatBufferListModel$Builder, TuiTalkingData$TuiViewStatBufferListModelOrBuilder> getBuffersFieldBuilder() {
        // The current list and its ownership bit are passed over so the RepeatedFieldBuilder knows
        // whether it may change that list in place; buffers_ is then nulled so only one of the two
        // ever holds the entries.
        if (buffersBuilder_ == null) {
            buffersBuilder_ = new RepeatedFieldBuilder<TuiTalkingData$TuiViewStatBufferListModel, TuiTalkingData$TuiViewStatBufferListModel$Builder, TuiTalkingData$TuiViewStatBufferListModelOrBuilder>(
                    buffers_, (bitField0_ & 0x4) == 0x4, getParentForChildren(), isClean());
            buffers_ = null;
        }
        return buffersBuilder_;
    }
}
