/*
 * Tracks one chunked upload. Chunks are recorded by number in uploadedChunks, and chunkCount
 * derives how many are expected from the sizes. isUploadFinished checks that every number from 1
 * up is present and then moves the temp file to its final name.
 */
package com.brivivan.upload;

import java.io.File;
import java.util.HashSet;

/**
 * One resumable (chunked) upload: its sizes, names, the temp file the chunks go into, and the
 * chunks received so far.
 */
public class ResumableInfo {
    public int chunkSize;
    public long totalSize;
    public String identifier;
    public String fileName;
    public String relativePath;
    /** The temp file ("name.temp") the chunks are written into; the final file once the upload finished. */
    public String filePath;

    /**
     * ResumableChunkNumber compares by number, so recording the same chunk twice keeps a single
     * entry.
     */
    public HashSet<ResumableChunkNumber> uploadedChunks = new HashSet<ResumableChunkNumber>();

    /** A chunk's number (from 1). */
    public static class ResumableChunkNumber {
        public final int number;

        public ResumableChunkNumber(int number) {
            this.number = number;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ResumableChunkNumber && ((ResumableChunkNumber) o).number == number;
        }

        @Override
        public int hashCode() {
            return number;
        }
    }

    /** The number of chunks the file is cut into (the last one may be short). */
    public int chunkCount() {
        if (chunkSize <= 0) {
            return 0;
        }
        // Rounds up: a total of 10 with chunk size 4 gives 3 chunks, and a total of 0 still counts
        // as 1 chunk.
        return (int) Math.max(1, (totalSize + chunkSize - 1) / chunkSize);
    }

    /**
     * True once every chunk arrived; the temp file then takes its final name (without ".temp").
     */
    public boolean isUploadFinished() {
        int count = chunkCount();
        // A chunk size of 0 or less means the upload never reports finished.
        if (count == 0) {
            return false;
        }
        for (int i = 1; i <= count; i++) {
            if (!uploadedChunks.contains(new ResumableChunkNumber(i))) {
                return false;
            }
        }
        File temp = new File(filePath);
        String finalPath = filePath.endsWith(".temp") ? filePath.substring(0, filePath.length() - ".temp".length())
                : filePath;
        File target = new File(finalPath);
        // An existing file at the final path is deleted first. If the rename fails, filePath keeps
        // the temp name, yet true is still returned because all chunks arrived.
        if (!finalPath.equals(filePath)) {
            if (target.exists()) {
                target.delete();
            }
            if (temp.renameTo(target)) {
                filePath = finalPath;
            }
        }
        return true;
    }
}
