/*
 * Holds a share's finished flag and a pending value, which the test expects to be cleared after a
 * failure.
 */
package state

class ShareState {
  @JvmField val finished = java.util.concurrent.atomic.AtomicBoolean()
  @JvmField var pending: Any? = null
}
