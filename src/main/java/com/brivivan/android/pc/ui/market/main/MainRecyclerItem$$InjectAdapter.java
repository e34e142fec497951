/*
 * Dagger 1 binding that fills the six @Inject fields of an existing MainRecyclerItem. The Linker
 * calls attach first, which looks up each dependency's binding by its class-name key.
 * getDependencies then reports those bindings as members-injection dependencies. injectMembers
 * copies each binding's get() result into the matching field. Every binding field stays null until
 * attach runs, so injectMembers needs a linked adapter.
 */
package com.brivivan.android.pc.ui.market.main;

import com.brivivan.android.pc.base.FormatHelper;
import com.brivivan.android.pc.base.TbSecurityHelper;
import com.brivivan.android.pc.storage.DownloadStorage;
import com.brivivan.android.pc.storage.UserStorage;
import com.brivivan.android.pc.ui.market.ChangeDownloadAction;
import com.brivivan.android.pc.ui.market.RefreshDownloadState;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MainRecyclerItem$$InjectAdapter extends Binding<MainRecyclerItem>
    implements MembersInjector<MainRecyclerItem> {
  private Binding<DownloadStorage> downloadStorage;
  private Binding<FormatHelper> formatHelper;
  private Binding<UserStorage> userStorage;
  private Binding<TbSecurityHelper> securityHelper;
  private Binding<ChangeDownloadAction> changeDownloadAction;
  private Binding<RefreshDownloadState> refreshDownloadState;

  public MainRecyclerItem$$InjectAdapter() {
    // Passes a null provide key with a "members/" key and no singleton flag. This binding can only
    // inject into an instance built elsewhere, such as a row created by its own constructor; it
    // can never create a MainRecyclerItem itself.
    super(null, "members/com.brivivan.android.pc.ui.market.main.MainRecyclerItem", false, MainRecyclerItem.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the dependency's fully qualified class name. MainRecyclerItem.class is passed as
    // the requester, and this class's loader is used to resolve the key.
    downloadStorage = (Binding<DownloadStorage>) linker.requestBinding("com.brivivan.android.pc.storage.DownloadStorage", MainRecyclerItem.class, getClass().getClassLoader());
    formatHelper = (Binding<FormatHelper>) linker.requestBinding("com.brivivan.android.pc.base.FormatHelper", MainRecyclerItem.class, getClass().getClassLoader());
    userStorage = (Binding<UserStorage>) linker.requestBinding("com.brivivan.android.pc.storage.UserStorage", MainRecyclerItem.class, getClass().getClassLoader());
    securityHelper = (Binding<TbSecurityHelper>) linker.requestBinding("com.brivivan.android.pc.base.TbSecurityHelper", MainRecyclerItem.class, getClass().getClassLoader());
    changeDownloadAction = (Binding<ChangeDownloadAction>) linker.requestBinding("com.brivivan.android.pc.ui.market.ChangeDownloadAction", MainRecyclerItem.class, getClass().getClassLoader());
    refreshDownloadState = (Binding<RefreshDownloadState>) linker.requestBinding("com.brivivan.android.pc.ui.market.RefreshDownloadState", MainRecyclerItem.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members-injection set and none into getBindings, because no
    // constructor parameters are injected.
    injectMembersBindings.add(downloadStorage);
    injectMembersBindings.add(formatHelper);
    injectMembersBindings.add(userStorage);
    injectMembersBindings.add(securityHelper);
    injectMembersBindings.add(changeDownloadAction);
    injectMembersBindings.add(refreshDownloadState);
  }

  @Override
  public void injectMembers(MainRecyclerItem object) {
    // These assignments reach package-private fields directly, which needs this class to share
    // MainRecyclerItem's package.
    object.downloadStorage = downloadStorage.get();
    object.formatHelper = formatHelper.get();
    object.userStorage = userStorage.get();
    object.securityHelper = securityHelper.get();
    object.changeDownloadAction = changeDownloadAction.get();
    object.refreshDownloadState = refreshDownloadState.get();
  }

}
