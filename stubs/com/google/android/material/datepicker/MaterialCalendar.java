// Stand-in for Material's MaterialCalendar: constraints (h0), current month (i0),
// setCurrentMonth (Q) and setSelector (R: 1 = day, 2 = year).
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public CalendarConstraints h0;
    public Month i0;
    public int selector;

    public void Q(Month month) {
        i0 = month;
    }

    public void R(int selector) {
        this.selector = selector;
    }
}
