/*
 * Blurs a bitmap with a native routine whose work is split across a fixed thread pool sized to the
 * processor count. blurBitmap copies the input to a mutable ARGB_8888 bitmap and runs two passes
 * over it. Each pass has one task per processor, and each task passes the native code its index
 * and the thread count so it works on its own share. The horizontal pass finishes before the
 * vertical pass starts, because invokeAll waits for all of its tasks.
 */
package com.brivivan.android.pc.components.imageblur;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeBlurProcess {
    private int processorCount = Runtime.getRuntime().availableProcessors();
    private ExecutorService executor;

    static {
        // Loads the native library that holds the blur routine, once, when the class is
        // initialized.
        System.loadLibrary("blur");
    }

    public NativeBlurProcess() {
        executor = Executors.newFixedThreadPool(this.processorCount);
    }

    public final Bitmap blurBitmap(Bitmap bitmap) {
        // Create mutable Bitmap to hold the result
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        // One task per processor for each of the two passes
        ArrayList<NativeBlurProcess.NativeTask> horizontal = new ArrayList(this.processorCount);
        ArrayList<NativeBlurProcess.NativeTask> vertical = new ArrayList(this.processorCount);

        int i;
        for (i = 0; i < processorCount; ++i) {
            // Pass 1 is horizontal and pass 2 vertical; with four processors this makes four tasks
            // of each kind, with indexes 0 to 3, all working on the same result bitmap.
            horizontal.add(new NativeBlurProcess.NativeTask(result, this.processorCount, i, 1));
            vertical.add(new NativeBlurProcess.NativeTask(result, this.processorCount, i, 2));
        }

        try {
            executor.invokeAll(horizontal);
            executor.invokeAll(vertical);
        } catch (InterruptedException interruptedException) {

        }
        return result;
    }

    private static class NativeTask implements Callable<Void> {
        private final int index;
        private final Bitmap bitmap;
        private final int pass;
        private final int radius;
        private final int threadCount;

        public NativeTask(Bitmap bitmap, int threadCount, int index, int pass) {
            this.bitmap = bitmap;
            // Every task uses the same fixed radius of 50.
            this.radius = 50;
            this.threadCount = threadCount;
            this.index = index;
            this.pass = pass;
        }

        public Void call() {
            NativeBlurProcess.blur(this.bitmap, this.radius, this.threadCount, this.index, this.pass);
            return null;
        }
    }


    /**
     * Runs one blur pass over this thread's share of the bitmap in native code.
     */
    public static native void blur(Bitmap bitmap, int radius, int threadCount, int threadIndex, int pass);
}
