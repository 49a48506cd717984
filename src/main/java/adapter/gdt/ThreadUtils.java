/*
 * Shared helpers for scheduling work: a lazily built single-thread pool for background tasks, a
 * handler bound to the main looper for UI-thread posts, and a sampled preference write.
 */
package adapter.gdt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtils {
    public static volatile ThreadPoolExecutor executor;
    public static final Handler mainHandler;
    public static final Random random;

    /**
     * Synchronized so that concurrent first calls build one executor; execute and submit share it.
     * One thread and an unbounded queue make tasks run one at a time in submission order.
     */
    public static synchronized void execute(Runnable runnable) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
        executor.execute(runnable);
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static synchronized Future submit(Callable callable) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue());
        }
        return executor.submit(callable);
    }

    // Records the caller in about 5% of calls
    public static void recordTestFlag(Context ctx, String type) {
        if (ctx != null) {
            // nextInt(100) yields 0 to 99, so only draws 0 to 4 pass.
            if (random.nextInt(100) < 5) {
                try {
                    // Each write replaces the previous value under the gdt key, and apply saves it
                    // asynchronously.
                    ctx.getSharedPreferences("cb_test", Context.MODE_PRIVATE).edit().putString("gdt", type).apply();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        random = new Random();
    }
}
