/*
 * Tests AdWebViewContainer around a mock of a real View that also implements AdWebView. Real View
 * methods such as measure and getParent run, and calls can still be verified. The AdServices flags
 * control the destroy delay, where the reported size comes from, and removal; resetFlags puts them
 * back because they outlive each test.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.withSettings;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewContainerTest {
    /**
     * Abstract so Mockito fills in the AdWebView methods. Under CALLS_REAL_METHODS those
     * unimplemented methods return defaults, so getMeasurementSession gives null unless a test
     * stubs it.
     */
    public abstract static class FakeWebView extends View implements AdWebView {
        public FakeWebView(Context context) {
            super(context);
        }
    }

    /**
     * useConstructor runs the real View constructor with the application context, so the mock
     * behaves as a working view.
     */
    private final FakeWebView inner = mock(FakeWebView.class,
            withSettings().useConstructor(RuntimeEnvironment.getApplication()).defaultAnswer(CALLS_REAL_METHODS));
    private final AdWebViewContainer container = new AdWebViewContainer(inner);
    private final Flags flags = AdServices.flags();

    @After
    public void resetFlags() {
        flags.set(Flags.destroyDelayMs, 0);
        flags.set(Flags.useWebViewSize, false);
        flags.set(Flags.skipRemoval, false);
    }

    @Test
    public void destroyWithoutSessionDestroysAtOnce() {
        container.destroy();
        verify(inner).destroy();
    }

    @Test
    public void destroyWithSessionFinishesItThenDestroysAfterDelay() {
        MeasurementSession session = new MeasurementSession();
        // doReturn stubs without calling the real method, which matters on a mock whose default is
        // to call real methods.
        doReturn(session).when(inner).getMeasurementSession();
        flags.set(Flags.destroyDelayMs, 500);
        container.destroy();
        ShadowLooper looper = shadowOf(getMainLooper());
        // idle runs only tasks that are due now: the session is finished at once, while destroy
        // waits for the 500 ms delay that idleFor then reaches.
        looper.idle();
        assertTrue(session.finished);
        verify(inner, never()).destroy();
        looper.idleFor(Duration.ofMillis(500));
        verify(inner).destroy();
    }

    @Test
    public void scriptGoesToTheGivenTarget() {
        container.evaluateScript("window.app", "{}");
        verify(inner).evaluateScript("window.app", "{}");
    }

    @Test
    public void removesFromParentOnce() {
        // Both calls return true, yet the inner view receives removeFromParent exactly once;
        // verify with no count means exactly one call.
        assertTrue(container.removeFromParent(true, 2));
        assertNull(inner.getParent());
        assertTrue(container.removeFromParent(true, 2));
        verify(inner).removeFromParent(true, 2);
    }

    @Test
    public void sizeComesFromWebViewOnlyWhenFlagged() {
        // The container is measured at exactly 100x50 and the inner view at 30x20, so the returned
        // pair shows which view the size is read from.
        container.measure(exactly(100), exactly(50));
        inner.measure(exactly(30), exactly(20));
        assertEquals(100, container.getAdWidth());
        assertEquals(50, container.getAdHeight());
        flags.set(Flags.useWebViewSize, true);
        assertEquals(30, container.getAdWidth());
        assertEquals(20, container.getAdHeight());
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }
}
