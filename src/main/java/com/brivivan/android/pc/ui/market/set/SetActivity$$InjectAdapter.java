/*
 * Dagger binding for SetActivity that can create new instances and also inject existing ones.
 * attach must run first: it asks the linker for the update agent, the device helper and the
 * members binding of BaseSherlockFragmentActivity, and these fields stay null until then. get
 * builds a new SetActivity; both get and injectMembers fill the two own fields and then hand the
 * object to the base class binding.
 */
package com.brivivan.android.pc.ui.market.set;

import com.brivivan.android.pc.base.DeviceHelper;
import com.brivivan.android.pc.ui.market.TuiUpdateAgent;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SetActivity$$InjectAdapter extends Binding
    implements MembersInjector, Provider
{

    private Binding baseActivityBinding;
    private Binding deviceHelperBinding;
    private Binding updateAgentBinding;

    public SetActivity$$InjectAdapter()
    {
        // Arguments are the provide key, the members key, not a singleton, and the injected class.
        super("com.brivivan.android.pc.ui.market.set.SetActivity", "members/com.brivivan.android.pc.ui.market.set.SetActivity", false, SetActivity.class);
    }

    public void attach(Linker linker)
    {
        updateAgentBinding = linker.requestBinding("com.brivivan.android.pc.ui.market.TuiUpdateAgent", SetActivity.class, getClass().getClassLoader());
        deviceHelperBinding = linker.requestBinding("com.brivivan.android.pc.base.DeviceHelper", SetActivity.class, getClass().getClassLoader());
        baseActivityBinding = linker.requestBinding("members/com.brivivan.android.pc.ui.base.BaseSherlockFragmentActivity", SetActivity.class, getClass().getClassLoader(), false, true);
    }

    public Object get()
    {
        return createInstance();
    }

    public void getDependencies(Set set, Set set1)
    {
        // All three go into the members-injection set; constructing the activity needs nothing,
        // since it uses the no-argument constructor.
        set1.add(updateAgentBinding);
        set1.add(deviceHelperBinding);
        set1.add(baseActivityBinding);
    }

    public void injectMembers(Object object)
    {
        injectFields((SetActivity)object);
    }

    private SetActivity createInstance()
    {
        SetActivity setactivity = new SetActivity();
        injectFields(setactivity);
        return setactivity;
    }

    private void injectFields(SetActivity setactivity)
    {
        setactivity.updateAgent = (TuiUpdateAgent)updateAgentBinding.get();
        setactivity.deviceHelper = (DeviceHelper)deviceHelperBinding.get();
        // Delegating last lets the base activity binding fill inherited fields after this class's
        // own.
        baseActivityBinding.injectMembers(setactivity);
    }
}
