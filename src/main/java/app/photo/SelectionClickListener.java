/*
 * Serves two unrelated click targets through one class, chosen by kind. Kind 0 is for a photo cell
 * of ImageGridAdapter, and any other kind is for a year cell of the Material date picker's
 * YearGridAdapter. source is cast according to kind, so the kind passed to the constructor must
 * match the object.
 */
package app.photo;

import android.content.Intent;
import android.view.View;

import com.telvivo.creationlibrary.LargeImageActivity;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.YearGridAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object source;
    public final int position;

    public SelectionClickListener(Object source, int position, int kind) {
        this.kind = kind;
        this.source = source;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object obj = this.source;
        switch (kind) {
            case 0:
                ImageGridAdapter adapter = (ImageGridAdapter) obj;
                Intent intent = new Intent(adapter.activity, LargeImageActivity.class);
                // The tapped path goes under the extra key "iimage". The current activity
                // finishes, so going back does not return to the grid.
                intent.putExtra("iimage", (String) ((ArrayList) adapter.items).get(position));
                adapter.activity.startActivity(intent);
                adapter.activity.finish();
                return;
            default:
                YearGridAdapter yearAdapter = (YearGridAdapter) obj;
                // The stored position is passed as Month.create's first argument, paired with the
                // calendar's current month number.
                Month month = Month.create(position, yearAdapter.materialCalendar.current.month);
                MaterialCalendar materialCalendar = yearAdapter.materialCalendar;
                CalendarConstraints constraints = materialCalendar.calendarConstraints;
                Month min = constraints.start;
                Calendar minCalendar = min.firstOfMonth;
                Calendar calendar = month.firstOfMonth;
                // Keep the chosen month within the allowed range
                if (calendar.compareTo(minCalendar) < 0) {
                    month = min;
                } else {
                    Month max = constraints.end;
                    if (calendar.compareTo(max.firstOfMonth) > 0) {
                        month = max;
                    }
                }
                materialCalendar.setCurrentMonth(month);
                materialCalendar.setSelector(1);
                return;
        }
    }
}
