/*
 * Registers MessageActivityModule's three providers with Dagger 1 without reflection. getBindings
 * adds one ProvidesBinding per @Provides method, each keyed by its type (and, for the avatar
 * options, by the @Named qualifier as well). Each binding forwards get() to the module instance it
 * was given.
 */
package com.brivivan.android.pc.ui.market.message;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import android.content.Context;

/** Module adapter of MessageActivityModule: the activity, its Context and the avatar options. */
public final class MessageActivityModule$$ModuleAdapter extends ModuleAdapter<MessageActivityModule> {
  /**
   * The members keys this graph may inject; the activity is listed under both MessageActivity_ and
   * MessageActivity, covering whichever class inject is called with.
   */
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.message.MessageActivity_", "members/com.brivivan.android.pc.ui.market.message.MessageActivity", "members/com.brivivan.android.pc.ui.market.message.MessageAdapter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MessageActivityModule$$ModuleAdapter() {
    // overrides=true, complete=false, library=true, as on the @Module.
    super(MessageActivityModule.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, final MessageActivityModule module) {
    map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.message.MessageActivity",
        new ProvidesBinding<MessageActivity>("com.brivivan.android.pc.ui.market.message.MessageActivity", true,
            "com.brivivan.android.pc.ui.market.message.MessageActivityModule", "provideMessageActivity") {
          @Override
          public MessageActivity get() {
            return module.provideMessageActivity();
          }
        });
    map.contributeProvidesBinding("android.content.Context",
        new ProvidesBinding<Context>("android.content.Context", true,
            "com.brivivan.android.pc.ui.market.message.MessageActivityModule", "provideContext") {
          @Override
          public Context get() {
            return module.provideContext();
          }
        });
    // The key carries the qualifier text, so only injection points annotated @Named("user")
    // receive these options.
    map.contributeProvidesBinding("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions",
        new ProvidesBinding<DisplayImageOptions>("@javax.inject.Named(value=user)/com.nostra13.universalimageloader.core.DisplayImageOptions", true,
            "com.brivivan.android.pc.ui.market.message.MessageActivityModule", "provideUserDisplayImageOptions") {
          @Override
          public DisplayImageOptions get() {
            return module.provideUserDisplayImageOptions();
          }
        });
  }
}
