/*
 * Robolectric tests that run every case twice, once with async off and once with it on. Each test
 * instance loads two native ads through a fresh host and tests the second one. The helpers send an
 * id with an optional loss reason, start a splash holder on the main looper, and read splash state
 * through the ThreadUtils executor. Assertions check the public fields that the ad and host
 * classes record.
 */
package adapter.gdt;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdapterTest {
    @ParameterizedRobolectricTestRunner.Parameters
    public static List<Object[]> modes() {
        return List.of(new Object[] {false}, new Object[] {true});
    }

    final MediationAdLoaderBaseFunction host = new MediationAdLoaderBaseFunction();
    final GdtNativeAd ad;

    public AdapterTest(boolean async) {
        new AdRegistry(host, null, async).load(getApplication(), "slot", 2);
        ad = (GdtNativeAd) host.loadedAds.get(1);
    }

    static void settle() throws Exception {
        // Waits for a no-op sent through ThreadUtils, then drains the main looper, so work the
        // adapter deferred has run; destroysAndAnswersOtherIds shows a destroy that only lands
        // after this.
        ThreadUtils.submit(() -> null).get();
        ShadowLooper.idleMainLooper();
    }

    Object call(int id, Object lossReason) throws Exception {
        ValueSet values = new ValueSet();
        // The loss reason map goes under id 8006; a null reason stores null under 8006 instead of
        // leaving the key out.
        values.put(8006, lossReason == null ? null : Map.of("bidding_lose_reason", lossReason));
        Object answer = ad.call(id, values, boolean.class);
        settle();
        return answer;
    }

    SplashAdHolder start(String posId) {
        SplashAdHolder holder = new SplashAdHolder(host, posId);
        // The mode follows the parameter (1 in async runs) and zoom-out is enabled; the posted
        // task only runs once the looper is idled below.
        ThreadUtils.postToMain(new DelayedStartTask(holder, getApplication(), ad.asyncMode ? 1 : 0, true));
        ShadowLooper.idleMainLooper();
        return holder;
    }

    static Object state(SplashAdHolder holder, int type) throws Exception {
        return ThreadUtils.submit(new GdtAdStateTask(holder, type)).get();
    }

    @Test
    public void loadRegistersEachView() {
        assertSame(ad, AdRegistry.registeredViews.get(ad.adView));
        // An empty slot id makes the SDK report no ad, and that must reach the host as a failure.
        ad.registry.load(getApplication(), "", 2);
        assertTrue(host.hasNotifyFail());
    }

    @Test
    public void renders() throws Exception {
        call(6083, null);
        assertTrue(ad.adView.rendered);
    }

    @Test
    public void returnsTheViewWithItsOwnBid() throws Exception {
        ad.adView.ecpm = 321;
        ad.serverBidding = true;
        // With server bidding on, id 6081 must return the view and pass the view's own ecpm back
        // to it as the bid.
        assertSame(ad.adView, call(6081, null));
        assertEquals(321, (int) ad.adView.bidEcpm);
    }

    @Test
    public void sendsTheWinAndLossNotices() throws Exception {
        ad.cpm = 12.9;
        call(8142, null);
        // The 12.9 cpm is truncated to 12 on its way to the view.
        assertEquals(12, (int) ad.adView.winPrice);
        call(8144, null);
        call(8144, "none");
        // Neither a missing reason nor an unparseable one reaches the view.
        assertNull(ad.adView.lossReason);
        call(8144, "2");
        assertEquals(2, (int) ad.adView.lossReason);
        call(8144, 3.0);
        assertEquals(3, (int) ad.adView.lossReason);
    }

    @Test
    public void returnsTheRequestId() throws Exception {
        assertEquals(ad.adView.extraInfo.get("request_id"), call(8147, null));
    }

    @Test
    public void destroysAndAnswersOtherIds() throws Exception {
        ad.call(8109, null, Object.class);
        assertEquals(true, ad.call(8120, null, Object.class));
        // Right after 8120 returns, the view is already out of the registry but not yet destroyed;
        // the destroy only lands after settle().
        assertFalse(AdRegistry.registeredViews.containsKey(ad.adView) || ad.adView.destroyed);
        settle();
        assertTrue(ad.adView.destroyed);
        assertEquals(true, call(8135, null));
        assertEquals(false, call(1, null));
    }

    @Test
    public void splashStartRecordsTheFlagIn5RunsIn100() {
        ThreadUtils.random.setSeed(0); // 60: no flag
        // The full-screen fetch follows the mode given to start(), so it matches asyncMode.
        assertEquals(ad.asyncMode, start("slot").splashAd.fullScreen);
        assertFalse(getApplication().getSharedPreferences("cb_test", 0).contains("gdt"));
        ThreadUtils.random.setSeed(18); // 0: the flag
        start("");
        assertTrue(host.hasNotifyFail());
        // The flagged run stores the task's class name under "gdt" in the cb_test preferences,
        // even though this start failed.
        assertEquals(DelayedStartTask.class.getName(), getApplication().getSharedPreferences("cb_test", 0).getString("gdt", null));
    }

    @Test
    public void splashStateAndFetchResult() throws Exception {
        SplashAdHolder holder = new SplashAdHolder(host, "slot");
        assertEquals(4, state(holder, 0));
        assertNull(state(holder, 2));
        holder = start("slot");
        assertEquals(2, state(holder, 0));
        // A successful fetch leaves the expiry timestamp, a Long, as the result; a failed fetch on
        // another holder leaves the AdError.
        assertTrue(state(holder, 2) instanceof Long);
        assertTrue(state(start(""), 2) instanceof AdError);
        assertEquals(4, state(holder, 0));
    }

    @Test
    public void splashZoomOutAndWinNotice() throws Exception {
        SplashAdHolder holder = start("slot");
        // start() enables zoom-out, so state 1 is non-null once the ad has been fetched.
        assertNotNull(state(holder, 1));
        new GdtAdActionTask(holder, 1).run();
        assertTrue(holder.splashAd.zoomOutFinished);
        holder.splashAd.ecpm = 250;
        new GdtAdActionTask(holder, 0).run();
        // Action 0 sends the splash ad's own ecpm as the win price.
        assertEquals(250, (int) holder.splashAd.winPrice);
    }
}
