/*
 * Describes AppPermissionActivityModule to the object graph. It declares the injectable members of
 * AppPermissionActivity_, marks the module as incomplete and as a library, and contributes one
 * binding. That binding serves AppPermissionActivity by calling the module's provideActivity.
 */
package com.brivivan.android.pc.ui.market.detail;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class AppPermissionActivityModule$$ModuleAdapter extends ModuleAdapter<AppPermissionActivityModule> {
    /**
     * Members key matching the injects list declared on AppPermissionActivityModule.
     */
    private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.detail.AppPermissionActivity_", };
    private static final Class<?>[] STATIC_INJECTIONS = {
    };
    private static final Class<?>[] INCLUDES = {
    };
    public AppPermissionActivityModule$$ModuleAdapter() {
        super(AppPermissionActivityModule.class, INJECTS, STATIC_INJECTIONS,
                false /*overrides*/,
                INCLUDES,
                false /*complete*/,
                true /*library*/);
    }

    @Override
    public void getBindings(BindingsGroup map, AppPermissionActivityModule module) {
        // The binding key is the fully qualified name of AppPermissionActivity, so a request for
        // that type resolves to the activity held by the module.
        map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.detail.AppPermissionActivity", new ProvideActivityProvidesAdapter(module));
    }
    
    
    private static void contributeBinding(BindingsGroup map, AppPermissionActivityModule module) {
        map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.detail.AppPermissionActivity", new ProvideActivityProvidesAdapter(module));
    }
    
    public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<AppPermissionActivity>
            implements Provider<AppPermissionActivity> {
        
        private final AppPermissionActivityModule module;

        
        @Override
        public AppPermissionActivity get() {
            return module.provideActivity();
        }
        

        public ProvideActivityProvidesAdapter(AppPermissionActivityModule module) {
            // The true flag makes the binding a singleton, matching the @Singleton on
            // provideActivity; the module class and method names identify where the binding comes
            // from.
            super("com.brivivan.android.pc.ui.market.detail.AppPermissionActivity", true, "com.brivivan.android.pc.ui.market.detail.AppPermissionActivityModule", "provideActivity");
            this.module = module;
            setLibrary(true);
            
        }

        
        
        
        
        
    
    }
    
}
