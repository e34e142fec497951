/*
 * Declares a command shell: init may fail with IOException, exec runs one command, and destroy
 * ends it.
 */
package com.brivivan.common;

import java.io.IOException;

/**
 * A shell that runs commands one after the other (ApkCmdsExec runs them as root).
 */
public interface CmdsExec {
    void init() throws IOException;

    void exec(String cmd);

    void destroy();
}
