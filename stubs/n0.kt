// Stand-in for kotlinx.coroutines' minified flow operators; caseIndex picks one.
package n0

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

/**
 * Builds one kotlinx.coroutines flow operator on each collect, chosen by caseIndex; any index
 * other than 2, 3 or 4 gives takeWhile.
 */
class c0_2(private val caseIndex: Int, private val m: Any?, val n: Any?) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (caseIndex) {
      2 -> (m as Flow<Any?>).onCompletion { (n as suspend (Any?, Any?) -> Any?)(this, it) }
      3 -> (n as Flow<Any?>).onStart { (m as suspend (Any?) -> Any?)(this) }
      4 -> (m as Flow<Any?>).dropWhile { (n as suspend (Any?) -> Any?)(it) as Boolean }
      else -> (m as Flow<Any?>).takeWhile { (n as suspend (Any?) -> Any?)(it) as Boolean }
    }.collect(collector)
  }

  fun g(collector: Any?, completion: Continuation<Any?>) =
    suspend { collect(collector as FlowCollector<Any?>) }.startCoroutineUninterceptedOrReturn(completion)
}
