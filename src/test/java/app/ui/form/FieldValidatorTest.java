/*
 * Robolectric tests of FieldValidator. While every watched field has text, the bound view is
 * enabled. When a listener is set, the listener receives each state change instead and the view is
 * left alone.
 */
package app.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FieldValidatorTest {

    @Test
    public void viewEnabledOnlyWhileEveryFieldHasText() {
        EditText a = new EditText(RuntimeEnvironment.getApplication());
        EditText b = new EditText(RuntimeEnvironment.getApplication());
        View button = new View(RuntimeEnvironment.getApplication());
        FieldValidator.createInstance().setView(button).setFields(a, b);
        a.setText("1");
        // One filled field out of two is not enough.
        assertFalse(button.isEnabled());
        b.setText(" ");
        // A single space counts as text, so input is not trimmed.
        assertTrue(button.isEnabled());
        a.setText("");
        // Emptying any field disables the view again.
        assertFalse(button.isEnabled());
    }

    @Test
    public void listenerTakesOverFromTheView() {
        EditText a = new EditText(RuntimeEnvironment.getApplication());
        View button = new View(RuntimeEnvironment.getApplication());
        List<Boolean> seen = new ArrayList<>();
        FieldValidator.createInstance().setView(button).setListener(seen::add).setFields(a);
        a.setText("x");
        a.setText("");
        // Each text change that flips the state gives one callback: true after "x", false after
        // "".
        assertEquals(2, seen.size());
        assertTrue(seen.get(0));
        assertFalse(seen.get(1));
        // The view keeps its default enabled state, because the listener replaces the view update.
        assertTrue(button.isEnabled());
    }
}
