/*
 * Empty Dagger module added with plus so PhotoGalleryActivity_ can be injected; incomplete and
 * library, so unresolved or unused bindings are accepted.
 */
package com.brivivan.android.pc.ui.market.gallery;

import dagger.Module;

@Module(
        injects = {
                PhotoGalleryActivity_.class
        },
        complete = false,
        library = true
)
public class PhotoGalleryActivityModule {
    public PhotoGalleryActivityModule() {
    }
}
