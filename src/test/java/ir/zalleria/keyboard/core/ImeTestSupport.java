package ir.zalleria.keyboard.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.core.KeyBounds;
import app.core.SettingsRepository;
import ir.zalleria.keyboard.view.KeyboardView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Job;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Binds the service to an editor as Android does when the editor takes focus, and presses its keys. */
public final class ImeTestSupport {
    private ImeTestSupport() {
    }

    public static void bind(TypaImeService service, EditText editor) throws Exception {
        // This is a private field of InputMethodService; setting it makes the service's current
        // input connection the editor's, as a real focus change would.
        Field field = InputMethodService.class.getDeclaredField("mStartedInputConnection");
        field.setAccessible(true);
        field.set(service, editor.onCreateInputConnection(new EditorInfo()));
    }

    /** Creates the service as Android does, binds it to the editor and builds its input view. */
    public static TypaImeService start(EditText editor) throws Exception {
        TypaImeService service = Robolectric.setupService(TypaImeService.class);
        bind(service, editor);
        // Binding comes before the input view is built, so the view is created while the
        // connection is already set.
        service.onCreateInputView();
        return service;
    }

    /** The database works on its own threads: runs the main looper until the screen shows the result. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // There are at most 250 rounds of 20 ms, about 5 seconds, before the assert below fails
        // the test.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs anything posted after the final check; the assert fails the test if the
        // result never came.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Puts the settings store back to its defaults and waits until the file is written, then runs
     * what the open screens do with the change, so none of it reaches the next test's main looper.
     */
    public static void resetSettings() throws InterruptedException {
        Job write = SettingsRepository.Companion.getInstance(RuntimeEnvironment.getApplication())
                .update(it -> SettingsRepository.Companion.getPrimary());
        waitFor(write::isCompleted);
        // Unlike idle, this also runs tasks posted with a delay.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    public static void layout(KeyboardView view) {
        // The width is fixed at exactly 1080 px; an unspecified height lets the view choose its
        // own.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static KeyBounds key(KeyboardView view, String id) {
        // The first key with a matching id is returned; an unknown id fails the test with an
        // AssertionError.
        for (Object bounds : view.keys) {
            if (((KeyBounds) bounds).key.keyId.equals(id)) {
                return (KeyBounds) bounds;
            }
        }
        throw new AssertionError("no key " + id);
    }

    public static void touch(KeyboardView view, int action, KeyBounds bounds) {
        // The touch lands at the key's centre with integer division, so left 100 and right 207
        // give x 153. The down time equals the event time.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                (bounds.left + bounds.right) / 2, (bounds.top + bounds.bottom) / 2, 0);
        view.onTouchEvent(event);
        // A recycled event goes back to the pool and must not be touched again.
        event.recycle();
    }

    public static void tap(KeyboardView view, String id) {
        KeyBounds bounds = key(view, id);
        touch(view, MotionEvent.ACTION_DOWN, bounds);
        touch(view, MotionEvent.ACTION_UP, bounds);
        // Taps more than the double-tap window apart, and the keyboard laid out again after a rebuild.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        layout(view);
    }
}
