/*
 * Dagger 1 module that supplies one OkHttpClient and one Gson per object graph. complete = false
 * lets it rely on bindings defined elsewhere, and library = true keeps unused providers from being
 * flagged.
 */
package com.brivivan.android.pc.api;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Providers of the HTTP client and the Gson that the market API classes and converters inject.
 * AppModule includes it, so the application graph has these bindings once.
 */
@Module(
        library = true,
        complete = false,
        injects = {}
)
public class ApiModule {

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        // Connecting gives up after 15 seconds and each read after 20. The write timeout keeps the
        // client's default.
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(20, TimeUnit.SECONDS);
        return client;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }
}
