// Stand-in for the ad SDK's SplashAD.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    public final String posId;
    public final SplashADZoomOutListener listener;
    public boolean fullScreen, zoomOutFinished;
    public int ecpm;
    public Integer winPrice;

    /**
     * Context and fetchDelay are ignored here, while the real SDK uses both.
     */
    public SplashAD(Context context, String posId, SplashADZoomOutListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers at once, while the real fetch is a network request.
     */
    public void fetchAdOnly() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(400, "no ad"));
        } else {
            fetched = true;
            listener.onADLoaded(System.currentTimeMillis() + 1800000L);
        }
    }

    public void fetchFullScreenAdOnly() {
        fullScreen = true;
        fetchAdOnly();
    }

    public int getECPM() { return ecpm; }
    public void sendWinNotification(int price) { winPrice = price; }

    public Bitmap getZoomOutBitmap() {
        return fetched && listener.isSupportZoomOut() ? Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) : null;
    }

    public void zoomOutAnimationFinish() { zoomOutFinished = true; }
}
