/*
 * Gathers an abstract view-drag callback with a companion object of static helpers for streams and
 * files, read-only collection builders, coroutine contexts and continuations, number and unit
 * conversions, and sharing a file through an Android chooser. The file helpers open a stream, do
 * their work and always close it through closeFinally, which on a failure path attaches any close
 * error to the original exception through addSuppressedCompat instead of replacing it. readBytes
 * also relies on copyTo and BufferExposingStream to take in bytes that appear after the file
 * length was read. buildList and buildSet freeze a GrowableList or GrowableSet and swap an empty
 * result for a shared empty instance. The top-level functions and private type aliases at the end
 * let the helpers and Java callers use short names for Kotlin standard library types.
 */
@file:JvmName("ResultKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Reader
import java.io.StringWriter
import java.nio.charset.Charset
import java.lang.reflect.Method
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Callback for dragging a view, together with shared file, collection, color and coroutine helpers.
 */
abstract class NotesChanged {

    /**
     * The abstract class keeps no fields, so every capture, clamping and release decision comes
     * from the subclass; only onViewCaptured and the two drag-range methods have defaults.
     */
    abstract fun tryCaptureView(child: View, pointerId: Int): Boolean

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {}

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun clampViewPositionHorizontal(child: View, left: Int): Int

    abstract fun clampViewPositionVertical(child: View, top: Int): Int

    open fun getViewHorizontalDragRange(child: View): Int = 0

    open fun getViewVerticalDragRange(): Int = 0

    abstract fun onViewDragStateChanged(state: Int)

    companion object {

        // Folding starts from element and adds each element of context, so on a key clash the
        // element from context replaces the one in element, as CoroutineContext.plus does; an
        // empty context short-circuits to element without folding.
        @JvmStatic
        fun combine(element: TaskContext, context: TaskContext): TaskContext =
            if (context !== EmptyTaskContext) context.fold(element, ContextFolds.plus) as TaskContext else element

        @JvmStatic
        @Throws(IOException::class)
        fun readBytes(file: File): ByteArray {
            // The stream is opened before the try, so a FileNotFoundException leaves nothing to
            // close.
            val stream = FileInputStream(file)
            val bytes: ByteArray = try {
                val length = file.length()
                // Sizes above Int.MAX_VALUE cannot index a ByteArray, so the error is raised
                // before any allocation.
                if (length > Int.MAX_VALUE) {
                    throw OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.")
                }
                val size = length.toInt()
                var result = ByteArray(size)
                var remaining = size
                var offset = 0
                // Fills the array until the expected size is reached or the stream ends early;
                // offset always equals the bytes read so far.
                while (remaining > 0) {
                    val read = stream.read(result, offset, remaining)
                    if (read < 0) {
                        break
                    }
                    remaining -= read
                    offset += read
                }
                // The file shrank: for an expected 10 bytes where the stream ends after 6, the
                // result is trimmed to 6 bytes.
                if (remaining > 0) {
                    result = result.copyOf(offset)
                } else {
                    // the file grew after its length was read: take the rest as well
                    val read = stream.read()
                    if (read != -1) {
                        // Capacity 8193 holds the one byte already read plus one full 8192-byte
                        // copy buffer without growing.
                        val extra = BufferExposingStream(8193)
                        extra.write(read)
                        copyTo(stream, extra, 8192)
                        val total = extra.size() + size
                        // A negative total means extra.size() + size overflowed Int.
                        if (total < 0) {
                            throw OutOfMemoryError("File " + file + " is too big to fit in memory.")
                        }
                        // buffer() returns the whole backing array, which may be longer than the
                        // bytes written, so only extra.size() bytes are copied; for size 10 with 5
                        // extra bytes the result grows to 15 and bytes 10 to 14 come from the
                        // buffer.
                        val buffer = extra.buffer()
                        result = result.copyOf(total)
                        System.arraycopy(buffer, 0, result, size, extra.size())
                    }
                }
                result
            } catch (e: Throwable) {
                // Rethrowing inside try/finally closes the stream while e is still propagating; a
                // failure from close is attached to e rather than hiding it.
                try {
                    throw e
                } finally {
                    closeFinally(stream, e)
                }
            }
            // On success the cause is null, so an exception from close itself reaches the caller.
            closeFinally(stream, null)
            return bytes
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun readText(file: File, charset: Charset): String {
            // Closing the reader also closes the FileInputStream it wraps, so only the reader is
            // passed to closeFinally.
            val reader = InputStreamReader(FileInputStream(file), charset)
            val text: String = try {
                readAll(reader)
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    closeFinally(reader, e)
                }
            }
            closeFinally(reader, null)
            return text
        }

        @JvmStatic
        fun readAll(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            while (true) {
                val read = reader.read(buffer)
                if (read < 0) {
                    break
                }
                writer.write(buffer, 0, read)
            }
            return writer.toString()
        }

        @JvmStatic
        fun <T> resetRange(fromIndex: Int, toIndex: Int, array: Array<T?>) {
            // fromIndex is inclusive and toIndex exclusive; when fromIndex >= toIndex nothing
            // changes, and an index outside the array throws.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> = Collections.singleton(element)

        /** Offers the file to other apps through the chooser. */
        @JvmStatic
        fun shareFile(context: Context, file: File, mimeType: String): ShareResult {
            // getUriForFile needs a FileProvider registered under the package name plus
            // ".fileprovider" whose paths cover the file; any exception here becomes a ShareFailed
            // that carries its message.
            val uriResult = runCatching { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file) }
            val error = uriResult.exceptionOrNull()
            if (error == null) {
                val uri = uriResult.getOrNull() as Uri
                val intent = Intent("android.intent.action.SEND")
                intent.type = mimeType
                intent.putExtra("android.intent.extra.STREAM", uri)
                // Grants the receiving app read access to the content URI, which it could not open
                // otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val started = runCatching {
                    val chooser = Intent.createChooser(
                        intent,
                        "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0627\u06cc\u0644"
                    )
                    // Required when context is not an Activity, since starting an activity from
                    // any other context needs a new task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(chooser)
                    ShareDone
                }
                // Any exception from creating or starting the chooser, for example when no
                // activity can handle it, becomes a ShareFailed with a fixed message.
                return if (started.exceptionOrNull() != null) {
                    ShareFailed("\u0647\u06cc\u0686 \u0627\u067e\u06cc \u0628\u0631\u0627\u06cc \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0641\u0627\u06cc\u0644 \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f.")
                } else {
                    started.getOrNull() as ShareResult
                }
            }
            return ShareFailed(
                "\u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f: " + error.message
            )
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            // Only the Result.Failure wrapper throws; any other value, null included, returns
            // normally.
            if (value is ResultFailure) {
                throw value.exception
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeText(file: File, text: String, charset: Charset) {
            // The text is encoded before the file is opened, so the truncation that opening a
            // FileOutputStream causes happens only once the bytes exist.
            val bytes = text.toByteArray(charset)
            val stream = FileOutputStream(file)
            try {
                stream.write(bytes)
            } catch (e: Throwable) {
                try {
                    throw e
                } finally {
                    closeFinally(stream, e)
                }
            }
            closeFinally(stream, null)
        }

        @JvmStatic
        fun addSuppressedCompat(e: Throwable, exception: Throwable) {
            // Passing the same throwable is skipped because Throwable.addSuppressed rejects
            // self-suppression.
            if (e !== exception) {
                val apiLevel = ApiLevel.value
                // below API 19 addSuppressed is only reachable through reflection
                if (apiLevel != null && apiLevel < 19) {
                    // If reflection found no matching method, the call is skipped and the close
                    // error is dropped.
                    val method = ReflectedMethods.addSuppressed
                    method?.invoke(e, exception)
                } else {
                    e.addSuppressed(exception)
                }
            }
        }

        @JvmStatic
        fun buildList(list: GrowableList): GrowableList {
            // A non-null root marks a sub-list view, which cannot be built on its own.
            if (list.root != null) {
                throw IllegalStateException()
            }
            // Throws if the list is already read-only, so a list can be built only once.
            list.checkMutable()
            list.readOnly = true
            // An empty list is replaced by the shared EMPTY instance; otherwise the same object is
            // returned, now read-only.
            return if (list.length <= 0) GrowableList.EMPTY else list
        }

        @JvmStatic
        fun buildSet(set: GrowableSet): GrowableSet {
            val map = set.backing
            // As in buildList, building an already frozen set throws, and an empty one returns the
            // shared EMPTY.
            map.checkMutable()
            map.readOnly = true
            return if (map.length <= 0) GrowableSet.EMPTY else set
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (e: Throwable) {
                        addSuppressedCompat(cause, e)
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyTo(input: InputStream, output: OutputStream, bufferSize: Int): Long {
            val buffer = ByteArray(bufferSize)
            var read = input.read(buffer)
            var copied = 0L
            while (read >= 0) {
                output.write(buffer, 0, read)
                copied += read.toLong()
                read = input.read(buffer)
            }
            return copied
        }

        @JvmStatic
        fun createUnintercepted(receiver: Any?, completion: TaskContinuation, block: TaskBlock): TaskContinuation {
            // A compiled suspend lambda builds its own continuation through create; any other
            // block is wrapped in a continuation chosen by whether completion has an empty
            // context.
            return if (block is BaseTaskContinuation) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                if (context === EmptyTaskContext) {
                    RestrictedStartContinuation(receiver, completion, block)
                } else {
                    StartContinuation(completion, context, block, receiver)
                }
            }
        }

        // Produces the boxed failure form that throwOnFailure recognizes and rethrows.
        @JvmStatic
        fun createFailure(exception: Throwable): Any = ResultFailure(exception)

        // The float result is truncated: 1 dp at density 1.5 gives 1.5, which becomes 1 pixel.
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

        @JvmStatic
        fun dpToPx(view: TextView, dp: Int): Int {
            val context = view.context
            return dpToPx(context, dp.toFloat())
        }

        // The list reads straight from the given array without copying it.
        @JvmStatic
        fun entriesOf(entries: Array<out Enum<*>>): EnumValueList = EnumValueList(entries)

        @JvmStatic
        fun getElement(element: TaskContextElement, key: TaskContextKey): TaskContextElement? =
            if (element.key != key) null else element

        @JvmStatic
        fun javaObjectType(type: TypeRef): Class<*> {
            // The cast throws ClassCastException for a KClass that is not backed by
            // ClassBasedDeclarationContainer.
            var c: Class<*> = (type as ClassTypeRef).jClass()
            if (!c.isPrimitive) {
                return c
            }
            // Primitive classes are mapped to their boxed Java types by primitive name; a
            // primitive name not listed leaves c unchanged.
            when (c.name) {
                "double" -> c = java.lang.Double::class.java
                "int" -> c = java.lang.Integer::class.java
                "byte" -> c = java.lang.Byte::class.java
                "char" -> c = java.lang.Character::class.java
                "long" -> c = java.lang.Long::class.java
                "void" -> c = java.lang.Void::class.java
                "boolean" -> c = java.lang.Boolean::class.java
                "float" -> c = java.lang.Float::class.java
                "short" -> c = java.lang.Short::class.java
                else -> {}
            }
            return c
        }

        @JvmStatic
        fun lastIndex(list: List<*>): Int = list.size - 1

        /** Last element reached from [start] toward [end] with [step]. */
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // With positive step, the last element is end minus the gap between end and start
            // modulo step: start 0, end 10, step 3 gives 9. When start >= end the value returned
            // is end.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endMod = last % step
                    val endRem = if (endMod < 0) endMod + step else endMod
                    val startMod = start % step
                    val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            } else {
                // Reached only for step <= 0; zero is rejected here and negative steps continue
                // below.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Mirror case: start 10, end 0, step -3 gives start remainder 1 and end remainder
                // 0, so last is 0 + 1 = 1, matching 10, 7, 4, 1.
                if (start > end) {
                    val negStep = -step
                    val startMod = start % negStep
                    val startRem = if (startMod < 0) startMod + negStep else startMod
                    val endMod = last % negStep
                    val diff = (startRem - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                    last += if (diff < 0) diff + negStep else diff
                }
            }
            return last
        }

        @JvmStatic
        fun intercepted(continuation: TaskContinuation): TaskContinuation =
            (continuation as? InterceptableContinuation)?.intercepted() ?: continuation

        @JvmStatic
        fun <T> singletonList(element: T): List<T> = Collections.singletonList(element)

        @JvmStatic
        fun <T> listOfElements(vararg elements: T): List<T> =
            if (elements.size > 0) elements.asList() else emptyList()

        /** Hash map capacity that holds [expectedSize] entries without resizing. */
        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int {
            // Negative sizes are returned unchanged.
            var capacity = expectedSize
            if (capacity >= 0) {
                // For 2 the capacity is 3; for 12 it is 12 / 0.75 + 1 = 17, which keeps the entry
                // count under a 0.75 load factor; sizes of 1073741824 and above give
                // Int.MAX_VALUE.
                capacity = if (capacity < 3) {
                    capacity + 1
                } else if (capacity < 1073741824) {
                    (capacity / 0.75f + 1.0f).toInt()
                } else {
                    Int.MAX_VALUE
                }
            }
            return capacity
        }

        @JvmStatic
        fun minusKey(element: TaskContextElement, key: TaskContextKey): TaskContext =
            if (element.key == key) EmptyTaskContext else element
    }
}

// Java code calls these three as ResultKt.name(...); each hands on to the helper above.

fun throwIndexOverflow() = NotesChanged.throwIndexOverflow()

fun throwOnFailure(value: Any?) = NotesChanged.throwOnFailure(value)

fun createFailure(exception: Throwable): Any = NotesChanged.createFailure(exception)

// The Kotlin standard library types that the helpers above name, under the names they use.
private typealias TaskContext = CoroutineContext
private typealias EmptyTaskContext = EmptyCoroutineContext
private typealias TaskContextElement = CoroutineContext.Element
private typealias TaskContextKey = CoroutineContext.Key<*>
private typealias TaskContinuation = Continuation<*>
private typealias TaskBlock = Function2<Any?, Continuation<*>, Any?>
private typealias TypeRef = KClass<*>
private typealias ClassTypeRef = ClassBasedDeclarationContainer

// Internal classes of the Kotlin standard library (reached as KotlinHelpers does).
private typealias ResultFailure = Result.Failure
private typealias BaseTaskContinuation = kotlin.coroutines.jvm.internal.BaseContinuationImpl
private typealias InterceptableContinuation = kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Exposes the Java class behind a class-based KClass for javaObjectType.
 */
private fun ClassBasedDeclarationContainer.jClass(): Class<*> = jClass

// Stand-ins for what is private in the Kotlin standard library.

/** The fold step of CoroutineContext.plus: adds each element to the context built so far. */
private object ContextFolds {
    /**
     * acc + element replaces any element in acc with the same key, which is what gives the
     * folded-in context precedence in combine.
     */
    val plus: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element -> acc + element }
}

/** kotlin.io's ExposingBufferByteArrayOutputStream: hands out its buffer without a copy. */
private class BufferExposingStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Returns the internal array itself, whose length can exceed size(); readers must bound reads
     * by size().
     */
    fun buffer(): ByteArray = buf
}

