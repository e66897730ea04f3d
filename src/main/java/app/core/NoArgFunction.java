package app.core;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under the name the about page's links use. */
public interface NoArgFunction extends Function0 {
}
