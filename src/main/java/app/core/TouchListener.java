/*
 * Press-and-hold handler for a stepper control. Touching down plays feedback, steps once, resets
 * the shared interval to 260 ms and schedules the repeater. Lifting or cancelling removes the
 * pending repeater and clears the pressed look.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TouchListener implements View.OnTouchListener {
    public final DateConverterView host;
    public final ValueSupplier onStep;
    public final Ref.LongRef interval;
    public final RepeatRunnable repeater;

    public TouchListener(DateConverterView host, StepListener onStep, Ref.LongRef interval, RepeatRunnable repeater) {
        this.host = host;
        this.onStep = onStep;
        this.interval = interval;
        this.repeater = repeater;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        DateConverterView host = this.host;
        ValueSupplier onStep = this.onStep;
        Ref.LongRef interval = this.interval;
        RepeatRunnable repeater = this.repeater;

        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(onStep, "$onStep");
        Intrinsics.checkNotNullParameter(interval, "$interval");
        Intrinsics.checkNotNullParameter(repeater, "$repeater");

        // Other actions such as moves return false and are not consumed.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                host.bridge.playFeedback(null);
                // The first step happens on the touch itself, before any repeat.
                onStep.getValue();
                interval.element = 260L;
                view.setPressed(true);
                // Repeats start 380 ms after the press, later than the 260 ms interval. A tap
                // lifted within 380 ms removes the repeater before it runs, so it steps exactly
                // once.
                host.handler.postDelayed(repeater, 380L);
                return true;

            case MotionEvent.ACTION_UP:
                // Up and cancel both remove pending repeats, so stepping stops however the touch
                // ends.
                host.handler.removeCallbacks(repeater);
                view.setPressed(false);
                return true;

            case MotionEvent.ACTION_CANCEL:
                host.handler.removeCallbacks(repeater);
                view.setPressed(false);
                return true;

            default:
                return false;
        }
    }
}
