package app.core;

/** DialogParams under the name the key layout dialogs, saved texts and the theme store use. */
public final class AlertParams extends DialogParams {
}
