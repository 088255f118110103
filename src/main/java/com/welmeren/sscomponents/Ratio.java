/*
 * Each constant carries one fixed double. SIXTEEN_NINE is 9/16 = 0.5625, so height = width ×
 * 0.5625.
 */
package com.welmeren.sscomponents;

/**
 * Common aspect ratios, as height divided by width.
 */
public enum Ratio {
    SIXTEEN_NINE(9.0 / 16.0);

    private final double value;

    Ratio(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
