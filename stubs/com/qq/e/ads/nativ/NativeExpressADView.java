// Stand-in for the ad SDK's NativeExpressADView.
package com.qq.e.ads.nativ;

import java.util.Map;
import java.util.UUID;

public class NativeExpressADView {
    public final Map<String, Object> extraInfo = Map.of("request_id", UUID.randomUUID().toString());
    public int ecpm;
    public boolean rendered, destroyed;
    public Integer bidEcpm, winPrice, lossReason;

    /**
     * Only sets a flag, while the real view renders and reports the result through its listener.
     */
    public void render() { rendered = true; }
    public int getECPM() { return ecpm; }
    public void setBidECPM(int price) { bidEcpm = price; }
    public void sendWinNotification(int price) { winPrice = price; }
    public void sendLossNotification(int price, int reason, String winner) { lossReason = reason; }
    public Map<String, Object> getExtraInfo() { return extraInfo; }
    public void destroy() { destroyed = true; }
}
