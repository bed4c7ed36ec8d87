package com.dalbeto.location.model;

/**
 * What a listener's onError gets when a fix could not be had or placed; it carries nothing more.
 */
public class LocationResult {
}
