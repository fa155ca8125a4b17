// Stand-in for Material's date-picker year grid adapter.
package com.google.android.material.datepicker;

public class YearGridAdapter {
    public MaterialCalendar materialCalendar;
}
