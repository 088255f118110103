/*
 * RatioFrameLayout.onMeasure reads this value; HEIGHT is the default until setRatio is called.
 */
package com.welmeren.sscomponents;

/**
 * Which side of a RatioFrameLayout follows the other: HEIGHT follows the width, WIDTH the height.
 */
public enum Mutate {
    HEIGHT, WIDTH
}
