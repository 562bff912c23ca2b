// Stand-in for the window library's minified close callback: unregisters a consumer from the backend.
package b0

import app.share.ActivityCallbackSource
import java.util.function.Consumer

class b_2(kind: Int, private val source: ActivityCallbackSource, private val consumer: Consumer<Any?>) : () -> Unit {
  override fun invoke() = source.backend.a(consumer)
}
