/*
 * A checked exception that carries either a wrapped exception as its cause or a plain message.
 */
package com.arellomobile.android.push.exception;

public class a extends Exception
{
	/**
	 *	Class version for serialization
	 */
	private static final long serialVersionUID = 1L;

	public a(Exception e)
	{
		super(e);
	}

	public a(String message)
	{
		super(message);
	}
}
