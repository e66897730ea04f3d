package app.core;

import java.util.ArrayList;

/** The list the root guide fills with steps before Util.build makes it read-only (Kotlin's buildList). */
public final class StepList extends ArrayList<Object> {
}
