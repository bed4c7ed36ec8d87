/*
 * Empty package-private class with no fields, methods or declared constructor.
 */
package com.calvedor.guess.adpater;

class UnusedPlaceholderThree {
}
