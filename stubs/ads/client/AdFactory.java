// Stand-in for the ads SDK's creator table (AdManager, banner, interstitial, ... creators).
package ads.client;

import com.google.android.gms.internal.ads.KindHolder;

public final class AdFactory {
    public final CreatorLoader loader;
    public final Object[] creators;

    public AdFactory(CreatorLoader loader, IndexedCreator a, IndexedCreator b, IndexedCreator c, KindHolder d, IndexedCreator e, IndexedCreator f) {
        this.loader = loader;
        this.creators = new Object[]{a, b, c, d, e, f};
    }
}
