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
import com.google.protobuf.RepeatedFieldBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TuiTalkingData$TuiViewStatBufferModel$Builder extends GeneratedMessage$Builder
    implements TuiTalkingData$TuiViewStatBufferModelOrBuilder {

  private int bitField0;

  private RepeatedFieldBuilder<TuiTalkingData$TuiViewStatBufferListModel, TuiTalkingData$TuiViewStatBufferListModel$Builder, TuiTalkingData$TuiViewStatBufferListModelOrBuilder> buffersBuilder_;

  private Object key_;

  private Object value_;

  private List<TuiTalkingData$TuiViewStatBufferListModel> buffers_;

  TuiTalkingData$TuiViewStatBufferModel$Builder(GeneratedMessage$BuilderParent builderparent, byte unused) {
    this(builderparent);
  }

  static TuiTalkingData$TuiViewStatBufferModel$Builder access$2400() {
    return new TuiTalkingData$TuiViewStatBufferModel$Builder();
  }

  @Override
  public final GeneratedMessage$Builder I() {
    return clear();
  }

  @Override
  public final GeneratedMessage$Builder J() {
    return copy();
  }

  @Override
  public final Message K() {
    return buildPartial();
  }

  @Override
  public final MessageLite L() {
    return TuiTalkingData$TuiViewStatBufferModel.getDefaultInstance();
  }

  @Override
  public final Message M() {
    return TuiTalkingData$TuiViewStatBufferModel.getDefaultInstance();
  }

  @Override
  public final Message N() {
    return build();
  }

  @Override
  public final MessageLite O() {
    return buildPartial();
  }

  @Override
  public final MessageLite P() {
    return build();
  }

  @Override
  public final AbstractMessage$Builder a(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
    return mergeFrom(codedinputstream, extensionregistrylite);
  }

  @Override
  public final AbstractMessage$Builder a(Message message) {
    return mergeFrom(message);
  }

  @Override
  public final AbstractMessageLite$Builder b(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
    return mergeFrom(codedinputstream, extensionregistrylite);
  }

  @Override
  public final Message$Builder c(Message message) {
    return mergeFrom(message);
  }

  @Override
  public final MessageLite$Builder c(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
    return mergeFrom(codedinputstream, extensionregistrylite);
  }

  @Override
  public final Object clone() {
    return copy();
  }

  @Override
  public final AbstractMessage$Builder d() {
    return copy();
  }

  @Override
  public final Message$Builder d(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
    return mergeFrom(codedinputstream, extensionregistrylite);
  }

  @Override
  public final AbstractMessage$Builder e() {
    return clear();
  }

  @Override
  public final AbstractMessageLite$Builder f() {
    return copy();
  }

  @Override
  public final MessageLite$Builder g() {
    return copy();
  }

  @Override
  public final MessageLite$Builder h() {
    return clear();
  }

  @Override
  public final Message$Builder i() {
    return copy();
  }

  @Override
  public final Message$Builder j() {
    return clear();
  }

  private static Descriptors$Descriptor getDescriptor() {
    return TuiTalkingData.listDescriptor;
  }

  @Override
  protected final GeneratedMessage$FieldAccessorTable k() {
    return TuiTalkingData.listFieldAccessorTable.a(TuiTalkingData$TuiViewStatBufferModel.class,
        TuiTalkingData$TuiViewStatBufferModel$Builder.class);
  }

  TuiTalkingData$TuiViewStatBufferModel$Builder() {
    key_ = "";
    value_ = "";
    buffers_ = Collections.emptyList();
    maybeForceBuilderInitialization();
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder(GeneratedMessage$BuilderParent builderparent) {
    super(builderparent);
    key_ = "";
    value_ = "";
    buffers_ = Collections.emptyList();
    maybeForceBuilderInitialization();
  }

  /**
   * When alwaysUseFieldBuilders is set, builder mode for buffers is entered at once rather than on
   * first use.
   */
  private void maybeForceBuilderInitialization() {
    if (TuiTalkingData$TuiViewStatBufferModel.alwaysUseFieldBuilders) {
      getBuffersFieldBuilder();
    }
  }

  private static TuiTalkingData$TuiViewStatBufferModel$Builder create() {
    return new TuiTalkingData$TuiViewStatBufferModel$Builder();
  }

  /**
   * Resets key, value and buffers to their defaults and clears their presence bits. When
   * buffersBuilder_ exists, it is emptied instead of being replaced, so builder mode stays on.
   */
  private TuiTalkingData$TuiViewStatBufferModel$Builder clear() {
    super.I();
    key_ = "";
    bitField0 &= -2;
    value_ = "";
    bitField0 &= -3;
    if (buffersBuilder_ == null) {
      buffers_ = Collections.emptyList();
      bitField0 &= -5;
    } else {
      buffersBuilder_.e();
    }
    return this;
  }

  /**
   * Clones by building a partial message and merging it into a fresh builder. The list passes over
   * through the no-copy path in mergeFrom.
   */
  private TuiTalkingData$TuiViewStatBufferModel$Builder copy() {
    return new TuiTalkingData$TuiViewStatBufferModel$Builder().mergeFrom(buildPartial());
  }

  @Override
  public final Descriptors$Descriptor G() {
    return TuiTalkingData.listDescriptor;
  }

  private static TuiTalkingData$TuiViewStatBufferModel defaultModel() {
    return TuiTalkingData$TuiViewStatBufferModel.getDefaultInstance();
  }

  /**
   * Same as buildPartial, but throws when the message reports itself as not initialized.
   */
  public final TuiTalkingData$TuiViewStatBufferModel build() {
    TuiTalkingData$TuiViewStatBufferModel listModel = buildPartial();
    if (!listModel.a()) {
      throw b(listModel);
    }
    return listModel;
  }

  /**
   * Copies key and value and their presence bits into a new message. Key and value are copied
   * whether or not they were set, so unset fields carry their defaults.
   */
  private TuiTalkingData$TuiViewStatBufferModel buildPartial() {
    TuiTalkingData$TuiViewStatBufferModel listModel = new TuiTalkingData$TuiViewStatBufferModel(this, (byte) 0);
    int bit = bitField0;
    int field = 0;
    // Builder bit 1 (key) and bit 2 (value) map to the same bits in the message. Bit 4 is
    // builder-only list ownership and is never copied over.
    if ((bit & 1) == 1) {
      field |= 1;
    }
    listModel.key_ = key_;
    if ((bit & 2) == 2) {
      field |= 2;
    }
    listModel.value_ = value_;
    if (buffersBuilder_ == null) {
      if ((bitField0 & 4) == 4) {
        // Bit 4 means buffers_ is a private ArrayList. Wrapping it here keeps the built message
        // from seeing later edits through a shared list.
        buffers_ = Collections.unmodifiableList(buffers_);
        bitField0 &= -5;
      }
      // Once handed to the message, the list must not be changed by this builder. Clearing bit 4
      // makes the next edit copy it first through ensureBuffersIsMutable.
      listModel.buffers_ = buffers_;
    } else {
      listModel.buffers_ = buffersBuilder_.f();
    }
    listModel.bitField0 = field;
    v_();
    return listModel;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder mergeFrom(Message message) {
    if (message instanceof TuiTalkingData$TuiViewStatBufferModel) {
      return mergeFrom((TuiTalkingData$TuiViewStatBufferModel) message);
    } else {
      super.a(message);
      return this;
    }
  }

  /**
   * Merging the default instance is a no-op. Scalar fields are overwritten only when set in the
   * other message, and buffer entries are appended, never replaced.
   */
  public final TuiTalkingData$TuiViewStatBufferModel$Builder mergeFrom(TuiTalkingData$TuiViewStatBufferModel listModel) {
    if (listModel == TuiTalkingData$TuiViewStatBufferModel.getDefaultInstance()) return this;
    if (listModel.hasKey()) {
      bitField0 |= 1;
      key_ = listModel.key_;
      y_();
    }
    if (listModel.hasValue()) {
      bitField0 |= 2;
      value_ = listModel.value_;
      y_();
    }
    if (buffersBuilder_ == null) {
      if (!listModel.buffers_.isEmpty()) {
        if (buffers_.isEmpty()) {
          // If this builder holds no entries, it borrows the other message's list without copying.
          // Clearing bit 4 makes the next edit copy before it changes anything.
          buffers_ = listModel.buffers_;
          bitField0 &= -5;
        } else {
          ensureBuffersIsMutable();
          buffers_.addAll(listModel.buffers_);
        }
        y_();
      }
    } else {
      if (!listModel.buffers_.isEmpty()) {
        // When the field builder holds no entries, it is dropped and the other list is borrowed
        // directly. A new field builder is made only if alwaysUseFieldBuilders forces one.
        if (buffersBuilder_.d()) {
          buffersBuilder_.b();
          buffersBuilder_ = null;
          buffers_ = listModel.buffers_;
          bitField0 &= -5;
          buffersBuilder_ =
            TuiTalkingData$TuiViewStatBufferModel.alwaysUseFieldBuilders ?
               getBuffersFieldBuilder() : null;
        } else {
          buffersBuilder_.a(listModel.buffers_);
        }
      }
    }
    d(listModel.b_());
    return this;
  }

  @Override
  public final boolean a() {
    return true;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder mergeFrom(
      CodedInputStream codedinputstream,
      ExtensionRegistryLite extensionregistrylite) {
    try {
      TuiTalkingData$TuiViewStatBufferModel listModel = null;
      // The dead throw makes the catch of the checked exception legal Java.
      try {
        // lets the checked parse exception be caught below
        if (false) {
          throw (InvalidProtocolBufferException) null;
        }
        listModel = TuiTalkingData$TuiViewStatBufferModel.PARSER.b(codedinputstream, extensionregistrylite);
      } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
        // Whatever was parsed before the error is kept, and the finally block merges it in before
        // the exception goes up.
        listModel = (TuiTalkingData$TuiViewStatBufferModel) invalidprotocolbufferexception.a();
        throw invalidprotocolbufferexception;
      } finally {
        if (listModel != null) {
          mergeFrom(listModel);
        }
      }
      return this;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final boolean hasKey() {
    return ((bitField0 & 1) == 1);
  }

  @Override
  public final String getKey() {
    // key_ holds either a String or a ByteString. The first read converts it and caches the
    // String, so later reads skip decoding.
    Object ref = key_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).g();
      key_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }

  @Override
  public final ByteString getKeyBytes() {
    // This converts the other way from getKey and caches the ByteString. The field keeps whichever
    // form was asked for last.
    Object ref = key_;
    if (ref instanceof String) {
      ByteString b =
        ByteString.a((String) ref);
      key_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Null is rejected so that key_ only ever holds a String or a ByteString.
   */
  public final TuiTalkingData$TuiViewStatBufferModel$Builder setKey(
      String s) {
    if (s == null) {
      throw new NullPointerException();
    }
    bitField0 |= 1;
    key_ = s;
    y_();
    return this;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder clearKey() {
    bitField0 &= -2;
    key_ = TuiTalkingData$TuiViewStatBufferModel.getDefaultInstance().getKey();
    y_();
    return this;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder setKeyBytes(
      ByteString b) {
    if (b == null) {
      throw new NullPointerException();
    }
    bitField0 |= 1;
    key_ = b;
    y_();
    return this;
  }

  @Override
  public final boolean hasValue() {
    return ((bitField0 & 2) == 2);
  }

  @Override
  public final String getValue() {
    Object ref = value_;
    if (!(ref instanceof String)) {
      String s = ((ByteString) ref).g();
      value_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }

  @Override
  public final ByteString getValueBytes() {
    Object ref = value_;
    if (ref instanceof String) {
      ByteString b =
        ByteString.a((String) ref);
      value_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Unlike setKey, this stores null without a check. A later getValue would then fail on the
   * ByteString cast.
   */
  public final TuiTalkingData$TuiViewStatBufferModel$Builder setValue(
      String s) {
    bitField0 |= 2;
    value_ = s;
    y_();
    return this;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder clearValue() {
    bitField0 &= -3;
    value_ = TuiTalkingData$TuiViewStatBufferModel.getDefaultInstance().getValue();
    y_();
    return this;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder setValueBytes(
      ByteString b) {
    if (b == null) {
      throw new NullPointerException();
    }
    bitField0 |= 2;
    value_ = b;
    y_();
    return this;
  }

  /**
   * Copy-on-write for buffers_. The list may be the shared empty list or a list taken from another
   * message, so it is copied into an ArrayList once, and bit 4 records that it is now owned.
   */
  private void ensureBuffersIsMutable() {
    if ((bitField0 & 4) != 4) {
      buffers_ = new ArrayList<>(buffers_);
      bitField0 |= 4;
    }
  }

  @Override
  public final List<TuiTalkingData$TuiViewStatBufferListModel> getBuffersList() {
    if (buffersBuilder_ == null) {
      return Collections.unmodifiableList(buffers_);
    } else {
      return buffersBuilder_.g();
    }
  }

  @Override
  public final int getBuffersCount() {
    if (buffersBuilder_ == null) {
      return buffers_.size();
    } else {
      return buffersBuilder_.c();
    }
  }

  @Override
  public final TuiTalkingData$TuiViewStatBufferListModel getBuffers(int i) {
    if (buffersBuilder_ == null) {
      return buffers_.get(i);
    } else {
      return buffersBuilder_.a(i);
    }
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder setBuffers(
      int i,
      TuiTalkingData$TuiViewStatBufferListModel bufferListModel) {
    if (buffersBuilder_ == null) {
      if (bufferListModel == null) {
        throw new NullPointerException();
      }
      ensureBuffersIsMutable();
      buffers_.set(i, bufferListModel);
      y_();
    } else {
      buffersBuilder_.a(i, bufferListModel);
    }
    return this;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder setBuffers(
      int i,
      TuiTalkingData$TuiViewStatBufferListModel$Builder bufferListModelBuilder) {
    if (buffersBuilder_ == null) {
      ensureBuffersIsMutable();
      buffers_.set(i, bufferListModelBuilder.build());
      y_();
    } else {
      buffersBuilder_.a(i, bufferListModelBuilder.build());
    }
    return this;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder addBuffers(
      TuiTalkingData$TuiViewStatBufferListModel bufferListModel) {
    if (buffersBuilder_ == null) {
      if (bufferListModel == null) {
        throw new NullPointerException();
      }
      ensureBuffersIsMutable();
      buffers_.add(bufferListModel);
      y_();
    } else {
      buffersBuilder_.a(bufferListModel);
    }
    return this;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder addBuffers(
      int i,
      TuiTalkingData$TuiViewStatBufferListModel bufferListModel) {
    if (buffersBuilder_ == null) {
      if (bufferListModel == null) {
        throw new NullPointerException();
      }
      ensureBuffersIsMutable();
      buffers_.add(i, bufferListModel);
      y_();
    } else {
      buffersBuilder_.b(i, bufferListModel);
    }
    return this;
  }

  public final TuiTalkingData$TuiViewStatBufferModel$Builder addBuffers(
      TuiTalkingData$TuiViewStatBufferListModel$Builder bufferListModelBuilder) {
    if (buffersBuilder_ == null) {
      ensureBuffersIsMutable();
      buffers_.add(bufferListModelBuilder.build());
      y_();
    } else {
      buffersBuilder_.a(bufferListModelBuilder.build());
    }
    return this;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder addBuffers(
      int i,
      TuiTalkingData$TuiViewStatBufferListModel$Builder bufferListModelBuilder) {
    if (buffersBuilder_ == null) {
      ensureBuffersIsMutable();
      buffers_.add(i, bufferListModelBuilder.build());
      y_();
    } else {
      buffersBuilder_.b(i, bufferListModelBuilder.build());
    }
    return this;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder addAllBuffers(
      Iterable<? extends TuiTalkingData$TuiViewStatBufferListModel> iterable) {
    if (buffersBuilder_ == null) {
      ensureBuffersIsMutable();
      GeneratedMessage$Builder.a(iterable, buffers_);
      y_();
    } else {
      buffersBuilder_.a(iterable);
    }
    return this;
  }

  /**
   * In list mode this goes back to the shared empty list and gives up ownership, so the next add
   * copies again.
   */
  private TuiTalkingData$TuiViewStatBufferModel$Builder clearBuffers() {
    if (buffersBuilder_ == null) {
      buffers_ = Collections.emptyList();
      bitField0 &= -5;
      y_();
    } else {
      buffersBuilder_.e();
    }
    return this;
  }

  private TuiTalkingData$TuiViewStatBufferModel$Builder removeBuffers(
      int i) {
    if (buffersBuilder_ == null) {
      ensureBuffersIsMutable();
      buffers_.remove(i);
      y_();
    } else {
      buffersBuilder_.d(i);
    }
    return this;
  }

  /**
   * Getting an element builder forces builder mode for good, even if buffers were in plain list
   * mode.
   */
  private TuiTalkingData$TuiViewStatBufferListModel$Builder getBuffersBuilder(
      int i) {
    return (TuiTalkingData$TuiViewStatBufferListModel$Builder) getBuffersFieldBuilder().b(i);
  }

  @Override
  public final TuiTalkingData$TuiViewStatBufferListModelOrBuilder getBuffersOrBuilder(
      int i) {
    if (buffersBuilder_ == null) {
      return buffers_.get(i);
    } else {
      return buffersBuilder_.c(i);
    }
  }

  @Override
  public final List<? extends TuiTalkingData$TuiViewStatBufferListModelOrBuilder> getBuffersOrBuilderList() {
    if (buffersBuilder_ != null) {
      return buffersBuilder_.i();
    } else {
      return Collections.unmodifiableList(buffers_);
    }
  }

  private TuiTalkingData$TuiViewStatBufferListModel$Builder addBuffersBuilder() {
    return (TuiTalkingData$TuiViewStatBufferListModel$Builder) getBuffersFieldBuilder().b(TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance());
  }

  private TuiTalkingData$TuiViewStatBufferListModel$Builder addBuffersBuilder(
      int i) {
    return (TuiTalkingData$TuiViewStatBufferListModel$Builder) getBuffersFieldBuilder().c(
        i,
        TuiTalkingData$TuiViewStatBufferListModel.getDefaultInstance());
  }

  private List<TuiTalkingData$TuiViewStatBufferListModel$Builder> getBuffersBuilderList() {
    return getBuffersFieldBuilder().h();
  }

  /**
   * Switches buffers to builder mode for good. The current list and its ownership bit pass into
   * the field builder, and buffers_ is set to null. From then on every buffers method must take
   * the buffersBuilder_ branch.
   */
  private RepeatedFieldBuilder<TuiTalkingData$TuiViewStatBufferListModel, TuiTalkingData$TuiViewStatBufferListModel$Builder, TuiTalkingData$TuiViewStatBufferListModelOrBuilder> getBuffersFieldBuilder() {
    if (buffersBuilder_ == null) {
      buffersBuilder_ = new RepeatedFieldBuilder<>(buffers_, (bitField0
            & 4) == 4, ab(), x_()
      );
      buffers_ = null;
    }
    return buffersBuilder_;
  }

  // throws any exception unchecked, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