/** The platform SDK level, null off Android (kotlin.internal's ReflectSdkVersion). */
private object ApiLevel {
    val value: Int? get() = SdkVersion.SDK_INT
}

/** Throwable.addSuppressed looked up by reflection (kotlin.internal's ReflectThrowable). */
private object ReflectedMethods {
    /**
     * Takes the first public Throwable method named addSuppressed with one parameter, or null when
     * there is none.
     */
    val addSuppressed: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" && it.parameterTypes.size == 1
    }
}

/**
 * The continuations that createCoroutineUnintercepted builds for a block that is not a compiled
 * suspend lambda (anonymous classes there): resuming one runs the block with the receiver. The
 * restricted one is for a completion without a context.
 */
private class RestrictedStartContinuation(receiver: Any?, completion: TaskContinuation, block: TaskBlock) :
    Continuation<Unit> by startOf(receiver, completion, block)

private class StartContinuation(completion: TaskContinuation, context: CoroutineContext, block: TaskBlock, receiver: Any?) :
    Continuation<Unit> by startOf(receiver, completion, block)

/**
 * The block is treated as a suspend function with a receiver; the returned continuation runs it
 * with that receiver when resumed with Unit and reports to completion.
 */
@Suppress("UNCHECKED_CAST")
private fun startOf(receiver: Any?, completion: TaskContinuation, block: TaskBlock): Continuation<Unit> =
    (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion as Continuation<Any?>)

