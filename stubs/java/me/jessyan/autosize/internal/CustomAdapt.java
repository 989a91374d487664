/** Stand-in for AndroidAutoSize (not served by Maven Central): a screen's design size, with no engine. */
package me.jessyan.autosize.internal;

/**
 * A screen's design size. Only the interface is here; no AutoSize engine rescales density, so screens keep
 * the device's own.
 */
public interface CustomAdapt {
    /** true: the design size is a width; false: a height. */
    boolean isBaseOnWidth();

    /** The design size in dp. */
    float getSizeInDp();
}
