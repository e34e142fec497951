package com.brivivan.android.pc.components.rootmanager.container;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The root manager's shell over the stand-in su: each command gets its own output.
 */
public class ShellTest {

    private static class Collecting extends Command {
        final List<String> lines = new ArrayList<String>();

        Collecting(String... commands) {
            super(commands);
        }

        @Override
        public synchronized void onOutput(String output) {
            lines.add(output);
        }

        @Override
        public void onFinished() {
        }
    }

    @After
    public void tearDown() throws IOException {
        Shell.closeShell();
        System.clearProperty("stubs.su");
    }

    @Test
    public void aCommandAddedWhileAnotherIsWrittenGetsItsOwnOutput() throws Exception {
        System.setProperty("stubs.su", new File("stubs/root/su").getAbsolutePath());
        final Shell shell = Shell.startShell();
        final Collecting first = new Collecting("echo first");
        Collecting second = new Collecting("echo second");
        Thread adder = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    shell.addCommand(first);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // this thread holds the shell's write lock while the other thread adds its command
        synchronized (shell) {
            adder.start();
            while (adder.getState() != Thread.State.BLOCKED) {
                Thread.sleep(10);
            }
            shell.addCommand(second);
        }
        adder.join();
        first.waitForFinish();
        second.waitForFinish();
        assertEquals(Arrays.asList("first"), first.lines);
        assertEquals(Arrays.asList("second"), second.lines);
    }
}
