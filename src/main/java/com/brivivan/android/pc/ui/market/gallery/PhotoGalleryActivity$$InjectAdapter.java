/*
 * Dagger 1 binding that lets the object graph build and fill a PhotoGalleryActivity. attach asks
 * the linker for the image adapter, the folder adapter and the BaseActivity members bindings, and
 * getDependencies reports them. injectMembers copies the two adapters into the activity's fields,
 * then hands the inherited fields to the supertype binding. attach must run before get or
 * injectMembers, because the three Binding fields stay null until then.
 */
package com.brivivan.android.pc.ui.market.gallery;

import com.brivivan.android.pc.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binder for injecting members of PhotoGalleryActivity. In addition to binding
 * any fields annotated with {@code @Inject}, this binder implements Provider
 * for injection of the MembersInjector.
 */
public final class PhotoGalleryActivity$$InjectAdapter extends Binding<PhotoGalleryActivity>
        implements Provider<PhotoGalleryActivity>, MembersInjector<PhotoGalleryActivity> {
    private Binding<ImageAdapter> imageAdapter;
    private Binding<FolderAdapter> folderAdapter;
    private Binding<BaseActivity> supertype;

    public PhotoGalleryActivity$$InjectAdapter() {
        // Registers under the members key for PhotoGalleryActivity; the false flag marks the
        // binding as not a singleton, so each get call constructs a new instance.
        super("com.brivivan.android.pc.ui.market.gallery.PhotoGalleryActivity", "members/com.brivivan.android.pc.ui.market.gallery.PhotoGalleryActivity", false, PhotoGalleryActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        imageAdapter = (Binding<ImageAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.gallery.ImageAdapter", PhotoGalleryActivity.class, getClass().getClassLoader());
        folderAdapter = (Binding<FolderAdapter>) linker.requestBinding("com.brivivan.android.pc.ui.market.gallery.FolderAdapter", PhotoGalleryActivity.class, getClass().getClassLoader());
        // The members/ key requests only field injection of BaseActivity, not a way to construct
        // it; the trailing flags do not require BaseActivity to have injectable members and mark
        // the request as a library binding.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActivity", PhotoGalleryActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are member-injection dependencies and none is needed to construct the
        // activity, so getBindings is left untouched.
        injectMembersBindings.add(imageAdapter);
        injectMembersBindings.add(folderAdapter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PhotoGalleryActivity get() {
        PhotoGalleryActivity result = new PhotoGalleryActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PhotoGalleryActivity object) {
        // Subclass fields are set first, then the supertype binding fills BaseActivity's fields on
        // the same object.
        object.imageAdapter = imageAdapter.get();
        object.folderAdapter = folderAdapter.get();
        supertype.injectMembers(object);
    }

}
