/*
 * Runnable that acts on the holder's splash ad by type: 0 sends a win notification, and any other
 * type finishes the zoom-out animation.
 */
package adapter.gdt;

import com.qq.e.ads.splash.SplashAD;

public final class GdtAdActionTask implements Runnable {
    public final int type;
    public final SplashAdHolder owner;

    public GdtAdActionTask(SplashAdHolder holder, int type) {
        this.type = type;
        this.owner = holder;
    }

    @Override
    public final void run() {
        if (type != 0) {
            SplashAD splashAD = owner.splashAd;
            if (splashAD != null) {
                splashAD.zoomOutAnimationFinish();
            }
        } else {
            // The cast truncates the cpm value to an int before it is sent.
            owner.splashAd.sendWinNotification((int) owner.getCpm());
        }
    }
}
