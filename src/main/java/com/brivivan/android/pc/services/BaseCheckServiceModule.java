/*
 * Declares no bindings; it only lets a child graph inject the two check services.
 */
package com.brivivan.android.pc.services;

import dagger.Module;

@Module(
    complete = false,

    injects = {
        CheckUpdateService_.class,
        CheckDownloadService_.class
    },

    library = true
)
public class BaseCheckServiceModule {
}
