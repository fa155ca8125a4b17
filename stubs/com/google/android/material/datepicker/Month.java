// Stand-in for Material's Month: first day of the month (firstOfMonth, UTC) and the month (0-based).
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public class Month {
    public final Calendar firstOfMonth;
    /**
     * Material's Month also keeps the year, day counts and time in millis; only these two fields
     * exist here.
     */
    public final int month;

    private Month(Calendar firstOfMonth, int month) {
        this.firstOfMonth = firstOfMonth;
        this.month = month;
    }

    public static Month create(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new Month(calendar, month);
    }
}
