/*
 * Builds one process-wide holder, created in the static initializer, that bundles an ad factory, a
 * version record, a Random and a session id derived from a random UUID. The constructor computes
 * every value before it assigns the final fields.
 */
package ads.client;

import com.google.android.gms.internal.ads.KindHolder;
import com.google.android.gms.internal.ads.AdUtil;
import com.google.android.gms.internal.ads.VersionInfo;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

public final class AdsSession {

    public final AdUtil adUtil;
    public final AdFactory adFactory;
    public final VersionInfo versionInfo;

    public final String sessionId;
    public final Random random;
    public static final AdsSession INSTANCE;

    static {
        try {
            INSTANCE = new AdsSession();
        } catch (Throwable thrown) {
            // The constructor declares a checked exception, which a static initializer cannot
            // throw directly; rethrow lets the original exception leave the initializer without a
            // RuntimeException wrapper.
            throw rethrow(thrown);
        }
    }

    public AdsSession() throws NoSuchAlgorithmException {
        AdUtil adUtil = new AdUtil();
        adUtil.a =  -1.0f;
        AdFactory adFactory = new AdFactory(new CreatorLoader("com.google.android.gms.ads.AdManagerCreatorImpl"), new IndexedCreator(1), new IndexedCreator(0), new IndexedCreator(2), new KindHolder(9), new IndexedCreator(4), new IndexedCreator(3));
        Random random = new Random();
        UUID randomUUID = UUID.randomUUID();
        byte[] leastBits = BigInteger.valueOf(randomUUID.getLeastSignificantBits()).toByteArray();
        byte[] mostBits = BigInteger.valueOf(randomUUID.getMostSignificantBits()).toByteArray();
        // This is the fallback id when MD5 is unavailable: the least-significant half is read as
        // an unsigned number, so a half of -1, whose toByteArray is the single byte 0xFF, yields
        // "255".
        String id = new BigInteger(1, leastBits).toString();
        // The id becomes the first 8 bytes of an MD5 digest over both halves of the UUID.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(leastBits);
                messageDigest.update(mostBits);
                byte[] digestPrefix = new byte[8];
                System.arraycopy(messageDigest.digest(), 0, digestPrefix, 0, 8);
                id = new BigInteger(1, digestPrefix).toString();
            } catch (NoSuchAlgorithmException ignored) {
            }
        }
        VersionInfo versionInfo = new VersionInfo(0, 234310000, true, false);
        this.adFactory = adFactory;
        this.sessionId = id;
        this.adUtil = adUtil;
        this.versionInfo = versionInfo;
        this.random = random;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
