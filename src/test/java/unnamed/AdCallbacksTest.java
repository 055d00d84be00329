/*
 * Tests two ad callbacks. AdEventListener sends reports that a lambda copies into a list.
 * AdLoadCallbackProxy must turn each call into a Binder transaction, which the test's own Binder
 * reads back. JUnit makes a new instance per test, so each test starts with an empty list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {
    private final List<Map<String, String>> reports = new ArrayList<>();
    /**
     * Copies p.values at report time, so later changes to the map cannot alter what the test sees.
     */
    private final AdEventListener listener = new AdEventListener(new EventParams(), p -> reports.add(new HashMap<>(p.values)), null);

    @Test
    public void failureReportsItsMessage() {
        listener.onAdFailedToLoad(new AdError(3, "no fill"));
        // A load failure reports an empty action but must carry the error message among its
        // values.
        assertEquals("", reports.get(0).get("action"));
        assertTrue(reports.get(0).containsValue("no fill"));
    }

    @Test
    public void loadedReportsLoaded() {
        listener.onLoaded();
        assertEquals("loaded", reports.get(0).get("action"));
    }

    @Test
    public void proxySendsLoadedAndFailedOverBinder() throws Exception {
        List<Integer> codes = new ArrayList<>();
        List<AdError> errors = new ArrayList<>();
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws if the proxy did not write this interface token first.
                data.enforceInterface("com.google.android.gms.ads.internal.client.IAdLoadCallback");
                codes.add(code);
                // Code 1 is the loaded call and code 2 the failed one. For code 2, a nonzero int
                // marks a present error, which is then read with AdError.CREATOR.
                if (code == 2 && data.readInt() != 0) {
                    errors.add(AdError.CREATOR.createFromParcel(data));
                }
                return true;
            }
        };
        AdLoadCallbackProxy proxy = new AdLoadCallbackProxy(binder);
        proxy.onAdLoaded();
        proxy.onAdLoadFailed(new AdError(3, "no fill"));
        assertEquals(Arrays.asList(1, 2), codes);
        assertEquals(3, errors.get(0).code);
        assertEquals("no fill", errors.get(0).message);
    }
}
