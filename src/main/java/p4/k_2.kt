/*
 * With caseIndex 2 it tests whether a state is a z.c_2 whose count c is at most first's. Otherwise
 * it builds a plain-text ACTION_SEND intent from the extras map in second.
 */
package p4

import android.content.Intent

/**
 * Merged lambdas: with a state and caseIndex 2, whether a state is data no newer than it; else the send intent.
 */
class k_2(private val first: Any?, private val second: Any?, private val caseIndex: Int?) : (Any?, Any?) -> Any? {
  override fun invoke(obj: Any?, obj2: Any?): Any? {
    if (caseIndex == 2) return obj is z.c_2 && obj.c <= (first as z.c_2).c
    val extras = second as Map<*, *>
    // A missing "text" entry throws here because null cannot be cast to String. A missing
    // "subject" only leaves that extra null.
    return Intent(Intent.ACTION_SEND).setType("text/plain")
      .putExtra(Intent.EXTRA_TEXT, extras["text"] as String)
      .putExtra(Intent.EXTRA_SUBJECT, extras["subject"] as String?)
  }
}
