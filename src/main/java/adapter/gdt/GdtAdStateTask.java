package adapter.gdt;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

public final class GdtAdStateTask implements Callable<Object> {
    public final int type;
    public final SplashAdHolder owner;

    public GdtAdStateTask(SplashAdHolder holder, int type) {
        this.type = type;
        this.owner = holder;
    }

    @Override
    public final Object call() {
        // Type 1 returns the zoom-out bitmap, or null without an ad; any type other
        // than 0 or 1 returns fetchResult().
        if (type != 0) {
            if (type != 1) {
                return owner.fetchResult();
            }
            SplashAD splashAD = owner.splashAd;
            if (splashAD != null) {
                return splashAD.getZoomOutBitmap();
            }
            return null;
        } else {
            // 2 when the ad is still usable, 4 otherwise
            LiteAbstractAD ad = owner.splashAd;
            // This is also 4 once the loader has reported a failure, even if the ad is valid.
            return ad != null && ad.isValid() && !owner.adLoader.hasNotifyFail() ? 2 : 4;
        }
    }
}
