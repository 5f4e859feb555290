package com.smarteist.autoimageslider;

/**
 * Stand-in for autoimageslider's page transition names; SIMPLETRANSFORMATION is the plain slide.
 */
public enum SliderAnimations {
    /**
     * This transformation is the only one here; the library has many more.
     */
    SIMPLETRANSFORMATION
}
