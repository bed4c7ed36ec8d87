/*
 * Final class with no members beyond its implicit default constructor.
 */
package com.dalbeto;

public final class Stub {
}
