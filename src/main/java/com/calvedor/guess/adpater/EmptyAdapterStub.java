/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.calvedor.guess.adpater;

class EmptyAdapterStub
{

	EmptyAdapterStub()
	{
	}
}
