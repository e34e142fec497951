/*
 * Dagger 1 module that, added to the app's graph with plus, lets tests inject a Deps holder.
 * complete false lets its bindings come from the parent graph, and library true allows it to
 * provide nothing of its own.
 */
package com.brivivan.android.pc.ui.market.login;

import com.brivivan.android.pc.api.account.AccountApi;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.requests.RegisterHttpHandler;
import com.brivivan.android.pc.storage.UserStorage;

import javax.inject.Inject;

import dagger.Module;

/** Lets the account tests take the app's own singletons and request classes from its graph. */
@Module(injects = AccountTestModule.Deps.class, complete = false, library = true)
public class AccountTestModule {
    public static class Deps {
        @Inject
        public UserStorage userStorage;
        @Inject
        public RegisterHttpHandler registerHandler;
        @Inject
        public GameApi gameApi;
        @Inject
        public AccountApi accountApi;
    }
}
