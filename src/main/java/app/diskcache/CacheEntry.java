/*
 * Describes one cache key: a clean file and a temporary file for each value slot, the recorded
 * lengths, a readable flag, a sequence number and the editor currently writing it.
 */
package app.diskcache;

import com.bumptech.glide.CacheEditor;

import java.io.File;

public final class CacheEntry {
    public final File[] cleanFiles;
    public final DiskLruCache cache;
    public final File[] dirtyFiles;
    public CacheEditor currentEditor;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public long sequenceNumber;

    public CacheEntry(DiskLruCache diskLruCache, String key) {
        this.cache = diskLruCache;
        this.key = key;
        int count = diskLruCache.valueCount;
        this.lengths = new long[count];
        this.cleanFiles = new File[count];
        this.dirtyFiles = new File[count];
        // The key-plus-dot prefix is reused: for key abc and two values the files are abc.0,
        // abc.0.tmp, abc.1 and abc.1.tmp.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int index = 0; index < diskLruCache.valueCount; index++) {
            sb.append(index);
            String cleanName = sb.toString();
            File directory = diskLruCache.directory;
            this.cleanFiles[index] = new File(directory, cleanName);
            sb.append(".tmp");
            String dirtyName = sb.toString();
            this.dirtyFiles[index] = new File(directory, dirtyName);
            sb.setLength(length);
        }
    }

    /**
     * Each length is preceded by a space, e.g. {12, 0} gives " 12 0"; an empty array gives an
     * empty string.
     */
    public final String formatLengths() {
        StringBuilder sb = new StringBuilder();
        for (long value : this.lengths) {
            sb.append(' ');
            sb.append(value);
        }
        return sb.toString();
    }
}
