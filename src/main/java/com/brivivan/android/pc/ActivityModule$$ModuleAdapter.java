/*
 * Dagger 1 adapter that describes ActivityModule to the object graph: it passes the base
 * ModuleAdapter the members-injection keys of the activities the module may inject, empty
 * static-injection and include lists, and the module flags, and it creates a module instance on
 * request.
 */
package com.brivivan.android.pc;

import dagger.internal.ModuleAdapter;

/**
 * ModuleAdapter for {@link com.brivivan.android.pc.ActivityModule}.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  private static final String[] INJECTS = new String[] {
      "members/com.brivivan.android.pc.ui.market.account.PerfectInfoActivity_",
      "members/com.brivivan.android.pc.ui.market.register.RegisterActivity_",
      "members/com.brivivan.android.pc.ui.market.register.MobileRegisterActivity_",
      "members/com.brivivan.android.pc.ui.market.account.PassSafetyActivity_",
      "members/com.brivivan.android.pc.components.tpkinstall.TpkInstallActivity",
      "members/com.brivivan.android.pc.ui.market.account.MailSafetyActivity_",
      "members/com.brivivan.android.pc.ui.market.account.MobileSafetyActivity_",
      "members/com.brivivan.android.pc.ui.market.feedback.FeedBackActivity_",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public ActivityModule$$ModuleAdapter() {
    // The flags match the annotation: no overrides, complete=false so bindings may come from other
    // modules, and library=true so unused bindings are not reported.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public ActivityModule newModule() {
    return new ActivityModule();
  }
}
