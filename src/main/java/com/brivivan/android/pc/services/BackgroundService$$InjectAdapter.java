/*
 * Supplies the background service with its three injected fields. attach looks up each dependency
 * by key in the linker. getDependencies reports them as members-injection dependencies.
 * injectMembers copies the resolved values into the service's package-private fields. attach must
 * run before get or injectMembers, because until then the binding fields are null.
 */
package com.brivivan.android.pc.services;

import com.brivivan.android.pc.base.CommonPrefsHelper;
import com.brivivan.android.pc.utils.RandomTimeUtil;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.TimeZone;

import javax.inject.Provider;

public final class BackgroundService$$InjectAdapter extends Binding<BackgroundService>
    implements MembersInjector<BackgroundService>, Provider<BackgroundService> {
  private Binding<TimeZone> timeZone;
  private Binding<CommonPrefsHelper> prefsHelper;
  private Binding<RandomTimeUtil> randomTimeUtil;

  public BackgroundService$$InjectAdapter() {
    // Both keys name the service class, and false marks it as not a singleton, so each get call
    // builds a new instance.
    super("com.brivivan.android.pc.services.BackgroundService", "members/com.brivivan.android.pc.services.BackgroundService", false, BackgroundService.class);
  }

  @Override
  public void attach(Linker linker) {
    timeZone = (Binding<TimeZone>) linker.requestBinding("java.util.TimeZone", BackgroundService.class, getClass().getClassLoader());
    prefsHelper = (Binding<CommonPrefsHelper>) linker.requestBinding("com.brivivan.android.pc.base.CommonPrefsHelper", BackgroundService.class, getClass().getClassLoader());
    randomTimeUtil = (Binding<RandomTimeUtil>) linker.requestBinding("com.brivivan.android.pc.utils.RandomTimeUtil", BackgroundService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(timeZone);
    injectMembersBindings.add(prefsHelper);
    injectMembersBindings.add(randomTimeUtil);
  }

  @Override
  public BackgroundService get() {
    // Built with the no-argument constructor, so the fields hold only what injectMembers assigns
    // next.
    BackgroundService result = new BackgroundService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BackgroundService object) {
    object.timeZone = timeZone.get();
    object.prefsHelper = prefsHelper.get();
    object.randomTimeUtil = randomTimeUtil.get();
  }
}
