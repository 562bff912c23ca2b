// Stand-in for DataStore's minified classes: a store kept in memory, its states, messages and lambdas.
package z

import app.share.ShareCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

abstract class x0_2

class c_2(val b: Any?, val c: Int) : x0_2()

class y0_2 : x0_2()

class q0_2(val b: Throwable) : x0_2()

class o0_2 : x0_2()

class p0_2(val transform: (Any?, Any?) -> Any?, val ack: m5.l_2, val state: x0_2, val callerContext: CoroutineContext)

class j0_2(state: x0_2) {
  val l = MutableStateFlow(state)

  fun l() = l.value
}

/**
 * Keeps data only in memory, unlike DataStore, which writes each change to a file through its
 * serializer.
 */
class e0_2(initial: Any?, val n: kotlinx.coroutines.CoroutineScope) {
  val s = j0_2(c_2(initial, 0))
  val collectors = AtomicInteger()
  val w = b1.b1_2(n) { message ->
    message as p0_2
    message.ack.deferred.completeWith(runCatching {
      val current = s.l() as c_2
      val value = withContext(message.callerContext) { (message.transform as suspend (Any?) -> Any?)(current.b) }
      if (value != current.b) s.l.value = c_2(value, current.c + 1)
      value
    })
  }
  val data = flow { (ShareCoroutine(this@e0_2, null) as suspend (Any?) -> Any?)(p5.e_2(this)) }

  init {
    n.coroutineContext.job.invokeOnCompletion { s.l.value = o0_2() }
  }

  suspend fun updateData(transform: (Any?, Any?) -> Any?) =
    coroutineScope { (ShareCoroutine(this@e0_2, transform, null) as suspend (Any?) -> Any?)(this) }
}

class n(private val e: e0_2, completion: Any?, private val caseIndex: Int) : (Any?, Any?) -> Any? {
  override fun invoke(obj: Any?, obj2: Any?) = if (caseIndex == 2) e.s.l() else e.collectors.incrementAndGet()
}

class o_2(caseIndex: Int, completion: Any?) : (Any?, Any?) -> Any? {
  override fun invoke(obj: Any?, obj2: Any?) = obj !is o0_2
}

class p_2(private val e: e0_2, completion: Any?) : (Any?, Any?, Any?) -> Any? {
  override fun invoke(collector: Any?, cause: Any?, completion: Any?) = e.collectors.decrementAndGet()
}
