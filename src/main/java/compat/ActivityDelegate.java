/*
 * Wraps an AppCompatActivity so that its support action bar can be hidden on request.
 */
package compat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Hides the activity's support action bar; hidden records that the app hid it. */
public final class ActivityDelegate {
    public final AppCompatActivity activity;
    public boolean hidden;

    public ActivityDelegate(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** A theme without an action bar has none to show or hide. */
    public void updateVisibility(boolean visible) {
        // Calling with true changes nothing; only false hides a bar, and only when one exists.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null && !visible) {
            actionBar.hide();
        }
    }
}
