package app.core

private suspend fun sessionCollectCoroutine(session: BillingHost, collector: SuspendAction, value: Any?) {
    // Passes the value, with its collector, to the session's handler.
    session.handler.handle(collector, value)
}
