package com.brivivan.android.pc.components.libsuperuser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Thread utility class continuously reading from an InputStream
 *
 */
public class StreamGobbler extends Thread {

    /**
     * OnLineListener is the interface used with StreamGobbler for the
     * callback method used when a line has been read from the InputStream
     * <p>
     * Note: These callbacks will come from the StreamGobbler worker
     * thread
     *
     */
    public interface OnLineListener {
        /**
         * Line callback method
         *
         * @param line Line read from InputStream
         */
        public void onLine(String line);
    }

    private String name = null;
    private BufferedReader reader = null;
    private List<String> outputLines = null;
    private OnLineListener listener = null;

    public StreamGobbler(String shell, InputStream inputStream, OnLineListener listener) {
        this.name = shell;
        // InputStreamReader here uses the platform default charset.
        this.reader = new BufferedReader(new InputStreamReader(inputStream));
        this.listener = listener;
    }

    /**
     * Lines are appended from this worker thread. Other threads reading the list need their own
     * synchronization or must wait for the thread to finish.
     */
    public StreamGobbler(String shell, InputStream inputStream, List<String> outputList) {
        this.name = shell;
        this.reader = new BufferedReader(new InputStreamReader(inputStream));
        this.outputLines = outputList;
    }
    
    @Override
    public void run() {
        try {
            String line;
            // The loop ends only at end of stream, when the writing side closes it.
            while ((line = reader.readLine()) != null) {
                if (outputLines != null) {
                    outputLines.add(line);
                }

                if (listener != null) {
                    listener.onLine(line);
                }
            }
        } catch (IOException e) {
            // Ignored
        }

        // This runs on both normal and failed exit. Closing the reader also closes the wrapped
        // stream.
        try {
            reader.close();
        } catch (IOException e) {
            // Ignored
        }
    }
}
