// Stand-in for Material's Month: first day of the month (n, UTC) and the month (o, 0-based).
package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.TimeZone;

public class Month {
    public final Calendar n;
    public final int o;

    private Month(Calendar firstOfMonth, int month) {
        this.n = firstOfMonth;
        this.o = month;
    }

    public static Month b(int year, int month) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month, 1);
        return new Month(calendar, month);
    }
}
