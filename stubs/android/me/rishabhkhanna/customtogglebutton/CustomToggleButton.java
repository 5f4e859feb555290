package me.rishabhkhanna.customtogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * Stand-in for CustomToggleButton: a two-state toggle whose text reads "Yes" when on and "No"
 * when off, unless the layout sets android:textOn / android:textOff.
 */
public class CustomToggleButton extends ToggleButton {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public CustomToggleButton(Context context) {
        this(context, null);
    }

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textOn") == null) {
            setTextOn("Yes");
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textOff") == null) {
            setTextOff("No");
        }
        // ToggleButton shows textOn/textOff only when its checked state is set.
        setChecked(isChecked());
    }
}
