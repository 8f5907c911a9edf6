package org.obratix.commonutils;

import android.view.View;
import android.widget.TextView;

/**
 * This Handles the Hiding of the Textviews when there is No data.
 * we are validating according to that data
 */
public class TextViewsHiding {

    public static TextViewsHiding textViewsHiding;

    private TextViewsHiding() {

    }

    public static TextViewsHiding getInstance() {
        if (textViewsHiding == null) {
            textViewsHiding = new TextViewsHiding();
        }
        return textViewsHiding;

    }

    /**
     * Shows preText, a space, then value, e.g. "Date" and "today" give "Date today". Null, empty
     * or the literal "null" hides the view. Nothing here makes it visible again.
     */
    public void setTextView(TextView textView, String value, String preText) {

        if (value != null && !value.equals("") && !value.equals("null")) {
            textView.setText(preText + " " + value);
        } else {
            textView.setVisibility(View.GONE);
        }

    }

}
