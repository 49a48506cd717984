/*
 * Holds a holder, context, mode and flag so that SplashAdHolder.start can run later on whichever
 * thread executes this Runnable.
 */
package adapter.gdt;

import android.content.Context;

public final class DelayedStartTask implements Runnable {
    public final SplashAdHolder owner;
    public final Context context;
    public final int mode;
    public final boolean enabled;

    public DelayedStartTask(SplashAdHolder holder, Context context, int mode, boolean enabled) {
        this.owner = holder;
        this.context = context;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        owner.start(context, mode, enabled);
        // Reached only if start returns normally, so a start that throws records nothing.
        ThreadUtils.recordTestFlag(context, DelayedStartTask.class.getName());
    }
}
