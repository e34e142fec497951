/*
 * Finds an unused name in a folder by checking the disk. It returns the given name if that name is
 * free; otherwise it puts "(1)", "(2)" and so on before the extension.
 */
package com.brivivan.file;

import java.io.File;

/**
 * A free name in a folder for a file that would take a used name: "a.txt" -> "a(1).txt", ...
 */
public class CopyFileNameCreator {
    private final String dir;
    private final String name;

    public CopyFileNameCreator(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    /** The name itself if free, else the first free "(n)" name. */
    public String getNewName() {
        if (!new File(dir, name).exists()) {
            return name;
        }
        String base = name;
        String ext = "";
        // dot > 0 keeps a leading dot as part of the base: ".profile" gives ".profile(1)", and
        // "a.tar.gz" gives "a.tar(1).gz".
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            base = name.substring(0, dot);
            ext = name.substring(dot);
        }
        // The disk is checked on each round, so with a.txt and a(1).txt taken, the answer is
        // a(2).txt.
        for (int i = 1; ; i++) {
            String candidate = base + "(" + i + ")" + ext;
            if (!new File(dir, candidate).exists()) {
                return candidate;
            }
        }
    }

    /**
     * Gives the same result as getNewName.
     */
    public String createName() {
        return getNewName();
    }
}
