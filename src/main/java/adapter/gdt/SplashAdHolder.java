/*
 * Loads one splash ad and acts as its listener. start() builds the SDK ad and fetches it, and the
 * SDK reports back through onADLoaded or onNoAD. Each callback stores the outcome for
 * fetchResult() and tells the host loader once. The host receives the holder itself as the loaded
 * ad.
 */
package adapter.gdt;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class SplashAdHolder implements SplashADZoomOutListener {
    public final MediationAdLoaderBaseFunction adLoader;
    public final String posId;
    /**
     * Written by start() and read by getCpm(), which throws if start() has not run yet; volatile
     * makes the write visible to other threads.
     */
    public volatile SplashAD splashAd;
    public boolean zoomOutEnabled;
    public Object result;

    public SplashAdHolder(MediationAdLoaderBaseFunction adLoaderFunction, String posId) {
        this.adLoader = adLoaderFunction;
        this.posId = posId;
    }

    public final void start(Context context, int mode, boolean enabled) {
        zoomOutEnabled = enabled;
        splashAd = new SplashAD(context, posId, this, 0);
        if (mode == 1) {
            splashAd.fetchFullScreenAdOnly();
        } else {
            splashAd.fetchAdOnly();
        }
    }

    public final double getCpm() {
        return splashAd.getECPM();
    }

    public final Object fetchResult() {
        return result;
    }

    @Override
    public final void onADLoaded(long expireTimestamp) {
        // Stored as a boxed Long, while onNoAD stores an AdError, so callers of fetchResult() tell
        // the two cases apart by type and get null before either one.
        result = expireTimestamp;
        adLoader.notifyAdLoaded(List.of(this));
    }

    @Override
    public final void onNoAD(AdError error) {
        result = error;
        adLoader.notifyFail(error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public final boolean isSupportZoomOut() {
        return zoomOutEnabled;
    }
}
