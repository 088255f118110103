/*
 * Two calls on the view do the work: every item gets the labeled visibility mode, and horizontal
 * item translation is switched off so selecting a tab moves no items.
 */
package com.welmeren.utils;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

/**
 * Turns off the bottom navigation's shift mode, so every tab shows its label and keeps its place.
 */
public final class BottomNavigationViewHelper {

    private BottomNavigationViewHelper() {
    }

    public static void setup(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
