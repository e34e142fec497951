/*
 * Supplies and fills PostThreadActivity for the Dagger object graph, keyed both as a provider and
 * as a members binding. attach resolves one binding per dependency. getDependencies reports them
 * all as members-injection needs, since construction takes no arguments. injectMembers copies each
 * resolved value into the activity's fields and then passes the object to the base-class binding.
 * attach has to run before get or injectMembers, because every binding field is null until then.
 */
package com.brivivan.android.pc.ui.market.postthread;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivivan.android.pc.api.game.GameApi;
import com.brivivan.android.pc.base.StringHelper;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.base.BaseActionButtonActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PostThreadActivity$$InjectAdapter extends Binding<PostThreadActivity> implements MembersInjector<PostThreadActivity>, Provider<PostThreadActivity> {
	private Binding<ImageLoader> imageLoader;
	private Binding<SimpleImageLoadingListener> listener;
	private Binding<DisplayImageOptions> options;
	private Binding<Bus> bus;
	private Binding<UserStorage> userStorage;
	private Binding<StringHelper> stringHelper;
	private Binding<GameApi> gameApi;
	private Binding<BaseActionButtonActivity> baseActivity;

	public PostThreadActivity$$InjectAdapter() {
		// The false argument marks the binding as not a singleton, so each get creates a fresh
		// activity.
		super("com.brivivan.android.pc.ui.market.postthread.PostThreadActivity", "members/com.brivivan.android.pc.ui.market.postthread.PostThreadActivity", false, PostThreadActivity.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoader", PostThreadActivity.class, getClass().getClassLoader());
		listener = (Binding<SimpleImageLoadingListener>) linker.requestBinding("com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener", PostThreadActivity.class, getClass().getClassLoader());
		options = (Binding<DisplayImageOptions>) linker.requestBinding("com.nostra13.universalimageloader.core.DisplayImageOptions", PostThreadActivity.class, getClass().getClassLoader());
		// The key carries the @Named("any") qualifier to match the qualified bus field, so only a
		// Bus bound under that name satisfies it.
		bus = (Binding<Bus>) linker.requestBinding("@javax.inject.Named(value=any)/com.squareup.otto.Bus", PostThreadActivity.class, getClass().getClassLoader());
		userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", PostThreadActivity.class, getClass().getClassLoader());
		stringHelper = (Binding<StringHelper>) linker.requestBinding("com.brivivan.android.pc.base.StringHelper", PostThreadActivity.class, getClass().getClassLoader());
		gameApi = (Binding<GameApi>) linker.requestBinding("com.brivivan.android.pc.api.game.GameApi", PostThreadActivity.class, getClass().getClassLoader());
		// Requested under the members key, this binding only injects the superclass's own fields
		// into an existing object and does not create one.
		baseActivity = (Binding<BaseActionButtonActivity>) linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseActionButtonActivity", PostThreadActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All eight bindings are members-injection dependencies; none is needed to construct the
		// object.
		injectMembersBindings.add(imageLoader);
		injectMembersBindings.add(listener);
		injectMembersBindings.add(options);
		injectMembersBindings.add(bus);
		injectMembersBindings.add(userStorage);
		injectMembersBindings.add(stringHelper);
		injectMembersBindings.add(gameApi);
		injectMembersBindings.add(baseActivity);
	}

	@Override
	public PostThreadActivity get() {
		PostThreadActivity result = new PostThreadActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(PostThreadActivity object) {
		// Binding names and field names differ here: listener fills imageLoadingListener and
		// options fills displayOptions.
		object.imageLoader = imageLoader.get();
		object.imageLoadingListener = listener.get();
		object.displayOptions = options.get();
		object.bus = bus.get();
		object.userStorage = userStorage.get();
		object.stringHelper = stringHelper.get();
		object.gameApi = gameApi.get();
		// Superclass fields are filled last, after this class's own fields.
		baseActivity.injectMembers(object);
	}

}
