/*
 * Requests native express ads for one slot and wraps each returned view in a GdtNativeAd that
 * shares this registry's host loader, function and async flag. load() passes this object to the
 * SDK as its listener, and the SDK answers through onADLoaded or onNoAD. Either path ends in
 * exactly one host notification. Every wrapped ad is also put into a static map that all instances
 * share, keyed by its view.
 */
package adapter.gdt;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

public final class AdRegistry implements NativeExpressAD.NativeExpressADListener {
    public static HashMap<NativeExpressADView, GdtNativeAd> registeredViews = new HashMap<>();
    public final MediationAdLoaderBaseFunction adLoader;
    public final Function voidFunction;
    public final boolean asyncMode;

    public AdRegistry(MediationAdLoaderBaseFunction adLoaderFunction, Function voidFunction, boolean asyncMode) {
        this.adLoader = adLoaderFunction;
        this.voidFunction = voidFunction;
        this.asyncMode = asyncMode;
    }

    public final void load(Context context, String posId, int count) {
        new NativeExpressAD(context, posId, this).loadAD(count);
    }

    @Override
    public final void onADLoaded(List<NativeExpressADView> views) {
        List<GdtNativeAd> ads = new ArrayList<>();
        for (NativeExpressADView view : views) {
            GdtNativeAd ad = new GdtNativeAd(adLoader, voidFunction);
            ad.adView = view;
            ad.registry = this;
            ad.asyncMode = asyncMode;
            registeredViews.put(view, ad);
            ads.add(ad);
        }
        // The host receives the whole batch at once, and only after every view is in
        // registeredViews, so lookups made from the host's side already find them.
        adLoader.notifyAdLoaded(ads);
    }

    @Override
    public final void onNoAD(AdError error) {
        adLoader.notifyFail(error.getErrorCode(), error.getErrorMsg());
    }
}
