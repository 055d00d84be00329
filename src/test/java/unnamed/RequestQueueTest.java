/*
 * Tests RequestQueue's bounded storage, priority polling and duplicate removal through enqueue,
 * poll, contains, removeDuplicate and the queue field. Duplicate matching reads two flags from the
 * global AdRuntime settings, which outlive a test, so resetSettings restores them afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {
    private final RequestQueue queue = new RequestQueue();
    private final AdRuntime.Settings settings = AdRuntime.getState().getSettings();

    @After
    public void resetSettings() {
        settings.contentIdMatchingEnabled = false;
        settings.duplicateRemovalDisabled = false;
    }

    private QueuedRequest enqueue(int priority, String key, String id) {
        QueuedRequest request = new QueuedRequest();
        request.priority = priority;
        request.contentKey = key;
        request.contentId = id;
        queue.enqueue(request);
        return request;
    }

    @Test
    public void evictsOldestPastTen() {
        // Eleven requests are enqueued: the first one must be evicted and the size must stay at
        // ten.
        QueuedRequest first = enqueue(0, "k", "i");
        for (int i = 1; i <= 10; i++) {
            enqueue(0, "k" + i, "i" + i);
        }
        assertFalse(queue.contains(first));
        assertEquals(10, queue.queue.size());
    }

    @Test
    public void singleEntryIsPeekedOrRemoved() {
        QueuedRequest only = enqueue(0, "k", "i");
        // poll(false) returns the entry without removing it and marks it peeked; poll(true)
        // returns and removes it.
        assertSame(only, queue.poll(false));
        assertTrue(only.peeked);
        assertTrue(queue.contains(only));
        assertSame(only, queue.poll(true));
        assertFalse(queue.contains(only));
    }

    @Test
    public void takesFirstOfHighestPriorityWhenSeveral() {
        // Priorities are 1, 5 and 5: the earlier of the two 5s comes out first, then the later
        // one.
        enqueue(1, "a", "a");
        QueuedRequest high = enqueue(5, "b", "b");
        QueuedRequest tie = enqueue(5, "c", "c");
        assertSame(high, queue.poll(true));
        assertFalse(queue.contains(high));
        assertSame(tie, queue.poll(true));
    }

    @Test
    public void removesDuplicateByKeyOrByIdPerSettings() {
        // sameKey shares only the key with request and sameId only the id. By default only the key
        // matches, so the first call removes sameKey and a repeat finds nothing. With id matching
        // on, sameId is removed but request itself stays. With removal disabled, even a fresh id
        // match is left in place.
        QueuedRequest request = enqueue(0, "key", "id");
        QueuedRequest sameKey = enqueue(0, "key", "other");
        QueuedRequest sameId = enqueue(0, "other", "id");
        assertTrue(queue.removeDuplicate(request));
        assertFalse(queue.contains(sameKey));
        assertFalse(queue.removeDuplicate(request));
        settings.contentIdMatchingEnabled = true;
        assertTrue(queue.removeDuplicate(request));
        assertFalse(queue.contains(sameId));
        assertTrue(queue.contains(request));
        enqueue(0, "other", "id");
        settings.duplicateRemovalDisabled = true;
        assertFalse(queue.removeDuplicate(request));
    }
}
