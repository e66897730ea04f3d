package app.core

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/*
 * Names for kotlin.jvm.internal.Ref holders (the compiled form of a captured local `var`) as the
 * library copies use them, pointed at the real classes. Each file names the single element of the
 * holder differently; the extension properties below read and write that element.
 */

/** A captured `var` of any type (Ref.ObjectRef). */
typealias DataHolder = Ref.ObjectRef<Any?>

/** A captured `var` flag (Ref.BooleanRef). */
typealias Initializer = Ref.BooleanRef

/** The previous child job held by ScopedFlowEmitter. */
var DataHolder.job: Job?
    get() = element as Job?
    set(value) {
        // The job, value and data properties all share this one element, so each holder must serve
        // only one of these uses. A non-Job element makes the job getter throw ClassCastException.
        element = value
    }

/** The last key passed on by TransformFlow. */
var DataHolder.value: Any?
    get() = element
    set(value) {
        element = value
    }

/** The current data held by SuspendFunction. */
var DataHolder.data: Any?
    get() = element
    set(value) {
        element = value
    }

/** Whether the initialization of SuspendFunction's store is complete. */
var Initializer.initialized: Boolean
    get() = element
    set(value) {
        // BooleanRef.element starts false, so a fresh holder reads as not initialized.
        element = value
    }

/** A suspending transform of the data (the transform argument of DataStore's updateData). */
typealias DataTransform = suspend (Any?) -> Any?
