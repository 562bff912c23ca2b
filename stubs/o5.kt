// Stand-in for kotlinx.coroutines' minified unlimited channel and its send results, producer scope and awaitClose (which checks for its own producer, so it is written out).
package o5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object j_2 {
  /**
   * Unlike awaitClose, does not check that it runs in scope's own producer coroutine.
   */
  fun b(scope: p_2, block: () -> Unit, completion: Continuation<Any?>) =
    suspend {
      try {
        suspendCancellableCoroutine { scope.invokeOnClose { _ -> it.resume(Unit) } }
      } finally {
        block()
      }
    }.startCoroutineUninterceptedOrReturn(completion)
}

open class i_2

class h_2(val a: Throwable?) : i_2()

class c_2 : Channel<Any?> by Channel(Channel.UNLIMITED) {
  fun m(element: Any?): Any {
    val result = trySend(element)
    return if (result.isClosed) h_2(result.exceptionOrNull()) else if (result.isFailure) i_2() else Unit
  }
}

class p_2(override val coroutineContext: CoroutineContext, channel: Channel<Any?>) :
  ProducerScope<Any?>, Channel<Any?> by channel {
  override val channel get() = this

  fun W(start: CoroutineStart, receiver: Any?, block: (Any?, Any?) -> Any?) {
    launch(start = start) { (block as suspend (Any?) -> Any?)(receiver) }.invokeOnCompletion { close(it) }
  }
}
