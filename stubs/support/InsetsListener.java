// Stand-in for androidx OnApplyWindowInsetsListener.
package support;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
