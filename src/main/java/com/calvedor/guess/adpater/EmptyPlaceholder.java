/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.calvedor.guess.adpater;

class EmptyPlaceholder {
}
