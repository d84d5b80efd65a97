/*
 * Tests the ShoppingMallUnlockPopup math gate. open() shows it over a bare activity, rightAnswer()
 * works out the question text, type() and press() enter digits on its keypad, and the passed flag
 * records whether the gate let the user through. The static helpers take the gate's Dialog, so any
 * test that meets the same gate can answer it. Each key press idles the main looper so clicks,
 * toasts and dismissal finish before the next assertion.
 */
package com.study.mine.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.study.test.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import app.resource.ViewIds;

/** The parental gate before deleting the account: a one-digit sum, answered on a keypad. */
public class ShoppingMallUnlockPopupTest extends AppTest {

    /**
     * Set only by the pass listener; JUnit makes a new instance for each test, so it starts false
     * every time.
     */
    private final AtomicBoolean passed = new AtomicBoolean();
    private ShoppingMallUnlockPopup popup;

    /** Opens the gate; the dialog that shows it. */
    private Dialog open() {
        // A plain AppCompatActivity is enough as host, so no app screen or server is involved.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        popup = new ShoppingMallUnlockPopup(activity, v -> passed.set(true));
        // Gives the popup the builder's settings before show(); the returned popup is the same one
        // already held.
        new XPopup.Builder(activity).asCustom(popup);
        popup.show();
        // The gate is displayed in a Dialog, so the latest dialog is the one holding its keypad.
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a key of the gate's keypad. */
    public static void press(Dialog gate, int id) {
        gate.findViewById(id).performClick();
        // Idling runs what the click posted to the main thread, such as a toast or the dismiss,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the number's digits on the gate's keypad. */
    public static void type(Dialog gate, int answer) {
        int[] keys = {ViewIds.btn0, ViewIds.btn1, ViewIds.btn2, ViewIds.btn3, ViewIds.btn4, ViewIds.btn5, ViewIds.btn6,
                ViewIds.btn7, ViewIds.btn8, ViewIds.btn9};
        // Each decimal digit picks its key: for 12, '1' - '0' is 1 and '2' - '0' is 2, so btn1
        // then btn2 are pressed; answer must not be negative, as a minus sign has no key.
        for (char c : String.valueOf(answer).toCharArray()) {
            press(gate, keys[c - '0']);
        }
    }

    /** The answer to the gate's sum of two one-digit numbers. */
    public static int rightAnswer(Dialog gate) {
        // The question is split on whitespace into operand, operator, operand: "7 + 5" gives a 7,
        // b 5 and an answer of 12.
        String[] p = ((TextView) gate.findViewById(ViewIds.tvTopic)).getText().toString().trim().split("\\s+");
        int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[2]);
        assertTrue(a >= 0 && a <= 9 && b >= 0 && b <= 9);
        // Any operator other than + and - is taken as multiplication.
        return p[1].equals("+") ? a + b : p[1].equals("-") ? a - b : a * b;
    }

    @Test
    public void wrongAnswerShowsErrorAndClearsTheInput() {
        Dialog gate = open();
        // One more than the right answer is always wrong and, since differences are never
        // negative, at least 1, so type() can enter it.
        type(gate, rightAnswer(gate) + 1);
        press(gate, ViewIds.btnOk);
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        // A wrong answer clears the typed digits while the gate stays open for another try.
        assertEquals("", popup.tvResult.getText().toString());
        assertFalse(passed.get());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rightAnswerClosesTheGateAndRunsTheListener() {
        Dialog dialog = open();
        type(dialog, rightAnswer(dialog));
        press(dialog, ViewIds.btnOk);
        assertTrue(passed.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void keypadTakesTwoDigitsAndBackspace() {
        Dialog gate = open();
        // The input holds two digits at most, so the third press, 3, is dropped and the result
        // reads 12.
        press(gate, ViewIds.btn1);
        press(gate, ViewIds.btn2);
        press(gate, ViewIds.btn3);
        assertEquals("12", popup.tvResult.getText().toString());
        press(gate, ViewIds.btnBackspace);
        assertEquals("1", popup.tvResult.getText().toString());
        // After backspacing to nothing, OK with no answer neither passes nor closes the gate.
        press(gate, ViewIds.btnBackspace);
        press(gate, ViewIds.btnOk);
        assertFalse(passed.get());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void differencesAreNeverNegative() {
        // Operands are random, so thirty openings give many chances to draw a minus, and each one
        // needs left ≥ right. dismiss() keeps only one gate up before the next open().
        for (int i = 0; i < 30; i++) {
            open();
            if (popup.operator.equals("-")) {
                assertTrue(popup.leftOperand >= popup.rightOperand);
            }
            popup.dismiss();
        }
    }
}
