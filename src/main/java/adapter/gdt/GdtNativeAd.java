/*
 * Adapts a native express ad view to the mediation layer's numeric function calls. call converts
 * the incoming ValueSet and hands it to applyFunction, which dispatches on the function id to
 * render, bid, destroy, notify or query the view. When asyncMode is set, view work goes through
 * ThreadUtils tasks instead of running inline. The destroyed flag is set by the destroy id and
 * read back by a query id.
 */
package adapter.gdt;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class GdtNativeAd extends MediationNativeAd {
    public NativeExpressADView adView;
    /**
     * Volatile because it is set and read through separate function ids that may arrive on
     * different threads.
     */
    public volatile boolean destroyed;
    public AdRegistry registry;
    /**
     * Chooses between running view calls inline or handing them to the shared executor or the main
     * thread.
     */
    public boolean asyncMode;

    @Override
    public final Object applyFunction(int functionId, SparseArray<Object> params, Class<?> returnType) {
        // 6083 renders the view. In async mode the render is posted to the main thread, so it
        // happens after this call returns.
        if (functionId == 6083) {
            if (asyncMode) {
                ThreadUtils.postToMain(new NativeAdTask(this, 0));
            } else if (adView != null) {
                adView.render();
            }
        } else {
            if (functionId == 6081) {
                // Under server bidding, the view's own ECPM is set as its bid price before the
                // view is returned.
                if (isServerBidding()) {
                    adView.setBidECPM(adView.getECPM());
                }
                return adView;
            } else if (functionId == 8135) {
                return Boolean.TRUE;
            } else if (functionId == 8109) {
                destroyed = true;
                // Throws if registry is null, even though the removal below reads the static map
                // rather than this instance.
                Objects.requireNonNull(registry);
                HashMap views = AdRegistry.registeredViews;
                if (views != null) {
                    views.remove(adView);
                }
                // Queued on the main looper instead of running inline, so it runs after destroyed
                // is already true.
                new Handler(Looper.getMainLooper()).post(new NativeAdTask(this, 1));
            } else {
                if (functionId == 8120) {
                    return destroyed;
                } else if (functionId == 8142) {
                    if (adView != null) {
                        try {
                            if (asyncMode) {
                                // Both paths are wrapped in the catch, so a failing win
                                // notification is dropped silently.
                                ThreadUtils.execute(new NativeAdTask(this, 2));
                            } else {
                                adView.sendWinNotification((int) getCpm());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } else if (functionId == 8144) {
                    // The loss details come from parameter key 8006 as a map. Nothing is sent
                    // unless both the map and the view exist.
                    Map<String, ?> loss = MediationValueUtil.objectValue(params.get(8006), Map.class, null);

                    if (loss != null && adView != null) {
                        try {
                            int bidLossReason = LossReasonParser.parse(loss.get("bidding_lose_reason"));
                            // The parser yields -1 when no reason can be used, and then no loss
                            // notification is sent.
                            if (bidLossReason != -1) {
                                if (asyncMode) {
                                    ThreadUtils.execute(new LossNotifyTask(this, bidLossReason));
                                } else {
                                    // Price and winner id are passed as 0 and null, so only the
                                    // reason is reported.
                                    adView.sendLossNotification(0, bidLossReason, null);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } else if (functionId == 8147) {
                    if (asyncMode) {
                        Future<String> future = ThreadUtils.submit(new RequestIdTask(this));

                        String requestId = null;
                        try {
                            // Waits at most 500 ms for the executor. On a timeout or failure, the
                            // stack trace is printed and null is returned.
                            requestId = future.get(500L, TimeUnit.MILLISECONDS);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        return requestId;
                    }
                    return getRequestId();
                }
            }
        }
        // Every id that does not return earlier falls through here and gets the value
        // checkClassType gives for returnType.
        return MediationValueUtil.checkClassType(returnType);
    }

    /**
     * Reads request_id from the view's extra info. It returns null when there is no view, when the
     * key is absent, or when anything throws.
     */
    public final String getRequestId() {
        try {
            if (adView != null) {
                Object rid = adView.getExtraInfo().get("request_id");
                if (rid != null) {
                    return rid.toString();
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public final Object call(int functionId, ValueSet valueSet, Class<?> returnType) {
        // The only entry that converts a ValueSet; all dispatch happens in applyFunction.
        return applyFunction(functionId, AdnAdapterValueSetBuilder.converToSparseArray(valueSet), returnType);
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    public GdtNativeAd(MediationAdLoaderBaseFunction adLoaderFunction, Function voidFunction) {
        super(adLoaderFunction, voidFunction);
    }
}
