// Stand-in for kotlin's minified check helpers.
package a3

object c_2 {
  fun l(message: String): Nothing = throw IllegalStateException(message)
}
