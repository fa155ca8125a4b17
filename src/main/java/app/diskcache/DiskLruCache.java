/*
 * Tracks cache entries in an access-ordered map and in a journal of text lines in directory, with
 * size counting the bytes of the clean files. trimToSize evicts from the head of the map and
 * appends a REMOVE line for each entry it evicts, counting that line as redundant. needsRebuild
 * tells when there are enough redundant lines that rebuildJournal should rewrite the journal from
 * the map alone. trimToSize appends through journalWriter, so it relies on the journal being open.
 */
package app.diskcache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashMap;

/**
 * A size-limited cache of files in directory, described by a journal. Entries are kept in access
 * order, so the first one is the least recently used.
 */
public final class DiskLruCache {
    public final File directory;
    public final int appVersion;
    public final int valueCount;
    public final long maxSize;
    public long size;
    /**
     * The third argument true makes iteration follow access order: get moves an entry to the end,
     * so the eldest entry comes first.
     */
    public final LinkedHashMap<String, CacheEntry> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    /** Null while the journal is closed. */
    public Writer journalWriter;
    /** Journal lines that no longer describe a live entry. */
    public int redundantOpCount;

    public DiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        this.directory = directory;
        this.appVersion = appVersion;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    /** True once at least 2000 redundant lines outnumber the entries. */
    public boolean needsRebuild() {
        // Example: 2500 redundant lines with 3000 entries gives false, and 2500 redundant lines
        // with 2000 entries gives true.
        return redundantOpCount >= 2000 && redundantOpCount >= lruEntries.size();
    }

    /** Removes least recently used entries, and their files, until size fits maxSize. */
    public synchronized void trimToSize() throws IOException {
        while (size > maxSize) {
            // The map's first value is the least recently accessed entry.
            CacheEntry eldest = lruEntries.values().iterator().next();
            for (int i = 0; i < valueCount; i++) {
                eldest.cleanFiles[i].delete();
                // Each value's recorded length is subtracted, so size drops by the whole entry
                // whatever each delete returns.
                size -= eldest.lengths[i];
            }
            redundantOpCount++;
            // This line cancels an earlier line for the same key, which is why it is counted as
            // redundant.
            journalWriter.append("REMOVE " + eldest.key + '\n');
            lruEntries.remove(eldest.key);
        }
    }

    /** Writes a fresh journal with one line per entry, replaces the old one and reopens it. */
    public synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            // The old writer is closed first, so its buffered lines reach the old file before that
            // file is replaced.
            journalWriter.close();
        }
        // The journal is written to a temporary file and then renamed, so a failure part way
        // through leaves the old journal in place.
        File tmp = new File(directory, "journal.tmp");
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(tmp), Util.US_ASCII))) {
            // The header is a magic string, format version 1, appVersion, valueCount and a blank
            // line.
            writer.write("libcore.io.DiskLruCache\n1\n" + appVersion + "\n" + valueCount + "\n\n");
            for (CacheEntry entry : lruEntries.values()) {
                // An entry that is being edited is written as DIRTY with no lengths; any other
                // entry is written as CLEAN with its lengths from formatLengths.
                writer.write(entry.currentEditor != null ? "DIRTY " + entry.key + '\n'
                        : "CLEAN " + entry.key + entry.formatLengths() + '\n');
            }
        }
        File journal = new File(directory, "journal");
        if (!tmp.renameTo(journal)) {
            throw new IOException("Cannot replace " + journal);
        }
        // The journal is reopened in append mode, so later lines follow the rebuilt ones.
        journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journal, true), Util.US_ASCII));
    }
}
