// Stand-in for the host's side of one ad request.
package com.bytedance.msdk.adapter.gdt.base;

import java.util.List;

public class MediationAdLoaderBaseFunction {
    public List<?> loadedAds = List.of();
    public Integer failCode;
    public String failMessage;

    public void notifyAdLoaded(List<?> ads) { loadedAds = ads; }

    public void notifyFail(int code, String message) {
        failCode = code;
        failMessage = message;
    }

    public boolean hasNotifyFail() { return failCode != null; }
}
