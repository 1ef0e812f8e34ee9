// Stand-in for the VerificationCodeView widget (com.tuo.customview, not served by any registry):
// a row of N digit boxes (N = 4, or app:icv_et_number) over a transparent EditText that takes the
// typed digits; each box shows one digit. getInputContent() gives what was typed so far;
// the listener hears inputComplete() when all N are typed and deleteContent() on a deletion.
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VerificationCodeView extends RelativeLayout {
    private final LinearLayout mBoxes;
    private final EditText mEditText;
    private final TextView[] mTextViews;
    private InputCompleteListener mInputCompleteListener;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int number = 4;
        if (attrs != null) {
            // Only icv_et_number is read from attrs; every other attribute is ignored, and the
            // boxes are fixed at 42dp with 8dp gaps and grey borders.
            number = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "icv_et_number", 4);
        }
        float density = context.getResources().getDisplayMetrics().density;
        mBoxes = new LinearLayout(context);
        mBoxes.setOrientation(LinearLayout.HORIZONTAL);
        mTextViews = new TextView[number];
        int box = (int) (42 * density);
        int gap = (int) (8 * density);
        for (int i = 0; i < number; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(18);
            tv.setTextColor(Color.BLACK);
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke((int) density, Color.GRAY);
            tv.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(box, box);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            mBoxes.addView(tv, lp);
            mTextViews[i] = tv;
        }
        addView(mBoxes, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, box));
        mEditText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < mTextViews.length; i++) {
                    mTextViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (mInputCompleteListener != null) {
                    if (s.length() < before) {
                        mInputCompleteListener.deleteContent();
                    } else if (s.length() > before && s.length() == mTextViews.length) {
                        mInputCompleteListener.inputComplete();
                    }
                }
            }
        });
    }

    public EditText getEditText() {
        return mEditText;
    }

    /** The digits typed so far (empty when none). */
    public String getInputContent() {
        StringBuilder sb = new StringBuilder();
        for (TextView tv : mTextViews) {
            sb.append(tv.getText());
        }
        return sb.toString();
    }

    public void clearInputContent() {
        mEditText.setText("");
    }

    public int getEtNumber() {
        return mTextViews.length;
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mInputCompleteListener = listener;
    }
}
