/*
 * All three values are set once in the constructor and exposed only through getters, so the event
 * cannot change after it is posted. The constructor stores its arguments without checks.
 */
package com.brivivan.android.pc.otto;

import com.brivivan.android.pc.storage.beans.Emotion;

/**
 * Posted when TuiService's import of a downloaded emotion pack has ended: which pack, whether it
 * was imported, and the folder its pictures were unpacked into (null when it failed).
 */
public class EmojiImportResultEvent {
    private final Emotion emotion;
    private final boolean success;
    private final String path;

    public EmojiImportResultEvent(Emotion emotion, boolean success, String path) {
        this.emotion = emotion;
        this.success = success;
        this.path = path;
    }

    public Emotion getEmotion() {
        return emotion;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPath() {
        return path;
    }
}
