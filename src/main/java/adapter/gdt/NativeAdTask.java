/*
 * Runnable that carries out one deferred operation on an ad's view, chosen by type.
 */
package adapter.gdt;

public final class NativeAdTask implements Runnable {
    public final GdtNativeAd owner;
    public final int type;

    public NativeAdTask(GdtNativeAd ad, int type) {
        this.owner = ad;
        this.type = type;
    }

    @Override
    public final void run() {
        // 0 renders, 1 destroys, 2 sends the win notice
        if (type == 0) {
            // Only the render branch checks that a view exists.
            if (owner.adView != null) {
                owner.adView.render();
            }
        } else if (type == 1) {
            owner.adView.destroy();
        } else {
            // Every type other than 0 and 1 ends up here, and the cast truncates, so a cpm of 12.9
            // is sent as 12.
            owner.adView.sendWinNotification((int) owner.getCpm());
        }
    }
}
