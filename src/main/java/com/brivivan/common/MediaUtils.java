/*
 * Small text helpers shared by the media lists: the file extension comes from FileHelper, and
 * setEncoding turns a null store value into an empty string.
 */
package com.brivivan.common;

/**
 * Shared text helpers of the media lists; the media parts stand beside it as MediaUtils$ImagesUtils,
 * MediaUtils$AudioUtils, MediaUtils$VideoUtils and MediaUtils$JSON.
 */
public class MediaUtils {

    /** The file's extension in lower case, without the dot. */
    public static String parseFileExt(String path) {
        return FileHelper.parseFileExt(path);
    }

    /** A media store text as it goes into JSON: never null. */
    public static String setEncoding(String text) {
        return text == null ? "" : text;
    }
}
