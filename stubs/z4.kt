// Stand-in for kotlin's minified continuation, interceptor key and coroutine context.
package z4

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

typealias c_2 = Continuation<Any?>

object d_2 {
  val l = ContinuationInterceptor.Key
}

class f_2(context: CoroutineContext) : CoroutineContext by context {
  fun <E : CoroutineContext.Element> j(key: CoroutineContext.Key<E>) = get(key)

  fun n(context: CoroutineContext) = plus(context)
}
