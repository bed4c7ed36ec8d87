/*
 * Wraps one int in a mutable object so code sharing the reference sees each update.
 */
package com.dalbeto.holder;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
