/*
 * Runnable that sends one ad's loss reason to its view, with a price of 0 and no winner name.
 */
package adapter.gdt;

public final class LossNotifyTask implements Runnable {
    public final GdtNativeAd owner;
    public final int reason;

    public LossNotifyTask(GdtNativeAd ad, int reason) {
        this.owner = ad;
        this.reason = reason;
    }

    @Override
    public final void run() {
        owner.adView.sendLossNotification(0, reason, null);
    }
}
