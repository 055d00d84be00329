/*
 * Keeps a bounded list of pending requests guarded by lock. enqueue stamps each request with a
 * rising sequence number and drops the oldest entry once ten are held. poll hands out the single
 * entry or, when several are queued, the highest-priority one. removeDuplicate deletes one other
 * entry that matches a request by content key or by content id, depending on runtime settings.
 * Every method holds lock for its whole body.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class RequestQueue {

    /**
     * 等待队列同步锁。
     */

    public final Object lock = new Object();

    /**
     * 当前队列中的内容。
     */
    public final List<QueuedRequest> queue = new LinkedList<>();

    /**
     * 用于确保请求序列唯一性的计数器。
     */
    public int sequence;

    /**
     * 删除队列中与给定请求内容相同的另一个请求。
     *
     * @return 如果请求被删除，则 @true，否则 @false
     */

    public final boolean removeDuplicate(final QueuedRequest request) {
        synchronized (lock) {
            for (final Iterator<QueuedRequest> iterator = queue.iterator(); iterator.hasNext(); ) {
                final QueuedRequest other = iterator.next();
                // The settings are read again for each element; with content-id matching off,
                // entries match on content key.
                if (!AdRuntime.getState().getSettings().isContentIdMatchingEnabled()) {
                    // The request itself is skipped by identity, so it never counts as its own
                    // duplicate.
                    if (request != other && other.getContentKey().equals(request.getContentKey())) {
                        // Only the first match is removed.
                        iterator.remove();
                        return true;
                    }
                } else if (!AdRuntime.getState().getSettings().isDuplicateRemovalDisabled() && request != other && other.getContentId().equals(request.getContentId())) {
                    iterator.remove();
                    return true;
                }
            }
            return false;
        }
    }

    public final void enqueue(final QueuedRequest request) {
        synchronized (lock) {
            // At ten or more entries the head is dropped first, so a queue holding 10 still holds
            // 10 after the add.
            if (queue.size() >= 10) {
                AdLog.debug("Queue is full, current size = " + queue.size());
                queue.remove(0);
            }
            // Post-increment: the first request gets 0, the next 1, and the counter is never
            // reset.
            request.setSequence(sequence++);
            request.onEnqueued();
            queue.add(request);
        }
    }

    public final boolean contains(final QueuedRequest request) {
        synchronized (lock) {
            return queue.contains(request);
        }
    }

    public final QueuedRequest poll(final boolean removeFromQueue) {
        synchronized (lock) {
            if (queue.size() == 0) {
                AdLog.debug("Queue empty");
                return null;
            } else if (queue.size() < 2) {
                final QueuedRequest first = queue.get(0);
                // With one entry, removeFromQueue decides between taking it and only marking it
                // peeked.
                if (removeFromQueue)
                    queue.remove(0);
                else first.markPeeked();
                return first;
            } else {
                // 有多个请求时，总是取出并删除优先级最高的请求
                QueuedRequest highest = null;
                int highestIndex = 0;
                int index = 0;
                int highestPriority = Integer.MIN_VALUE;
                for (final QueuedRequest next : queue) {
                    final int nextPriority = next.getPriority();
                    // Strict greater-than keeps the earliest of equal priorities; priorities 3, 5,
                    // 5 pick index 1.
                    if (nextPriority > highestPriority) {
                        highest = next;
                        highestIndex = index;
                        highestPriority = nextPriority;
                    }
                    ++index;
                }
                queue.remove(highestIndex);
                return highest;
            }
        }
    }
}
