// Stand-in for kotlin's minified failed Result.
package f0

class i_2(val exception: Throwable) {
  companion object {
    fun J(result: Any?) {
      if (result is i_2) throw result.exception
    }
  }
}
