package android.app.wallpaper;

/**
 * Host's part: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which the
 * SDK 35 jar lacks, so WallpaperManager cannot load without it.
 */
public final class WallpaperDescription {
}
