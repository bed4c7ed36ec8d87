/*
 * Empty abstract base type with a no-argument constructor and no members.
 */
package com.dalbeto.base;

public abstract class AbstractBase
{
	public AbstractBase()
	{
		
	}
}
