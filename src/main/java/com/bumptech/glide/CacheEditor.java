package com.bumptech.glide;

/**
 * The edit in progress on a disk cache entry (app.diskcache.CacheEntry.currentEditor).
 */
public final class CacheEditor {
}
