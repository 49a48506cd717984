package adapter.gdt;

public final class NativeAdTask implements Runnable {
    public final GdtNativeAd owner;
    public final int type;

    public NativeAdTask(GdtNativeAd ad, int i) {
        this.owner = ad;
        this.type = i;
    }

    @Override
    public final void run() {
        // 0 renders, 1 destroys, 2 sends the win notice
        if (type == 2) {
            owner.adView.sendWinNotification((int) owner.getCpm());
        } else if (owner.adView != null) {
            if (type == 0) {
                owner.adView.render();
            } else {
                owner.adView.destroy();
            }
        }
    }
}
