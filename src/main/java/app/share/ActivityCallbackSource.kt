/*
 * Turns a backend's callbacks into one flow per activity: ShareCoroutine is the flow's block, and
 * each value the backend hands a ChannelConsumer is offered to the flow's channel.
 */
package app.share

import android.app.Activity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Hands out the window layout flow of an activity, fed by [backend].
 */
class ActivityCallbackSource(@JvmField val backend: h3.a_2) {
  fun layoutInfo(activity: Activity) =
    q5.b_2(ShareCoroutine(this, activity, null, 0), EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
}

/**
 * Sends what the backend tells it into the flow's channel.
 */
class ChannelConsumer(@JvmField val caseIndex: Int, @JvmField val channel: o5.p_2) : java.util.function.Consumer<Any?> {
  override fun accept(value: Any?) {
    // trySend never suspends, so a value that finds the channel full or closed is dropped.
    channel.trySend(value)
  }
}
