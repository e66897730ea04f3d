package app.core;

import kotlin.jvm.internal.Lambda;

/** kotlin.jvm.internal.Lambda (the base of Kotlin lambda classes) under the name the about page's links use. */
public abstract class ArityFunction extends Lambda {
    public ArityFunction(int arity) {
        super(arity);
    }
}
