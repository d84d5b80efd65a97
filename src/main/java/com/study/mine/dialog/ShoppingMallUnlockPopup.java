/*
 * Centered popup that asks a one-digit arithmetic question and runs its listener only after a
 * correct answer. onCreate binds the views and click handlers through ButterKnife, then picks two
 * operands from 0 to 9 and one of three operators. For subtraction it swaps the operands so the
 * answer is never negative. Digit keys append to input up to two characters, and backspace removes
 * the last one. OK compares the parsed input with the computed result. On a mismatch it shows an
 * error and clears the input; on a match it dismisses and forwards the click.
 */
package com.study.mine.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.study.base.widget.CustomTextView;

import app.calendar.ToastUtils;
import app.resource.ResourceIds;
import app.resource.ViewIds;

import java.util.Random;

public class ShoppingMallUnlockPopup extends CenterPopupView {

    @BindView(ViewIds.tvTopic)
    public CustomTextView tvTopic;
    @BindView(ViewIds.tvResult)
    public CustomTextView tvResult;
    @BindView(ViewIds.btn0)
    public QMUIRoundRelativeLayout btn0;
    @BindView(ViewIds.btn1)
    public QMUIRoundRelativeLayout btn1;
    @BindView(ViewIds.btn2)
    public QMUIRoundRelativeLayout btn2;
    @BindView(ViewIds.btn3)
    public QMUIRoundRelativeLayout btn3;
    @BindView(ViewIds.btn4)
    public QMUIRoundRelativeLayout btn4;
    @BindView(ViewIds.btn5)
    public QMUIRoundRelativeLayout btn5;
    @BindView(ViewIds.btn6)
    public QMUIRoundRelativeLayout btn6;
    @BindView(ViewIds.btn7)
    public QMUIRoundRelativeLayout btn7;
    @BindView(ViewIds.btn8)
    public QMUIRoundRelativeLayout btn8;
    @BindView(ViewIds.btnBackspace)
    public QMUIRoundRelativeLayout btnBackspace;
    @BindView(ViewIds.btn9)
    public QMUIRoundRelativeLayout btn9;
    @BindView(ViewIds.btnOk)
    public QMUIRoundRelativeLayout btnOk;

    /**
     * Typed answer digits. The digit-key branch caps it at two characters, which covers the
     * largest answer, 9 × 9 = 81.
     */
    public StringBuffer input = new StringBuffer();
    /**
     * onCreate picks by index and onViewClicked compares against each index, so the order fixes
     * which operation each symbol performs.
     */
    public String[] operators = {"+", "-", "×"};

    public int leftOperand;
    public int rightOperand;
    /**
     * Null when built with the one-argument constructor. A correct answer then just dismisses.
     */
    public View.OnClickListener listener;
    /**
     * Set only in onCreate, always to one of the operators entries.
     */
    public String operator;

    public ShoppingMallUnlockPopup(Context context, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return ResourceIds.dialog_unlock;
    }

    @OnClick({ViewIds.btnOk, ViewIds.btnBackspace,
            ViewIds.btn0, ViewIds.btn1, ViewIds.btn2, ViewIds.btn3, ViewIds.btn4,
            ViewIds.btn5, ViewIds.btn6, ViewIds.btn7, ViewIds.btn8, ViewIds.btn9})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == ViewIds.btnOk) {
            // An empty answer is ignored instead of being parsed, which would fail on an empty
            // string.
            if (input == null || input.toString().length() == 0) {
                return;
            }
            // operator always matches one of the three branches, so result is always assigned from
            // the operands.
            int result = 0;
            if (operator.equals(operators[0])) {
                result = leftOperand + rightOperand;
            } else if (operator.equals(operators[1])) {
                result = leftOperand - rightOperand;
            } else if (operator.equals(operators[2])) {
                result = leftOperand * rightOperand;
            }
            // At most two digits are parsed, and leading zeros are accepted, so "07" matches an
            // answer of 7.
            if (Integer.parseInt(input.toString()) != result) {
                showError();
                return;
            }
            // Dismisses before notifying, so the listener runs with the popup already closing.
            dismiss();
            if (listener != null) listener.onClick(view);

        } else if (id == ViewIds.btnBackspace) {
            // Backspace on an empty answer does nothing.
            if (input.length() == 0) return;
            input.delete(input.length() - 1, input.length());
        } else {
            // A third digit is refused here, before any digit is appended.
            if (input.length() == 2) return;

            if (id == ViewIds.btn0) {
                input.append("0");
            } else if (id == ViewIds.btn1) {
                input.append("1");
            } else if (id == ViewIds.btn2) {
                input.append("2");
            } else if (id == ViewIds.btn3) {
                input.append("3");
            } else if (id == ViewIds.btn4) {
                input.append("4");
            } else if (id == ViewIds.btn5) {
                input.append("5");
            } else if (id == ViewIds.btn6) {
                input.append("6");
            } else if (id == ViewIds.btn7) {
                input.append("7");
            } else if (id == ViewIds.btn8) {
                input.append("8");
            } else if (id == ViewIds.btn9) {
                input.append("9");
            }
        }
        // Refreshes the shown answer after every key that was not rejected by an early return.
        tvResult.setText(input.toString());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

        Random random = new Random();
        leftOperand = random.nextInt(10);
        rightOperand = random.nextInt(10);

        // Math.random() is below 1, so the floor of it times 3 is 0, 1 or 2, always a valid index.
        int operatorIndex = (int) Math.floor(Math.random() * operators.length);
        operator = operators[operatorIndex];

        // keep subtraction results non-negative
        if (operator.equals(operators[1])) {
            // For example, 3 - 7 becomes 7 - 3, giving 4 instead of -4.
            if (leftOperand < rightOperand) {
                int temp = leftOperand;
                leftOperand = rightOperand;
                rightOperand = temp;
            }
        }

        tvTopic.setText(leftOperand + "  " + operator + "  " + rightOperand + "  =  ");
    }

    /**
     * Shows the wrong-answer toast and clears both the typed digits and their display, so the user
     * starts the answer again.
     */
    public final void showError() {
        ToastUtils.showToast("回答错误");
        input.setLength(0);
        tvResult.setText("");
    }

    /**
     * Leaves listener null, so a correct answer only dismisses.
     */
    public ShoppingMallUnlockPopup(Context context) {
        super(context);
    }
}
