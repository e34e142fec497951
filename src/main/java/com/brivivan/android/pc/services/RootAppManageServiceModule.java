/*
 * Lets the child graph inject RootAppManageService while the bindings it needs come from the
 * parent graph.
 */
package com.brivivan.android.pc.services;

import dagger.Module;

@Module(injects = RootAppManageService.class, complete = false, library = true)
public class RootAppManageServiceModule {

}
