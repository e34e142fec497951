/*
 * Checked exception carrying a message; Remounter catches it when it starts the shell.
 */
package com.brivivan.android.pc.components.rootmanager.exception;

public class PermissionException extends Exception
{
	private static final long serialVersionUID = -8713947214162841310L;

	public PermissionException(String message) {
		super(message);
	}
}
