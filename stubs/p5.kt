// Stand-in for kotlinx.coroutines' minified flow collectors and emitAll.
package p5

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

open class e_2(collector: FlowCollector<Any?>) : FlowCollector<Any?> by collector {
  fun d(value: Any?, completion: Continuation<Any?>) = suspend { emit(value) }.startCoroutineUninterceptedOrReturn(completion)
}

class r_2(val l: Throwable) : e_2(FlowCollector { throw l })

object p_2 {
  // Ignores consume and always cancels channel, which kotlinx.coroutines skips when consume is
  // false.
  fun b(collector: e_2, channel: ReceiveChannel<Any?>, consume: Boolean, completion: Continuation<Any?>) =
    suspend { collector.emitAll(channel) }.startCoroutineUninterceptedOrReturn(completion)
}
