/*
 * Dagger 1 binding for GameApi. attach resolves two bindings: GameConvert by type, and BaseApi's
 * members binding. Both get and injectMembers go through injectFields, which sets gameConvert and
 * then lets the BaseApi binding fill the fields that BaseApi declares. attach must run before get
 * or injectMembers, because both binding fields stay null until it does. GameApi is built with its
 * no-arg constructor, so every dependency arrives by field injection.
 */
package com.brivivan.android.pc.api.game;

import com.brivivan.android.pc.api.BaseApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GameApi$$InjectAdapter extends Binding<GameApi>
        implements MembersInjector<GameApi>, Provider<GameApi> {
    private Binding<GameConvert> convertBinding;
    private Binding<BaseApi> baseApiBinding;

    @Override
    public final GameApi get() {
        GameApi result = new GameApi();
        injectFields(result);
        return result;
    }

    @Override
    public final void injectMembers(GameApi object) {
        injectFields(object);
    }

    public GameApi$$InjectAdapter() {
        // The third argument marks this as a singleton binding, matching @Singleton on GameApi, so
        // the linker hands out one shared instance.
        super("com.brivivan.android.pc.api.game.GameApi", "members/com.brivivan.android.pc.api.game.GameApi", true,
                GameApi.class);
    }

    @Override
    public final void attach(Linker linker) {
        convertBinding = (Binding<GameConvert>) linker.requestBinding("com.brivivan.android.pc.api.game.GameConvert",
                GameApi.class, getClass().getClassLoader());
        baseApiBinding = (Binding<BaseApi>) linker.requestBinding("members/com.brivivan.android.pc.api.BaseApi",
                GameApi.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(convertBinding);
        injectMembersBindings.add(baseApiBinding);
    }

    private GameApi newInstance()
    {
        GameApi api = new GameApi();
        injectFields(api);
        return api;
    }

    private void injectFields(GameApi api)
    {
        api.gameConvert = convertBinding.get();
        baseApiBinding.injectMembers(api);
    }
}
