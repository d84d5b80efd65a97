/*
 * Checks the redeem-code form. Submit is enabled only while both the phone and code fields hold
 * text, and a code the stub server refuses leaves the screen open with the server's message. Each
 * test builds its own signed-in activity through open.
 */
package com.study.asset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.resource.ViewIds;

public class RedeemCodeActivityTest extends AppTest {

    /**
     * Signs in first so the screen starts with a user; setup() takes the activity through create,
     * start and resume, so its views and listeners exist before the test types.
     */
    private RedeemCodeActivity open() {
        CourseTestSupport.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedeemCodeActivity.class);
        // The extras carry the course id and the picture that the screen reads at start.
        intent.putExtra("id", "2");
        intent.putExtra("pic", "");
        return Robolectric.buildActivity(RedeemCodeActivity.class, intent).setup().get();
    }

    /** Submit stays disabled until both fields hold text; the code is refused with the server's message. */
    @Test
    public void codeRefusedWithServerMessage() {
        RedeemCodeActivity activity = open();
        EditText phone = activity.findViewById(ViewIds.etPhone);
        EditText code = activity.findViewById(ViewIds.etCode);
        // Submit is checked with no field, one field and then both filled, so the rule must
        // require every field and not just any.
        assertFalse(activity.findViewById(ViewIds.btnSubmit).isEnabled());
        phone.setText(CourseTestSupport.PHONE);
        assertFalse(activity.findViewById(ViewIds.btnSubmit).isEnabled());
        code.setText("ABCD1234");
        assertTrue(activity.findViewById(ViewIds.btnSubmit).isEnabled());

        activity.findViewById(ViewIds.btnSubmit).performClick();
        // The refusal arrives asynchronously, so the test polls for the toast rather than checking
        // right after the click.
        waitUntil(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must not close the screen.
        assertFalse(activity.isFinishing());
    }

    /** Clearing a field again disables submit. */
    @Test
    public void clearingAFieldDisablesSubmitAgain() {
        // Typing and then erasing the code shows the rule is checked again on every change, not
        // only when text first appears.
        RedeemCodeActivity activity = open();
        ((EditText) activity.findViewById(ViewIds.etPhone)).setText(CourseTestSupport.PHONE);
        ((EditText) activity.findViewById(ViewIds.etCode)).setText("X");
        ((EditText) activity.findViewById(ViewIds.etCode)).setText("");
        assertEquals(false, activity.findViewById(ViewIds.btnSubmit).isEnabled());
    }
}
