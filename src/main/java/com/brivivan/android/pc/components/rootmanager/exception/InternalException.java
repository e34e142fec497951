/*
 * Checked exception that wraps an underlying cause; its only constructor is private, so only this
 * class can create one.
 */
package com.brivivan.android.pc.components.rootmanager.exception;

public class InternalException extends Exception
{
	private static final long serialVersionUID = -4431771251773644144L;

	private InternalException(Throwable cause)
	{
	    super(cause);
	}
}
