// Stand-in for the consent SDK's (UMP) component holder, which hands out the one ConsentInformation.
package consent;

import android.content.Context;

import java.util.function.Supplier;

public final class ConsentComponents {
    public static final ConsentComponents INSTANCE = new ConsentComponents();
    public final ConsentManager manager = new ConsentManager();
    public final Supplier<ConsentManager> managerProvider = () -> manager;

    public static ConsentComponents from(Context context) {
        return INSTANCE;
    }
}
