/*
 * Supplies the Random object held in a ValueStorage slot, checking the stored value against null
 * before casting it to Random.
 */
package app.random;

import com.google.android.gms.internal.ads.InterstitialGate;

import java.util.Random;

import storage.ValueStorage;

public final class RandomProvider extends BaseRandomSource {

    public final ValueStorage randomStorage = new ValueStorage(9);

    @Override
    public final Random random(){
        Object value = randomStorage.get();
        InterstitialGate.checkNotNull(value, "implStorage.get()");
        return (Random)value;
    }
}
