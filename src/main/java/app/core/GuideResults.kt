package app.core

/** A file was built and handed to a viewer or the share chooser; the root guide then tells the next steps. */
object FileBuiltEvent : LoadResult()

/** An action failed; message is the Persian text to show the user. */
class ErrorEvent(@JvmField val message: String) : LoadResult()

// shareFile (ResultKt.kt) names the same results so.
typealias ShareResult = LoadResult
/**
 * These are only aliases: ShareDone is the same object as FileBuiltEvent, so a check against
 * either name matches.
 */
typealias ShareDone = FileBuiltEvent
typealias ShareFailed = ErrorEvent
