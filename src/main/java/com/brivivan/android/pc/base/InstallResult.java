/*
 * An immutable install outcome paired with a mutable builder. The builder starts at FAILED and not
 * executed; callers flip the executed flag and set a status as output arrives, and build copies
 * both into an InstallResult. isSucceeded needs both, so a SUCCEEDED status on a command marked
 * failed still reads as not succeeded.
 */
package com.brivivan.android.pc.base;

/**
 * Outcome of a root "pm install": whether the shell command ran at all, and what pm reported.
 * Built by {@link RootCommands#installApk(String)} through {@link ResultBuilder}.
 */
public class InstallResult {
    public enum Status {
        /** No path was given. */
        EMPTY_PATH,
        /** pm printed "Success". */
        SUCCEEDED,
        /** pm failed for lack of storage. */
        INSUFFICIENT_STORAGE,
        /** pm refused the package (certificates, container). */
        INSTALL_ERROR,
        /** Any other failure, or no output. */
        FAILED
    }

    private final Status status;
    private final boolean commandExecuted;

    /**
     * Package-private, so code outside this package can only obtain results through the builder.
     */
    InstallResult(Status status, boolean commandExecuted) {
        this.status = status;
        this.commandExecuted = commandExecuted;
    }

    public static ResultBuilder builder() {
        return new ResultBuilder();
    }

    public Status getStatus() {
        return status;
    }

    public boolean isCommandExecuted() {
        return commandExecuted;
    }

    /**
     * For example, status SUCCEEDED with commandExecuted false returns false.
     */
    public boolean isSucceeded() {
        return commandExecuted && status == Status.SUCCEEDED;
    }

    @Override
    public String toString() {
        // For example, a successful run prints InstallResult{SUCCEEDED, executed}.
        return "InstallResult{" + status + (commandExecuted ? ", executed" : ", not executed") + "}";
    }

    /** Collects the outcome; the last status set wins. Not thread-safe beyond what the shell callback needs. */
    public static class ResultBuilder {
        /**
         * Volatile so that a value written on the callback's thread is visible to the thread that
         * later calls build.
         */
        private volatile Status status = Status.FAILED;
        /**
         * Defaults to false, so a builder that nobody marks produces a not-executed result.
         */
        private volatile boolean commandExecuted;

        public ResultBuilder emptyPath() {
            status = Status.EMPTY_PATH;
            return this;
        }

        public ResultBuilder succeeded() {
            status = Status.SUCCEEDED;
            return this;
        }

        public ResultBuilder failed() {
            status = Status.FAILED;
            return this;
        }

        public ResultBuilder insufficientStorage() {
            status = Status.INSUFFICIENT_STORAGE;
            return this;
        }

        public ResultBuilder installError() {
            status = Status.INSTALL_ERROR;
            return this;
        }

        public ResultBuilder commandExecuted() {
            commandExecuted = true;
            return this;
        }

        public ResultBuilder commandFailed() {
            // Only clears the flag; the status stays whatever was set last.
            commandExecuted = false;
            return this;
        }

        public InstallResult build() {
            return new InstallResult(status, commandExecuted);
        }
    }
}
