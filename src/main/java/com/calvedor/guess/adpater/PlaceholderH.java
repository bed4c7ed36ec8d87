/*
 * Empty package-private class with no fields or methods at all.
 */
package com.calvedor.guess.adpater;

class PlaceholderH {

}
