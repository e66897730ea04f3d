/*
 * Static helpers that give a PopupWindow a Transition to run as its enter or exit animation,
 * passing it straight to the platform setter.
 */
package app.core;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupTransitions {

    public static void applyEnterTransition(
            final PopupWindow popupWindow,
            final Transition transition
    ) {
        popupWindow.setEnterTransition(transition);
    }


    public static void applyExitTransition(
            final PopupWindow popupWindow,
            final Transition transition
    ) {
        popupWindow.setExitTransition(transition);
    }
}
