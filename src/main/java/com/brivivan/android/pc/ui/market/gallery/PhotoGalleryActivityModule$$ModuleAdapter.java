/*
 * Runtime adapter for PhotoGalleryActivityModule: it declares that the module injects the members
 * of PhotoGalleryActivity_, with no static injections or includes, and newModule creates module
 * instances.
 */
package com.brivivan.android.pc.ui.market.gallery;

import dagger.internal.ModuleAdapter;

public final class PhotoGalleryActivityModule$$ModuleAdapter extends ModuleAdapter<PhotoGalleryActivityModule> {
    private static final String[] INJECTS = {"members/com.brivivan.android.pc.ui.market.gallery.PhotoGalleryActivity_", };

    private static final Class<?>[] STATIC_INJECTIONS = {};

    private static final Class<?>[] INCLUDES = {};

    public PhotoGalleryActivityModule$$ModuleAdapter() {
        // The flags mark the module as not overriding, incomplete and a library module, matching
        // the annotation on the module class.
        super(PhotoGalleryActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public PhotoGalleryActivityModule newModule() {
        return new PhotoGalleryActivityModule();
    }
}
