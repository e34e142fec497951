/*
 * Empty Dagger module registering CheckUpdateService_ as an injection target, with no bindings.
 */
package com.brivivan.android.pc.services;

@dagger.Module(complete = false, injects = {
    CheckUpdateService_.class
},
library = true)
public class CheckUpdateServiceModule {
  
}
