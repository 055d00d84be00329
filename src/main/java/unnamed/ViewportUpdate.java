/*
 * Carries left, top, right and scale as captured at construction and, when run, passes them to
 * whichever listener VideoPlayerView.getListener returns for the owner at that moment.
 */
package unnamed;

public final class ViewportUpdate implements Runnable {
    public final VideoPlayerView owner;
    public final int left;
    public final int top;
    public final int right;
    public final float scale;

    public ViewportUpdate(VideoPlayerView owner, int left, int top, int right, float scale) {
        this.owner = owner;
        this.left = left;
        this.top = top;
        this.right = right;
        this.scale = scale;
    }

    @Override
    public final void run() {
        VideoPlayerView.getListener(this.owner).onViewportChanged(this.left, this.top, this.right, this.scale);
    }
}
