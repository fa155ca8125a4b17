// Stand-in for Material's CalendarConstraints: start (n) and end (o) months.
package com.google.android.material.datepicker;

public class CalendarConstraints {
    public Month n;
    public Month o;
}
