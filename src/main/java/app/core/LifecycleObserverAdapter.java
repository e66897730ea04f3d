/*
 * Turns two kinds of observer into a LifecycleEventObserver, with kind recording which constructor
 * built the instance. Kind 0 wraps an EmojiInitObserver and an optional event observer. On
 * ON_RESUME it posts an EmojiLoadTask to the main looper with a 500 ms delay and removes the
 * EmojiInitObserver from its Lifecycle. Other events do nothing for the EmojiInitObserver, ON_ANY
 * is rejected, and every other event is then forwarded to the event observer if there is one. Kind
 * 1 wraps any object and, on each event, runs the handlers its CallbackTable lists for that event
 * and then those listed for ON_ANY.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {

  public final Object mFullLifecycleObserver;

  /**
   * Holds a LifecycleEventObserver for kind 0 and a CallbackTable for kind 1; each branch casts it
   * to match.
   */
  public final Object mLifecycleEventObserver;
  public final int kind;

  public LifecycleObserverAdapter(final EmojiInitObserver fullLifecycleObserver, final LifecycleEventObserver eventObserver) {
    kind=0;
    Intrinsics.checkNotNullParameter(fullLifecycleObserver, "defaultLifecycleObserver");
    mFullLifecycleObserver = fullLifecycleObserver;
    mLifecycleEventObserver = eventObserver;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    if (this.kind == 0) {
      switch (event) {
          case ON_CREATE:
              ((EmojiInitObserver) mFullLifecycleObserver).getClass();
              break;
          case ON_START:
              ((EmojiInitObserver) mFullLifecycleObserver).getClass();
              break;
          case ON_RESUME:
              EmojiInitObserver emojiInitObserver = ((EmojiInitObserver) mFullLifecycleObserver);
              emojiInitObserver.initializer.getClass();
              (Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper())).postDelayed(new EmojiLoadTask(), 500);
              emojiInitObserver.owner.removeObserver(emojiInitObserver);
              break;
          case ON_PAUSE:
              ((EmojiInitObserver) mFullLifecycleObserver).getClass();
              break;
          case ON_STOP:
              ((EmojiInitObserver) mFullLifecycleObserver).getClass();
              break;
          case ON_DESTROY:
              ((EmojiInitObserver) mFullLifecycleObserver).getClass();
              break;
          case ON_ANY:
              // This is thrown before the forwarding step, so the event observer never receives
              // ON_ANY through this adapter.
              throw new IllegalArgumentException("ON_ANY must not been send by anybody");
          default:
              break;
      }

      LifecycleEventObserver eventObserver = (LifecycleEventObserver) mLifecycleEventObserver;
      if (eventObserver != null) {
        eventObserver.onStateChanged(source, event);
      }
    }
    else{
        Object receiver;
        CallbackTable table = (CallbackTable) mLifecycleEventObserver;
        HashMap handlers = table.handlersByEvent;
        List eventHandlers = (List) handlers.get(event);

        receiver = mFullLifecycleObserver;
        CallbackTable.invokeHandlers(eventHandlers, source, event,receiver);
        // The ON_ANY handlers run after the event-specific ones, on every event, and receive the
        // actual event rather than ON_ANY.
        CallbackTable.invokeHandlers((List) handlers.get(Lifecycle.Event.ON_ANY), source, event, receiver);
    }
  }

  public LifecycleObserverAdapter(final Object observer) {
    kind = 1;
    mFullLifecycleObserver = observer;
    // The table is looked up once per adapter by the observer's class, not on each event; a null
    // observer throws at getClass.
    mLifecycleEventObserver = CallbackCache.INSTANCE.lookup(observer.getClass());
  }
}
