/*
 * Static registry, in creation order, of one SwipeBackPage per activity; an activity calls
 * onCreate, then onPostCreate, then onDestroy.
 */
package com.study.base.swipe;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-back pages of the open activities, oldest first.
 */
public class StatusBarHelper {
    private static final List<SwipeBackPage> pages = new ArrayList<>();

    public static void onCreate(Activity activity) {
        // Activities are matched by identity, so a second onCreate for the same activity adds no
        // page.
        if (getCurrentPage(activity) == null) {
            pages.add(new SwipeBackPage(activity));
        }
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = getCurrentPage(activity);
        if (page != null) {
            // Does nothing unless onCreate ran first, since before that no page exists.
            page.attach();
        }
    }

    public static void onDestroy(Activity activity) {
        SwipeBackPage page = getCurrentPage(activity);
        if (page != null) {
            pages.remove(page);
        }
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        for (SwipeBackPage page : pages) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }

    public static SwipeBackPage getPrePage(SwipeBackPage page) {
        int index = pages.indexOf(page);
        // The page created just before this one, or null for the first page or a page not in the
        // list, where indexOf gives -1.
        return index > 0 ? pages.get(index - 1) : null;
    }
}
