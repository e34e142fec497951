/*
 * Keeps one process-wide map from upload identifier to ResumableInfo, so the chunk requests of one
 * upload share a single record until remove drops it. Every access goes through the synchronized
 * singleton.
 */
package com.brivivan.upload;

import java.util.HashMap;

/**
 * The resumable uploads in progress, by their identifier.
 */
public class ResumableInfoStorage {
    private static ResumableInfoStorage sInstance;
    private final HashMap<String, ResumableInfo> infos = new HashMap<String, ResumableInfo>();

    public static synchronized ResumableInfoStorage getInstance() {
        if (sInstance == null) {
            sInstance = new ResumableInfoStorage();
        }
        return sInstance;
    }

    /** The upload with this identifier; a new one (with the values given) when there is none. */
    public synchronized ResumableInfo get(int chunkSize, long totalSize, String identifier, String fileName,
            String relativePath, String filePath) {
        // A null identifier is never looked up or stored, so each such call gets a fresh record
        // that remove then ignores.
        ResumableInfo info = identifier == null ? null : infos.get(identifier);
        // Only a new record takes the arguments. An existing one keeps the values from the first
        // call, so a different chunkSize passed later has no effect.
        if (info == null) {
            info = new ResumableInfo();
            info.chunkSize = chunkSize;
            info.totalSize = totalSize;
            info.identifier = identifier;
            info.fileName = fileName;
            info.relativePath = relativePath;
            info.filePath = filePath;
            if (identifier != null) {
                infos.put(identifier, info);
            }
        }
        return info;
    }

    public synchronized void remove(ResumableInfo info) {
        if (info != null && info.identifier != null) {
            infos.remove(info.identifier);
        }
    }
}
