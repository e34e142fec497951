package android.app.wallpaper;

/**
 * Test-only stand-in for the Android 16 (SDK 36) class android.app.wallpaper.WallpaperDescription.
 * Robolectric 4.18.1's ShadowWallpaperManager names this type in its method signatures, and the
 * SDK 35 android-all jar the tests run on lacks it, so WallpaperManager.getInstance failed with
 * NoClassDefFoundError. Nothing creates or reads it on SDK 35.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
