// Stand-in for kotlin's minified two-argument function.
package g5

interface p_2 : (Any?, Any?) -> Any? {
  fun g(obj: Any?, obj2: Any?): Any?

  override fun invoke(obj: Any?, obj2: Any?) = g(obj, obj2)
}
