/*
 * Searches a view tree depth-first, in child order, either for text views whose whole text equals
 * a given string or for the first view of a given class. withText gathers every match whether it
 * is shown or not, shows narrows that to a match actually on screen, and find stops at its first
 * hit. Everything is static and keeps no state between calls.
 */
package com.study.asset.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Finds the shown views that hold a text, as a user reads the screen, or the first of a type. */
public final class ViewFinder {
    /**
     * Returns the matches in pre-order, each parent before its children, and returns an empty list
     * rather than null when nothing matches.
     */
    public static List<TextView> withText(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    /**
     * Returns true as soon as one match passes isShown, which also requires every ancestor to be
     * visible and attached, so a match inside a hidden parent counts as absent.
     */
    public static boolean shows(View root, String text) {
        for (TextView v : withText(root, text)) {
            if (v.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** The first view of this type under root (root itself included). */
    public static <T extends View> T find(View view, Class<T> type) {
        // The view is checked before its children, so a ViewGroup of the wanted type is returned
        // itself and its subtree is never searched.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each view is tested and then, if it is a group, recursed into, so the whole subtree is
     * always walked and a match does not stop the search below it.
     */
    private static void collect(View v, String text, List<TextView> found) {
        // The match is exact and case-sensitive on the plain characters of getText(), so a view
        // showing the text with other words around it does not match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    private ViewFinder() {
    }
}
