package app.core

/** What shareFile did with a file: the chooser was started, or why not. */
sealed class ShareResult

object ShareDone : ShareResult()

/** message is the Persian text to show the user. */
class ShareFailed(val message: String) : ShareResult()
