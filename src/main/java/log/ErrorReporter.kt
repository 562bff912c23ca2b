/*
 * Writes a failure to the Android error log, with the title as its tag.
 */
package log

class ErrorReporter {
  fun report(title: String, message: String?, error: Throwable) = android.util.Log.e(title, message, error)
}
