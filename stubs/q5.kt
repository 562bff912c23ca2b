// Stand-in for kotlinx.coroutines' minified callbackFlow: collecting runs ShareCoroutine case 1.
package q5

import app.share.ShareCoroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * collect ignores l, m and n, which callbackFlow uses for its context, capacity and overflow.
 */
class b_2(val k: (Any?, Any?) -> Any?, val l: CoroutineContext, val m: Int, val n: BufferOverflow) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    coroutineScope { (ShareCoroutine(p5.e_2(collector), this@b_2, null, 1) as suspend (Any?) -> Any?)(this) }
  }
}