/** Stand-in for kotlin.enums.EnumEntriesList (internal): the entries of an enum as a list. */
class EnumValueList(private val entries: Array<out Enum<*>>) : AbstractList<Enum<*>>() {
    override val size: Int get() = entries.size

    /**
     * An index outside the array throws from the array access.
     */
    override fun get(index: Int): Enum<*> = entries[index]
}

/**
 * Stand-in for kotlin.collections.builders.ListBuilder (internal): the list that buildList fills
 * and then makes read-only. root is the list a sub-list view belongs to; none is made here.
 */
class GrowableList : AbstractMutableList<Any?>() {
    /**
     * Holds the elements; every mutator checks readOnly before touching it.
     */
    private val items = ArrayList<Any?>()

    /**
     * Must stay null for buildList to succeed.
     */
    @JvmField
    var root: GrowableList? = null

    /**
     * Set by buildList; once true, every add, removeAt and set throws
     * UnsupportedOperationException.
     */
    @JvmField
    var readOnly = false

    val length: Int get() = items.size

    override val size: Int get() = items.size

    override fun get(index: Int): Any? = items[index]

    override fun add(index: Int, element: Any?) {
        checkMutable()
        items.add(index, element)
    }

    override fun removeAt(index: Int): Any? {
        checkMutable()
        return items.removeAt(index)
    }

