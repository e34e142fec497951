/*
 * Builds a Dagger object-graph module that hands out one shared instance of each storage and list
 * type used by the app. Each provider simply constructs its object, and @Singleton makes the graph
 * reuse that first instance on later requests. Only UpdateStorage and InstalledStorage receive the
 * Context given to the constructor. Several providers return the same type and are told apart by
 * @Named qualifiers.
 */
package com.brivivan.android.pc.storage;

import android.content.Context;

import com.brivivan.android.pc.storage.beans.AppCategoryList;
import com.brivivan.android.pc.storage.beans.PictureList;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * With complete=false, bindings here may depend on other modules. With library=true, providers not
 * reached from the injects entries do not fail graph validation. The injects list names
 * DownloadStorage and UpdateStorage as classes the graph can inject directly.
 */
@Module(
    includes={},
    injects={DownloadStorage.class,UpdateStorage.class},
    complete=false,
    library=true
)
public class StorageModule {
    // Kept for the module's lifetime and passed to every provider that needs a Context.
    private Context context;

    public StorageModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public UpdateStorage provideUpdateStorege() {
        return new UpdateStorage(context);
    }

    @Provides
    @Singleton
    public AppCategoryList provideAppCategoryList() {
        return new AppCategoryList();
    }

    @Provides
    @Singleton
    AppsStorage provideAppsStorage() {
        return new AppsStorage();
    }

    @Provides
    @Singleton
    DownloadStorage provideStorage() {
        return new DownloadStorage();
    }

    @Provides
    @Singleton
    AppFeedStorage provideAppFeedStorage() {
        return new AppFeedStorage();
    }

    @Provides
    @Singleton
    GameFeedStorage provideGameFeedStorage() {
        return new GameFeedStorage();
    }

    @Provides
    @Singleton
    SpecialListStorage provideSpecialListStorage() {
        return new SpecialListStorage();
    }

    @Provides
    @Singleton
    AppMustStorage provideAppMustStorage() {
        return new AppMustStorage();
    }

    // The qualifier gives a separate AppsStorage singleton from the unqualified one above, and
    // each of the four named variants is its own instance. An injection point must carry the same
    // @Named string to receive it.
    @Provides
    @Singleton
    @Named("RankList")
    AppsStorage provideRankListAppsStorage() {
        return new AppsStorage();
    }

    @Provides
    @Singleton
    @Named("AppMust")
    AppsStorage provideAppMustAppsStorage() {
        return new AppsStorage();
    }

    @Provides
    @Singleton
    @Named("SearchResult")
    AppsStorage provideSearchResultAppsStorage() {
        return new AppsStorage();
    }

    @Provides
    @Singleton
    @Named("Pricing")
    AppsStorage providePricingAppsStorage() {
        return new AppsStorage();
    }

    @Provides
    @Singleton
    InstalledStorage provideInstalledStorage() {
        return new InstalledStorage(context);
    }

    @Provides
    @Singleton
    UserStorage provideUserStorage() {
        return new UserStorage();
    }

    // The "new" and "collect" EmotionsStorage instances are distinct. This module offers no
    // unqualified EmotionsStorage binding.
    @Provides
    @Singleton
    @Named("new")
    EmotionsStorage provideEmotionsNewStorage() {
        return new EmotionsStorage();
    }

    @Provides
    @Singleton
    @Named("collect")
    EmotionsStorage provideEmotionsCollectStorage() {
        return new EmotionsStorage();
    }

    @Provides
    @Singleton
    PictureList providePictureList() {
        return new PictureList();
    }

    @Provides
    @Singleton
    GiftStorage provideGiftStorage() {
        return new GiftStorage();
    }

    @Provides
    @Singleton
    PostStorage providePostStorage() {
        return new PostStorage();
    }

    @Provides
    @Singleton
    MessageStorage provideMessageStorage() {
        return new MessageStorage();
    }

    @Provides
    @Singleton
    WallPaperStorage provideWallPaperStorage() {
        return new WallPaperStorage();
    }

    @Provides
    @Singleton
    VaneStorage provideVaneStorage() {
        return new VaneStorage();
    }

    @Provides
    @Singleton
    ArticleStorage provideArticleStorage() {
        return new ArticleStorage();
    }

    @Provides
    @Singleton
    ImportStorage provideImportStorage() {
        return new ImportStorage();
    }

}
