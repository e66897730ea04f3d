package app.core;

import kotlin.jvm.functions.Function0;

/** A kotlin.jvm.functions.Function0 for the about page's link actions. */
public interface NoArgFunction extends Function0 {
}
