package app.network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a server date ("yyyy-MM-dd HH:mm:ss") into display text such as "09 Mar 2024, 02:05 PM".
 * DateParser reads that display text back.
 */
public class DateFormatter {

    public static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DISPLAY_PATTERN = "dd MMM yyyy, hh:mm a";

    /**
     * Returns the display text, or the input unchanged when it is not a server date.
     */
    public String format(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        try {
            // New formatters on each call mean no SimpleDateFormat is shared, since that class is
            // not thread-safe. The default locale sets the month and AM/PM text.
            Date date = new SimpleDateFormat(SERVER_PATTERN, Locale.getDefault()).parse(serverDate);
            return new SimpleDateFormat(DISPLAY_PATTERN, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            // Text that does not parse comes back as it is, for example "yesterday" stays
            // "yesterday".
            return serverDate;
        }
    }
}
