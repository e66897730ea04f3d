/*
 * Creates a main-looper Handler whose messages are asynchronous, so sync barriers do not hold them
 * back; the initializer builds one once for the main looper, drops it and swallows any error.
 */
package app.core

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlerProvider {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread handler once; a failure is ignored and nothing is kept
        runCatching { createMainHandler(Looper.getMainLooper()) }
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // On API 28 and later, the static Handler.createAsync is called through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return method.invoke(null, looper) as Handler
        }

        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
        } catch (e: NoSuchMethodException) {
            // Without the three-argument constructor, a plain synchronous Handler is returned.
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
