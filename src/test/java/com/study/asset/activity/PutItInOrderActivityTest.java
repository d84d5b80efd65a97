/*
 * Orders pictures into slots. A picture taken out of turn gives retry, while the right one is
 * hidden from the options and removed from its slot's button. The remaining picture then completes
 * the exercise.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;

import app.resource.ViewIds;

public class PutItInOrderActivityTest extends ExerciseTest {

    @Test
    public void wrongPictureGivesRetry_picturesInOrderFillTheSlots_lastSucceeds() {
        PutItInOrderActivity activity = open(PutItInOrderActivity.class, h -> PutItInOrderActivity.start(h, "5023", 5));
        LinearLayout pictures = activity.findViewById(ViewIds.lyOption);
        LinearLayout slots = activity.findViewById(ViewIds.lyIndex);
        waitUntil(() -> pictures.getChildCount() == 2);

        // Picture 1 comes first, so picture 0 is out of turn at this point.
        pictures.getChildAt(0).performClick();
        assertRetry();
        pictures.getChildAt(1).performClick();
        assertPraise(false);
        assertEquals(View.INVISIBLE, pictures.getChildAt(1).findViewById(ViewIds.ivPic).getVisibility());
        // After picture 1 is placed, slot 0 no longer holds a btnIndex view, so the lookup returns
        // null.
        assertEquals(null, slots.getChildAt(0).findViewById(ViewIds.btnIndex));

        pictures.getChildAt(0).performClick();
        assertPraise(true);
    }
}
