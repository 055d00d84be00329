package unnamed;

public final class ViewportUpdate implements Runnable {
    public final VideoPlayerView owner;
    public final int left;
    public final int top;
    public final int right;
    public final float scale;

    public ViewportUpdate(VideoPlayerView owner, int i, int i2, int i3, float f) {
        this.owner = owner;
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.scale = f;
    }

    @Override
    public final void run() {
        VideoPlayerView.getListener(this.owner).onViewportChanged(this.left, this.top, this.right, this.scale);
    }
}
