package app.core

/** How a root shell script ended: success when su exited with 0, with what it wrote to its output and error streams. */
class ShellResult(@JvmField val success: Boolean, @JvmField val output: String, @JvmField val error: String)
