// Stand-in for Material's CalendarConstraints: start and end months.
package com.google.android.material.datepicker;

public class CalendarConstraints {
    public Month start;
    public Month end;
}
