// Stand-in for the ad SDK's SplashADZoomOutListener.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Has fewer callbacks than the real listener.
 */
public interface SplashADZoomOutListener {
    void onADLoaded(long expireTimestamp);
    void onNoAD(AdError error);
    boolean isSupportZoomOut();
}
