// Stand-in for the ad SDK's NativeExpressAD.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    public final String posId;
    public final NativeExpressADListener listener;

    public NativeExpressAD(Context context, String posId, NativeExpressADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Calls back at once with blank views, while the real SDK requests ads over the network first.
     */
    public void loadAD(int count) {
        if (TextUtils.isEmpty(posId) || count < 1) {
            listener.onNoAD(new AdError(400, "no ad"));
            return;
        }
        List<NativeExpressADView> views = new ArrayList<>();
        while (views.size() < count) {
            views.add(new NativeExpressADView());
        }
        listener.onADLoaded(views);
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError error);
    }
}
