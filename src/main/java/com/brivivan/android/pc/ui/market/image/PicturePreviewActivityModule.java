/*
 * Dagger module that declares only the two injection targets; its incomplete flag lets their
 * bindings come from other modules.
 */
package com.brivivan.android.pc.ui.market.image;

@dagger.Module(
  complete = false, 
  injects={
  ThreadPicturePreviewActivity_.class, 
  PictureItemFragment_.class
  }, 
  library=true)
public class PicturePreviewActivityModule {
}
