/*
 * Robolectric tests run the share activity, the layout flow and the in-memory store end to end.
 * The share tests launch ShareLauncher with chosen extras and poll the main looper until a chooser
 * or the failure log appears. The layout test takes one value and checks that the consumer is
 * removed. The store test follows data through a good update, a failing one and a later one until
 * its scope is cancelled.
 */
package app.share

import android.content.Intent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import launcher.ShareLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(org.robolectric.RobolectricTestRunner::class)
class ShareCoroutineTest {
  /** A DataStore transform as this code hands them in: a suspend lambda that answers at once. */
  private class Transform(val f: (Any?) -> Any?) : b5.i_2(2, null), (Any?, Any?) -> Any? {
    /**
     * create hands back this same instance, so nothing new is bound per call, and invokeSuspend
     * returns its input unchanged.
     */
    override fun create(obj: Any?, completion: Continuation<Any?>) = this

    override fun invokeSuspend(obj: Any?) = obj

    override fun invoke(obj: Any?, obj2: Any?) = f(obj)
  }

  /** Runs the main looper until find sees something: the share's intent is built on another thread. */
  private fun <T> awaitMain(find: () -> T?): T {
    // 500 rounds of 10 ms allow about five seconds before the test fails.
    repeat(500) {
      shadowOf(android.os.Looper.getMainLooper()).idle()
      // A non-null result returns from awaitMain itself, because repeat is inline.
      find()?.let { return it }
      Thread.sleep(10)
    }
    throw AssertionError("never seen")
  }

  @Test
  fun shareOpensChooserWithSendIntent() {
    val extras = Intent().putExtra("text", "hello").putExtra("subject", "greeting")
    val launcher = Robolectric.buildActivity(ShareLauncher::class.java, extras).setup().get()
    val chooser = awaitMain { shadowOf(launcher).nextStartedActivity }
    // The chooser carries the send intent as its EXTRA_INTENT extra.
    val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    println("Started $chooser wrapping $send ${send.extras}")
    assertEquals(Intent.ACTION_SEND, send.action)
    assertEquals("text/plain", send.type)
    assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT))
    assertEquals("greeting", send.getStringExtra(Intent.EXTRA_SUBJECT))
  }

  @Test
  fun shareWithoutTextReportsFailureAndFinishes() {
    val controller = Robolectric.buildActivity(ShareLauncher::class.java, Intent().putExtra("subject", "greeting"))
    // The state is read before setup so that the pending draft is already there when onCreate
    // starts the share.
    val state = controller.get().handler.stateHolder.n as state.ShareState
    state.pending = "draft"
    controller.setup()
    // Waits until the reporter logs under the tag Share failed, then expects finished set, pending
    // cleared and no chooser started.
    awaitMain { org.robolectric.shadows.ShadowLog.getLogs().find { it.tag == "Share failed" } }
    assertTrue(state.finished.get())
    assertNull(state.pending)
    assertNull(shadowOf(controller.get()).nextStartedActivity)
  }

  @Test
  fun layoutFlowSendsNoFeaturesThenUnregisters() = runBlocking {
    val backend = h3.a_2()
    val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    // first() takes the empty list the backend sends on registration and then stops collecting,
    // and the consumer set must then be empty.
    assertEquals(emptyList<Any>(), ActivityCallbackSource(backend).layoutInfo(activity).first())
    assertTrue(backend.consumers.isEmpty())
  }

  @Test
  fun dataFollowsUpdatesUntilStoreScopeEnds() = runBlocking {
    // A separate Job gives the store its own scope, so cancelling it later ends the store without
    // cancelling runBlocking.
    val scope = CoroutineScope(coroutineContext + Job())
    val store = z.e0_2(1, scope)
    assertEquals(1, store.data.first())
    // UNDISPATCHED starts collecting at once, so the list begins with 1 before any update.
    val seen = async(start = CoroutineStart.UNDISPATCHED) { store.data.toList() }
    assertEquals(2, store.updateData(Transform { it as Int + 1 }))
    // The failing transform's exception reaches this caller and the value stays at 2, so the next
    // doubling gives 4.
    val failure = runCatching { store.updateData(Transform { throw IllegalStateException("disk full") }) }
    assertEquals("disk full", failure.exceptionOrNull()?.message)
    assertEquals(4, store.updateData(Transform { it as Int * 2 }))
    // Ending the scope sets the o0_2 state, which stops data, so toList returns.
    scope.cancel()
    // Each change appears once: 1 at the start, then 2, then 4. The failed update adds nothing.
    assertEquals(listOf(1, 2, 4), withTimeout(5000) { seen.await() })
  }
}
