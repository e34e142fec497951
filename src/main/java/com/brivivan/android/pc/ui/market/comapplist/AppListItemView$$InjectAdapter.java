/*
 * Dagger members injector for AppListItemView. attach asks the linker for one binding per injected
 * field, keyed by fully qualified class name. getDependencies reports those four bindings as
 * injection-time dependencies. injectMembers copies each binding's value into the matching field.
 * attach has to run before injectMembers, or the binding fields are still null.
 */
package com.brivivan.android.pc.ui.market.comapplist;

import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AppListItemView$$InjectAdapter extends Binding<AppListItemView> implements MembersInjector<AppListItemView> {
  private Binding<DownloadStorage> downloadStorage;
  private Binding<FormatHelper> formatHelper;
  private Binding<ChangeDownloadAction> changeDownloadAction;
  private Binding<RefreshDownloadState> refreshDownloadState;

  public AppListItemView$$InjectAdapter() {
    // There is no provide key, so this binding only fills fields of an existing AppListItemView
    // and never constructs one. Its key is the "members/" form of the class name.
    super(null, "members/com.brivivan.android.pc.ui.market.comapplist.AppListItemView", false, AppListItemView.class);
  }

  @Override
  public void attach(Linker linker) {
    // AppListItemView is named as the requester, and this class's loader resolves each key.
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", AppListItemView.class, getClass().getClassLoader());
    formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", AppListItemView.class, getClass().getClassLoader());
    changeDownloadAction = (Binding<ChangeDownloadAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.ChangeDownloadAction", AppListItemView.class, getClass().getClassLoader());
    refreshDownloadState = (Binding<RefreshDownloadState>) linker.requestBinding("com.brivivan.android.pc.ui.market.RefreshDownloadState", AppListItemView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // All four go into injectBindings and none into getBindings, since they feed fields and not a
    // constructor.
    injectBindings.add(downloadStorage);
    injectBindings.add(formatHelper);
    injectBindings.add(changeDownloadAction);
    injectBindings.add(refreshDownloadState);
  }

  @Override
  public void injectMembers(AppListItemView object) {
    object.downloadStorage = downloadStorage.get();
    object.formatHelper = formatHelper.get();
    object.changeDownloadAction = changeDownloadAction.get();
    object.refreshDownloadState = refreshDownloadState.get();
  }

}
