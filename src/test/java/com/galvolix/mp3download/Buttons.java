/*
 * Depth-first search from the window's decor view for the first Button whose text is the given
 * word, then a click on it; a word with no button fails the test with an AssertionError.
 */
package com.galvolix.mp3download;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** Presses a layout's button, found by its word, as a user would. */
final class Buttons {

    static void click(Activity activity, String word) {
        View button = find(activity.getWindow().getDecorView(), word);
        if (button == null) {
            throw new AssertionError("no button " + word);
        }
        button.performClick();
    }

    private static View find(View view, String word) {
        // contentEquals compares the whole CharSequence, so case and spaces must match exactly;
        // among equal labels the first in child order wins.
        if (view instanceof Button && word.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
