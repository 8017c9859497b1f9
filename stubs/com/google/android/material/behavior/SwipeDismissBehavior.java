package com.google.android.material.behavior;

import android.view.View;

/**
 * Stand-in for the material swipe-dismiss behaviour with the short member names the app sets:
 * e and f, the alpha start and end swipe distances, and c, the swipe direction.
 */
public class SwipeDismissBehavior<V extends View> {

    public float e;
    public float f;
    public int c;

    /** Clamps value into [min, max]. */
    public static float C(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }
}
