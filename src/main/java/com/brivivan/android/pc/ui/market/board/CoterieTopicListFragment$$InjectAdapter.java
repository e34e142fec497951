/*
 * A dependency-injection binding that creates CoterieTopicListFragment instances and fills their
 * injected fields. attach resolves three bindings from the Linker by key: the topic adapter, the
 * GameApi, and the members binding of CoterieBoardListFragment. get and injectMembers both go
 * through injectFields. That method sets the two fields of this class and then hands the fragment
 * to the parent binding, so the inherited injections are filled as well. attach must run before
 * get or injectMembers, because the three binding fields stay null until then.
 */
package com.brivivan.android.pc.ui.market.board;

import com.brivivan.android.pc.api.game.GameApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CoterieTopicListFragment$$InjectAdapter extends Binding implements MembersInjector, Provider {
    private Binding<CoterieTopicAdapter> topicAdapterBinding;
    private Binding<GameApi> gameApiBinding;
    private Binding<CoterieBoardListFragment> fragmentBinding;

    @Override
    public final Object get() {
        CoterieTopicListFragment fragment = new CoterieTopicListFragment();
        injectFields(fragment);
        return fragment;
    }

    @Override
    public final void injectMembers(Object object) {
        injectFields((CoterieTopicListFragment) object);
    }

    public CoterieTopicListFragment$$InjectAdapter() {
        // The first key lets the graph provide the type and the members key lets it inject an
        // existing instance. The false flag marks the binding as not a singleton, so each get
        // yields a new fragment.
        super("com.brivivan.android.pc.ui.market.board.CoterieTopicListFragment", "members/com.brivivan.android.pc.ui.market.board.CoterieTopicListFragment", false, CoterieTopicListFragment.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.topicAdapterBinding = (Binding) linker.requestBinding("com.brivivan.android.pc.ui.market.board.CoterieTopicAdapter", CoterieTopicListFragment.class, getClass().getClassLoader());
        this.gameApiBinding = (Binding) linker.requestBinding("com.brivivan.android.pc.api.game.GameApi", CoterieTopicListFragment.class, getClass().getClassLoader());
        this.fragmentBinding = (Binding) linker.requestBinding("members/com.brivivan.android.pc.ui.market.board.CoterieBoardListFragment", CoterieTopicListFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set set, Set set2) {
        set2.add(this.topicAdapterBinding);
        set2.add(this.gameApiBinding);
        set2.add(this.fragmentBinding);
    }

    /**
     * Builds and injects a fragment in the same way as get.
     */
    private CoterieTopicListFragment createFragment() {
        CoterieTopicListFragment fragment = new CoterieTopicListFragment();
        injectFields(fragment);
        return fragment;
    }

    private void injectFields(CoterieTopicListFragment fragment) {
        fragment.topicAdapter = this.topicAdapterBinding.get();
        fragment.gameApi = this.gameApiBinding.get();
        // Runs after this class's own fields are set, so the fields declared on
        // CoterieBoardListFragment are filled through its own binding.
        this.fragmentBinding.injectMembers(fragment);
    }
}
