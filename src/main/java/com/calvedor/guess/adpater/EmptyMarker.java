/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.calvedor.guess.adpater;

class EmptyMarker
{
}
