package app.core;

/** The calculator's reset after five minutes without a key press, as ClickHandler kind 5 reposts it. */
public interface ResetRunnable extends Runnable {
}
