// Stand-in for Material's MaterialCalendar: calendar constraints, current month,
// setCurrentMonth and setSelector (1 = day, 2 = year).
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public CalendarConstraints calendarConstraints;
    public Month current;
    public int selector;

    /**
     * Only stores the month; Material's setCurrentMonth also scrolls the month list to it.
     */
    public void setCurrentMonth(Month month) {
        current = month;
    }

    public void setSelector(int selector) {
        this.selector = selector;
    }
}
