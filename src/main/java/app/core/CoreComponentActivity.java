/*
 * Base activity that routes key events through androidx KeyEventDispatcher so listeners can
 * intercept them before the view hierarchy does. It also injects the lifecycle ReportFragment in
 * onCreate. superDispatchKeyEvent gives the dispatcher a way back to the plain Activity dispatch.
 * stateRegistry is moved to CREATED before instance state is saved.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public abstract class CoreComponentActivity
        extends Activity
        implements ThemeProvider, KeyEventDispatcher.Component {

    public LifecycleRegistry stateRegistry;

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        // Calls Activity's own dispatch and skips the override below, so the dispatcher can fall
        // back to it without recursing.
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = this.getWindow().getDecorView();
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, keyEvent)) {
            return true;
        }
        return KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View decorView = this.getWindow().getDecorView();
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, keyEvent)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LifecycleRegistry registry = this.stateRegistry;
        // Throws NullPointerException if stateRegistry was never assigned.
        registry.getClass();
        registry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }
}
