package app.core;

import kotlin.NoWhenBranchMatchedException;

/** kotlin.NoWhenBranchMatchedException (a `when` over an enum that matched no branch) under the name the root guide uses. */
public final class IllegalStateError extends NoWhenBranchMatchedException {
    public IllegalStateError(int unused) {
        super();
    }
}
