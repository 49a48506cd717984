/*
 * Prints a walk through every native id and every splash state and action, for reading rather than
 * for asserting. The slot id, async mode and ad count come from the posId, async and count system
 * properties, with defaults of "slot", false and 2. Each print first settles deferred work, then
 * shows the answer and every public field of the object it is given.
 */
package adapter.gdt;

import static org.robolectric.RuntimeEnvironment.getApplication;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostExample {
    static void print(String call, Object answer, Object standIn) throws Exception {
        AdapterTest.settle();
        String told = "";
        for (var field : standIn.getClass().getFields()) {
            told += " " + field.getName() + "=" + field.get(standIn);
        }
        System.out.println(call + " -> " + answer + " | told:" + told);
    }

    @Test
    public void run() throws Exception {
        String posId = System.getProperty("posId", "slot");
        MediationAdLoaderBaseFunction host = new MediationAdLoaderBaseFunction();
        new AdRegistry(host, null, Boolean.getBoolean("async")).load(getApplication(), posId, Integer.getInteger("count", 2));
        ValueSet values = new ValueSet();
        // One value set, carrying loss reason 2, is reused for every call.
        values.put(8006, Map.of("bidding_lose_reason", 2));
        for (Object loaded : host.loadedAds) {
            GdtNativeAd ad = (GdtNativeAd) loaded;
            ad.serverBidding = true;
            ad.cpm = 12.9;
            // The destroy ids 8109 and 8120 come after the ids that use the view.
            for (int id : new int[] {6083, 6081, 8142, 8144, 8147, 8135, 8109, 8120, 1}) {
                print("native " + id, ad.call(id, values, Object.class), ad.adView);
            }
        }
        print("native load", null, host);

        SplashAdHolder holder = new SplashAdHolder(new MediationAdLoaderBaseFunction(), posId);
        // print() drains the main looper, so this start runs before the host's fields are read.
        ThreadUtils.postToMain(new DelayedStartTask(holder, getApplication(), 0, true));
        print("splash start", null, holder.adLoader);
        for (int type = 0; type < 3; type++) {
            print("splash state " + type, ThreadUtils.submit(new GdtAdStateTask(holder, type)).get(), holder.splashAd);
        }
        for (int type = 0; type < 2; type++) {
            ThreadUtils.execute(new GdtAdActionTask(holder, type));
            print("splash action " + type, null, holder.splashAd);
        }
    }
}
