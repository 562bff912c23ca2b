// Stand-in for kotlin's minified Unit.
package w4

object g_2 {
  val a = Unit
}
