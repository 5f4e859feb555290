package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Stand-in for autoimageslider's indicator animation names.
 */
public enum IndicatorAnimationType {
    /**
     * This type is the only one here; the library has several more.
     */
    WORM
}
