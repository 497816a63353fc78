/*
 * Sets a TextView's text only when the new string differs from what the view already shows, so an
 * unchanged value triggers no setText call.
 */
package text;

import android.text.Spanned;
import android.widget.TextView;

public final class TextBindingAdapter {
    public static void setTextIfChanged(TextView textView, String str) {
        boolean textIsNull = true;
        CharSequence text = textView.getText();
        boolean differs = false;
        // The same reference, or a null string against empty text, counts as unchanged and returns
        // at once.
        if (str == text || (str == null && text.length() == 0)) {
            return;
        }
        if ((Object) str instanceof Spanned) {
            if (str.equals(text)) {
                return;
            }
        } else {
            boolean strIsNull = str == null;
            if (text != null) {
                textIsNull = false;
            }
            // Compare character by character and skip the update when nothing changed
            if (strIsNull == textIsNull && str != null) {
                // Strings of equal length are compared per character. Different lengths, or a null
                // string against non-null text, fall through to setText. Example: "abc" over "abc"
                // returns, "abc" over "abd" sets the text, and null over "x" sets null.
                if (str.length() == text.length()) {
                    for (int i = 0; i < str.length(); i++) {
                        if (str.charAt(i) != text.charAt(i)) {
                            differs = true;
                            break;
                        }
                    }
                    if (!differs) {
                        return;
                    }
                }
            }
        }
        textView.setText(str);
    }
}
