package app.network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reads the display text made by DateFormatter back into a time.
 */
public class DateParser {

    /**
     * Returns epoch milliseconds, or 0 when the text is not in DateFormatter's display format.
     */
    public long parseDate(String formatted) {
        if (formatted == null) {
            return 0;
        }
        try {
            // Uses the default locale, as DateFormatter does, so text formatted under another
            // locale can fail and give 0.
            return new SimpleDateFormat(DateFormatter.DISPLAY_PATTERN, Locale.getDefault()).parse(formatted).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
