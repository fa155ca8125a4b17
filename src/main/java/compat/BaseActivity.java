/*
 * Gives each activity one ActivityDelegate, created on the first getActivityDelegate call and
 * returned on every later call.
 */
package compat;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompat activity with the delegate that shows or hides its action bar. */
public class BaseActivity extends AppCompatActivity {
    public ActivityDelegate activityDelegate;

    public ActivityDelegate getActivityDelegate() {
        if (activityDelegate == null) {
            activityDelegate = new ActivityDelegate(this);
        }
        return activityDelegate;
    }
}
