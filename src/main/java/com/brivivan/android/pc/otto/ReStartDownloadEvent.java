/*
 * Declares no members beyond the implicit default constructor; only its type matters.
 */
package com.brivivan.android.pc.otto;

public class ReStartDownloadEvent {
}
