// Stand-in for DataStore's minified actor: a message queue, a pending count and the consumer.
package b1

import java.util.concurrent.atomic.AtomicInteger

/**
 * No handler closes the queue when m's job ends, unlike DataStore's actor.
 */
class b1_2(val m: kotlinx.coroutines.CoroutineScope, val consumeMessage: suspend (Any?) -> Unit) {
  val o = o5.c_2()
  val p = r4.q(AtomicInteger(0))
}
