/*
 * Dagger adapter that describes PicturePreviewActivityModule. It lists members-injection keys for
 * ThreadPicturePreviewActivity_ and PictureItemFragment_, declares no static injections or
 * includes, and creates the module through newModule.
 */
package com.brivivan.android.pc.ui.market.image;

import dagger.internal.ModuleAdapter;

public final class PicturePreviewActivityModule$$ModuleAdapter extends ModuleAdapter<PicturePreviewActivityModule>
{
  private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.image.ThreadPicturePreviewActivity_", "members/com.brivivan.android.pc.ui.market.image.PictureItemFragment_" };

  private static final Class<?>[] STATIC_INJECTIONS = new Class[0];

  private static final Class<?>[] INCLUDES = new Class[0];

  public PicturePreviewActivityModule$$ModuleAdapter()
  {
    // The flags give overrides false, complete false and library true, matching the module's
    // annotation.
    super(PicturePreviewActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public PicturePreviewActivityModule newModule() {
    return new PicturePreviewActivityModule();
  }
}
