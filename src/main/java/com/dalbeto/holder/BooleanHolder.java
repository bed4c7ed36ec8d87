/*
 * Wraps one boolean in a mutable object so code sharing the reference sees each update.
 */
package com.dalbeto.holder;

public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
