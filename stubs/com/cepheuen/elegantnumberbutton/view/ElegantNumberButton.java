// Replacement for the elegant-number-button library, which no registry here serves: a minus
// button, the number (starting at 0) and a plus button; the buttons change the number by one.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElegantNumberButton extends LinearLayout {

    private final TextView number;

    /**
     * The attrs go only to LinearLayout, so the library's initialNumber and finalNumber attributes
     * are ignored: the count starts at 0 and steps without bounds, unlike the library.
     */
    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        number = new TextView(context);
        number.setGravity(Gravity.CENTER);
        number.setMinEms(2);
        addView(stepButton(context, "-", -1));
        addView(number);
        addView(stepButton(context, "+", 1));
        setNumber("0");
    }

    private Button stepButton(Context context, String label, final int step) {
        Button button = new Button(context);
        button.setText(label);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setNumber(String.valueOf(Integer.parseInt(getNumber()) + step));
            }
        });
        return button;
    }

    public String getNumber() {
        return number.getText().toString();
    }

    public void setNumber(String number) {
        this.number.setText(number);
    }
}
