// Stand-in for kotlinx.coroutines' minified core: dispatchers, scopes, launch, withContext and a deferred.
package m5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

typealias s_2 = kotlinx.coroutines.CoroutineDispatcher

typealias v_2 = kotlinx.coroutines.CoroutineStart

object d0_2 {
  val a: s_2 = Dispatchers.Default
}

class u_2(scope: CoroutineScope) : CoroutineScope by scope {
  fun f() = coroutineContext
}

object w_2 {
  fun c(context: CoroutineContext, added: CoroutineContext, isNew: Boolean) = context + added

  fun o(context: CoroutineContext, block: g5.p_2, completion: Continuation<Any?>) =
    suspend { withContext(context) { (block as suspend (Any?) -> Any?)(this) } }.startCoroutineUninterceptedOrReturn(completion)

  fun h(scope: u_2, block: g5.p_2) = scope.launch { (block as suspend (Any?) -> Any?)(this) }
}

class l_2(active: Boolean) {
  lateinit var deferred: CompletableDeferred<Any?>

  fun F(parent: Job?) {
    deferred = CompletableDeferred(parent)
  }

  fun U(completion: Continuation<Any?>) = suspend { deferred.await() }.startCoroutineUninterceptedOrReturn(completion)
}
