package app.core;

import kotlin.jvm.internal.Ref;

/**
 * The repeat of a held step button: runs the step, then again after the interval's delay in ms
 * until the button is released.
 */
public final class RepeatRunnable implements Runnable {
    public final Runnable onStep;
    public final Ref.LongRef interval;
    public final DateConverterView host;

    public RepeatRunnable(Runnable onStep, Ref.LongRef interval, DateConverterView host) {
        this.onStep = onStep;
        this.interval = interval;
        this.host = host;
    }

    @Override
    public final void run() {
        this.onStep.run();
        // interval is read on every run, so a new value set in the shared ref applies from the
        // next step.
        this.host.handler.postDelayed(this, this.interval.element);
    }
}
