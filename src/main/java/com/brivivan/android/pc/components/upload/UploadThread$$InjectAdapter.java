/*
 * Dagger 1 adapter that creates UploadThread and fills its three @Inject fields. The linker calls
 * attach to resolve the bindings by key, and getDependencies reports them as members-injection
 * dependencies. Then get or injectMembers copies each binding's value into the package-private
 * fields. attach must have run before any instance is produced, because the binding fields stay
 * null until then.
 */
package com.brivivan.android.pc.components.upload;

import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.FileHelper;
import com.brivivan.android.pc.requests.UploadPictureHttpHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UploadThread$$InjectAdapter extends Binding<UploadThread>
    implements MembersInjector<UploadThread>, Provider<UploadThread> {
    /**
     * Set by attach; each holds the resolved binding for one field of UploadThread.
     */
    private Binding<UploadPictureHttpHandler> pictureHandler;
    private Binding<GameApi> gameApi;
    private Binding<FileHelper> fileHelper;

    public UploadThread$$InjectAdapter() {
        // The false flag leaves the binding unscoped, so every get builds a new task.
        super("com.brivivan.android.pc.components.upload.UploadThread",
                "members/com.brivivan.android.pc.components.upload.UploadThread", false,
                UploadThread.class);
    }

    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified class names, and UploadThread.class is passed as the type that
        // requires them.
        pictureHandler = (Binding<UploadPictureHttpHandler>) linker.requestBinding(
                "com.brivivan.android.pc.requests.UploadPictureHttpHandler", UploadThread.class,
                getClass().getClassLoader());
        gameApi = (Binding<GameApi>) linker.requestBinding("com.brivivan.android.pc.api.game.GameApi", UploadThread.class,
                getClass().getClassLoader());
        fileHelper = (Binding<FileHelper>) linker.requestBinding("com.brivivan.android.pc.base.FileHelper", UploadThread.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings,
                                Set<Binding<?>> injectMembersBindings) {
        // They go into the members set, not the constructor set, because they are assigned to
        // fields after construction.
        injectMembersBindings.add(pictureHandler);
        injectMembersBindings.add(gameApi);
        injectMembersBindings.add(fileHelper);
    }

    @Override
    public UploadThread get() {
        UploadThread result = new UploadThread();
        injectMembers(result);
        return result;
    }

    private UploadThread newInstance() {
        UploadThread result = new UploadThread();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(UploadThread object) {
        object.pictureHandler = pictureHandler.get();
        object.gameApi = gameApi.get();
        object.fileHelper = fileHelper.get();
    }
}
