package app.core;

/**
 * Carries the fragment that caused the error along with the message.
 */
public abstract class InvalidFragmentException extends RuntimeException {

    public final BaseFragment fragment;

    public InvalidFragmentException(BaseFragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
