/* Stand-in for Kongzue DialogV3 (com.kongzue.dialog): a title, a message and OK / cancel buttons in an AlertDialog. */
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    private CharSequence title, message, okButton, cancelButton;
    private OnDialogButtonClickListener onOkButtonClickListener, onCancelButtonClickListener;

    private MessageDialog(Activity context) {
        super(context);
    }

    public static MessageDialog build(Activity context) {
        return new MessageDialog(context);
    }

    public static MessageDialog show(Activity context, CharSequence title, CharSequence message, CharSequence okButton, CharSequence cancelButton) {
        MessageDialog messageDialog = build(context).setTitle(title).setMessage(message).setOkButton(okButton);
        messageDialog.cancelButton = cancelButton;
        messageDialog.show();
        return messageDialog;
    }

    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MessageDialog setOkButton(CharSequence okButton) {
        this.okButton = okButton;
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        onCancelButtonClickListener = listener;
        return this;
    }

    @Override
    protected void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(okButton, null);
        if (cancelButton != null) builder.setNegativeButton(cancelButton, null);
        dialog = builder.create();
    }

    /** The buttons close the dialog unless their listener returns true. */
    @Override
    protected void afterShow() {
        AlertDialog alertDialog = (AlertDialog) dialog;
        wire(alertDialog.getButton(DialogInterface.BUTTON_POSITIVE), true);
        wire(alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE), false);
    }

    private void wire(Button button, boolean ok) {
        if (button == null) return;
        button.setOnClickListener(v -> {
            OnDialogButtonClickListener listener = ok ? onOkButtonClickListener : onCancelButtonClickListener;
            if (listener == null || !listener.onClick(this, v)) doDismiss();
        });
    }
}
