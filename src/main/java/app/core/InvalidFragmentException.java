/*
 * An abstract unchecked exception that carries the Fragment it concerns along with the message.
 */
package app.core;

import androidx.fragment.app.Fragment;

public abstract class InvalidFragmentException extends RuntimeException {

    public final Fragment fragment;

    public InvalidFragmentException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
