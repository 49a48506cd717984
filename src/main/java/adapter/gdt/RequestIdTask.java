/*
 * Callable that reads the ad's request id, so the lookup can be submitted to an executor and its
 * value read back from the Future.
 */
package adapter.gdt;

import java.util.concurrent.Callable;

public final class RequestIdTask implements Callable<String> {
    public final GdtNativeAd owner;

    public RequestIdTask(GdtNativeAd ad) {
        this.owner = ad;
    }

    @Override
    public final String call() {
        return owner.getRequestId();
    }
}
