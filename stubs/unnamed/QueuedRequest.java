// Stand-in for the ad SDK's queued ad request: plain settable fields.
package unnamed;

public final class QueuedRequest {
    public int priority;
    public String contentKey;
    public String contentId;
    public int sequence;
    public boolean peeked;
    public boolean enqueued;

    public int getPriority() {
        return priority;
    }

    public String getContentKey() {
        return contentKey;
    }

    public String getContentId() {
        return contentId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void onEnqueued() {
        enqueued = true;
    }

    public void markPeeked() {
        peeked = true;
    }
}
