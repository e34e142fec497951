/*
 * Dagger 1 binding for GameConvert. attach looks up the Gson and SecurityHelper bindings by their
 * class-name keys. get or injectMembers then copy one instance of each into GameConvert's
 * package-private fields through injectFields. attach must run first, because both binding fields
 * are null until it does. getDependencies lists both as members-injection dependencies, since the
 * no-arg constructor takes none.
 */
package com.brivivan.android.pc.api.game;

import com.google.gson.Gson;
import com.brivivan.android.pc.base.SecurityHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GameConvert$$InjectAdapter extends Binding<GameConvert>
        implements MembersInjector<GameConvert>, Provider<GameConvert> {
    private Binding<Gson> gsonBinding;
    private Binding<SecurityHelper> securityHelperBinding;

    @Override
    public final GameConvert get() {
        GameConvert result = new GameConvert();
        injectFields(result);
        return result;
    }

    @Override
    public final void injectMembers(GameConvert object) {
        injectFields(object);
    }

    public GameConvert$$InjectAdapter() {
        // Passes false for singleton, so each get builds a new GameConvert; GameApi holds only one
        // because it is a singleton and is injected once.
        super("com.brivivan.android.pc.api.game.GameConvert", "members/com.brivivan.android.pc.api.game.GameConvert", false,
                GameConvert.class);
    }

    @Override
    public final void attach(Linker linker) {
        gsonBinding = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson",
                GameConvert.class, getClass().getClassLoader());
        securityHelperBinding = (Binding<SecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.SecurityHelper",
                GameConvert.class, getClass().getClassLoader());
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Nothing goes into getBindings, since the constructor needs no bindings.
        injectMembersBindings.add(gsonBinding);
        injectMembersBindings.add(securityHelperBinding);
    }

    private GameConvert newInstance()
    {
        GameConvert convert = new GameConvert();
        injectFields(convert);
        return convert;
    }

    private void injectFields(GameConvert convert)
    {
        // Each field takes whatever instance its binding provides, without checking it.
        convert.gson = gsonBinding.get();
        convert.securityHelper = securityHelperBinding.get();
    }
}
