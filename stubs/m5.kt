// Stand-in for kotlinx.coroutines' minified builders: context merging, launch, withContext and a deferred.
package m5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Thin wrappers over kotlinx.coroutines: c adds contexts with plus and ignores isNew; o and h cast
 * block to a suspend function.
 */
object w_2 {
  fun c(context: CoroutineContext, added: CoroutineContext, isNew: Boolean) = context + added

  fun o(context: CoroutineContext, block: (Any?, Any?) -> Any?, completion: Continuation<Any?>) =
    suspend { withContext(context) { (block as suspend (Any?) -> Any?)(this) } }.startCoroutineUninterceptedOrReturn(completion)

  fun h(scope: CoroutineScope, block: (Any?, Any?) -> Any?) = scope.launch { (block as suspend (Any?) -> Any?)(this) }
}

class l_2(active: Boolean) {
  lateinit var deferred: CompletableDeferred<Any?>

  fun F(parent: Job?) {
    deferred = CompletableDeferred(parent)
  }

  fun U(completion: Continuation<Any?>) = suspend { deferred.await() }.startCoroutineUninterceptedOrReturn(completion)
}
