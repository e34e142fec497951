/*
 * Fills the userStorage field of an existing GiftListItem from Dagger's object graph. With a null
 * provide key and no Provider, this binding can only inject members and never creates an item.
 * attach must link the UserStorage binding before injectMembers reads it.
 */
package com.brivivan.android.pc.ui.market.gift;

import com.brivivan.android.pc.storage.UserStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class GiftListItem$$InjectAdapter extends Binding<GiftListItem> implements MembersInjector<GiftListItem> {
    private Binding<UserStorage> userStorage;

    public GiftListItem$$InjectAdapter() {
        super(null, "members/com.brivivan.android.pc.ui.market.gift.GiftListItem", false, GiftListItem.class);
    }
    @Override public void attach(Linker linker) {
        userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", GiftListItem.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> injectMembers) {
        injectMembers.add(userStorage);
    }
    @Override public void injectMembers(GiftListItem object) {
        object.userStorage = userStorage.get();
    }
}
