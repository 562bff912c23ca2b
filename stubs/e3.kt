// Stand-in for a minified suspend lambda: case 1 runs a callback flow's block, case 7 drains DataStore's actor.
package e3

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class b_2(private val owner: Any?, completion: Continuation<Any?>?, private val caseIndex: Int) : (Any?, Any?) -> Any? {
  override fun invoke(obj: Any?, obj2: Any?) = suspend {
    if (caseIndex == 1) {
      ((owner as q5.b_2).k as suspend (Any?) -> Any?)(obj)
    } else {
      val actor = owner as b1.b1_2
      do actor.consumeMessage(actor.o.receive()) while ((actor.p.l as AtomicInteger).decrementAndGet() != 0)
    }
  }.startCoroutineUninterceptedOrReturn(obj2 as Continuation<Any?>)
}
