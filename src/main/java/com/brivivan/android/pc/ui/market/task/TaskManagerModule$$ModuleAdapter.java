package com.brivivan.android.pc.ui.market.task;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manager of contributed bindings from {@code @dagger.Module} definitions. This class contains
 * information of what is required to create and install a complete object graph. Also contains an
 * accessor for all known bindings installed by this module.
 */
public final class TaskManagerModule$$ModuleAdapter extends ModuleAdapter<TaskManagerModule> {
    /**
     * Keys use the "members/" prefix with the underscore subclass, matching the injects list on
     * the module. Adding a class there needs a matching entry here.
     */
    private static final String[] INJECTS = { "members/com.brivivan.android.pc.ui.market.task.TaskManagerActivity_" };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = { };

    public TaskManagerModule$$ModuleAdapter() {
        // Arguments after INCLUDES are overrides = false, complete = false and library = true,
        // matching the @Module attributes. A mismatch changes how the graph is validated.
        super(TaskManagerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, TaskManagerModule module) {
        // The key string must equal the one given to the provider's super call.
        map.contributeProvidesBinding("com.brivivan.android.pc.ui.market.task.TaskManagerActivity", new TaskManagerModule$$ModuleAdapter$ProvideTaskManagerActivityProvidesAdapter(module));
    }
}
