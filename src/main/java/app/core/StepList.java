package app.core;

import java.util.ArrayList;

/** The list that Kotlin's buildList fills (its ListBuilder is internal to the stdlib). */
public final class StepList extends ArrayList<Object> {
}
