// Stand-in for kotlin's minified suspend-lambda base: invokeSuspend runs the state machine, create binds a new instance.
package b5

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class i_2(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
  override val context get() = completion!!.context

  abstract fun create(obj: Any?, completion: Continuation<Any?>): Continuation<Any?>

  abstract fun invokeSuspend(obj: Any?): Any?

  override fun resumeWith(result: Result<Any?>) {
    val outcome = runCatching { invokeSuspend(result.getOrElse { f0.i_2(it) }) }
    if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion!!.resumeWith(outcome)
  }
}
