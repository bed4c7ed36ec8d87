/*
 * Single-method interface that supplies the CoordType an implementation works in.
 */
package com.dalbeto.location.provider;

import com.dalbeto.location.model.CoordType;

public interface CoordTypeProvider {
    CoordType getCoordType();
}
