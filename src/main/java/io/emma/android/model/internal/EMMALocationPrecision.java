/*
 * Names the two location precision levels, high and low.
 */
package io.emma.android.model.internal;

public enum EMMALocationPrecision {
    HIGH, LOW
}
