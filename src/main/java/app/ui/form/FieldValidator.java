/*
 * Reports whether every registered text field holds text, rechecking all fields after each edit to
 * any of them. The result goes to a listener if one is set, otherwise it enables or disables a
 * view. A static shared instance ties the chained setters together.
 */
package app.ui.form;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class FieldValidator {
    public static FieldValidator instance;

    /**
     * Each call replaces the shared instance, so earlier references stop matching what the setters
     * return.
     */
    public static FieldValidator createInstance() {
        instance = new FieldValidator();
        return instance;
    }

    public interface ValidityListener {
        public void onValidityChanged(boolean valid);
    }

    public EditText[] fields;
    public View view;

    public ValidityListener listener;

    // Setters hand back the shared instance made by createInstance()
    public FieldValidator setView(View view) {
        this.view = view;
        return instance;
    }

    public FieldValidator setListener(ValidityListener listener) {
        this.listener = listener;
        return instance;
    }

    public void setFields(EditText... fields) {
        this.fields = fields;

        // Each call adds a further watcher, so registering a field twice makes it trigger the
        // check twice per edit.
        for (EditText field : fields) {
            field.addTextChangedListener(new FieldWatcher());
        }
    }


    public class FieldWatcher implements TextWatcher {
        public FieldWatcher() { }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The listener takes precedence, so the view must be set whenever no listener is.
            if (allFieldsFilled()) {
                if (listener != null) {
                    listener.onValidityChanged(true);
                } else {
                    view.setEnabled(true);
                }

            } else {
                if (listener != null) {
                    listener.onValidityChanged(false);
                } else {
                    view.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) { }
    }

    public final boolean allFieldsFilled() {
        for (EditText field : fields) {
            // Whitespace-only text counts as filled.
            if (TextUtils.isEmpty(field.getText()+"")) {
                return false;
            }
        }
        return true;
    }
}
