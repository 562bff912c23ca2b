// Stand-in for kotlin's minified coroutine intrinsics.
package a5

object a_2 {
  val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