    override fun set(index: Int, element: Any?): Any? {
        checkMutable()
        return items.set(index, element)
    }

    fun checkMutable() {
        if (readOnly) throw UnsupportedOperationException()
    }

    companion object {
        @JvmField
        val EMPTY = GrowableList().also { it.readOnly = true }
    }
}

/**
 * Stand-in for kotlin.collections.builders.SetBuilder (internal): the set that buildSet fills, kept
 * in backing, which is made read-only when the set is built.
 */
class GrowableSet : AbstractMutableSet<Any?>() {
    /**
     * All elements and the read-only flag live here, so buildSet freezes the set through it.
     */
    @JvmField
    val backing = Backing()

    override val size: Int get() = backing.length

    /**
     * Returns false for an element already present, leaving the set unchanged.
     */
    override fun add(element: Any?): Boolean {
        backing.checkMutable()
        return backing.keys.add(element)
    }

    /**
     * Iterates in insertion order; remove through the iterator is refused once the set is frozen.
     */
    override fun iterator(): MutableIterator<Any?> = object : MutableIterator<Any?> {
        private val keys = backing.keys.iterator()

        override fun hasNext() = keys.hasNext()

        override fun next() = keys.next()

        override fun remove() {
            backing.checkMutable()
            keys.remove()
        }
    }

    /** The map builder under the set (kotlin.collections.builders.MapBuilder), keys only. */
    class Backing {
        /**
         * A LinkedHashSet keeps insertion order and drops duplicates.
         */
        val keys = LinkedHashSet<Any?>()

        @JvmField
        var readOnly = false

        val length: Int get() = keys.size

        fun checkMutable() {
            if (readOnly) throw UnsupportedOperationException()
        }
    }

    companion object {
        /**
         * Frozen at creation, so buildSet can return it for every empty set.
         */
        @JvmField
        val EMPTY = GrowableSet().also { it.backing.readOnly = true }
    }
}
