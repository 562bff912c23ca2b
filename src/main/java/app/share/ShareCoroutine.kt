/*
 * Implements five suspend lambdas as one hand-built coroutine state machine, where caseIndex picks
 * the body and label records the resume point. invoke builds a fresh instance through create,
 * which copies the captured values into it and stores the lambda's first argument, then drives
 * invokeSuspend once with Unit. Before a case suspends, it stores what it needs afterwards in
 * receiver or state, so a later resume can reload them. Case 2 builds an Intent on a launcher's
 * dispatcher and starts a share. Case 3 emits a store's loaded value and then its updates, and
 * case 4 sends an update message to an actor and awaits its reply.
 */
package app.share

import android.app.Activity
import android.content.Intent
import b1.b1_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import launcher.ShareLauncher
import m5.w_2
import n0.c0_2
import p5.r_2
import r4.q
import state.ShareState
import ui.ShareHandler
import z.e0_2
import z.p0_2
import z.q0_2
import z.x0_2
import z.y0_2

/**
 * Coroutine body shared by several suspend lambdas; [caseIndex] selects which one runs.
 */
class ShareCoroutine private constructor(
  @JvmField val caseIndex: Int,
  @JvmField var receiver: Any?,
  @JvmField var state: Any?,
  @JvmField val extra: Any?,
  completion: Continuation<Any?>?,
) :
  b5.i_2(2, completion),
  (Any?, Any?) -> Any? {
  /**
   * Resume point of the state machine. Each suspending call sets it first, so the next invokeSuspend call
   * continues after that call. Any value outside the ones a case uses ends in the
   * resume-before-invoke error.
   */
  @JvmField
  var label = 0

  /**
   * Case 2 keeps the launcher in receiver rather than state, so create for case 2 passes receiver
   * on and ignores the lambda argument.
   */
  constructor(sharer: ShareLauncher, handler: ShareHandler, extras: Map<*, *>, completion: Continuation<Any?>?) : this(
    caseIndex = 2,
    receiver = sharer,
    state = handler,
    extra = extras,
    completion = completion,
  )

  /**
   * Used for cases 0 and 1; receiver starts null and create then sets it to the lambda's first
   * argument.
   */
  constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, caseIndex: Int) : this(
    caseIndex = caseIndex,
    receiver = null,
    state = first,
    extra = second,
    completion = completion,
  )

  /**
   * Case 4 keeps the store in state and the update function in extra; the cast throws
   * ClassCastException unless the function is a b5.i_2.
   */
  constructor(store: e0_2, transform: (Any?, Any?) -> Any?, completion: Continuation<Any?>?) : this(
    caseIndex = 4,
    receiver = null,
    state = store,
    extra = transform as b5.i_2,
    completion = completion,
  )

  /**
   * Case 3 keeps the store in extra, which leaves state free to hold the loaded value across a
   * suspension.
   */
  constructor(store: e0_2, completion: Continuation<Any?>?) : this(
    caseIndex = 3,
    receiver = null,
    state = null,
    extra = store,
    completion = completion,
  )

  /**
   * The second argument is the continuation; the work runs on a new copy starting at label 0, so
   * this object's fields and label are never changed by a call.
   */
  override fun invoke(obj: Any?, obj2: Any?): Any? {
    return (create(obj, obj2 as Continuation<Any?>) as ShareCoroutine).invokeSuspend(
      Unit
    )
  }

  override fun create(obj: Any?, completion: Continuation<Any?>): Continuation<Any?> {
    when (this.caseIndex) {
      0 -> {
        return ShareCoroutine(
          state as ActivityCallbackSource,
          extra as Activity,
          completion,
          0,
        ).apply { receiver = obj }
      }

      1 -> {
        return ShareCoroutine(
          state as p5.e_2,
          extra as q5.b_2,
          completion,
          1,
        ).apply { receiver = obj }
      }

      2 -> {
        return ShareCoroutine(
          receiver as ShareLauncher,
          state as ShareHandler,
          extra as Map<*, *>,
          completion,
        )
      }

      3 -> {
        return ShareCoroutine(
          store = extra as e0_2,
          completion = completion,
        ).apply { receiver = obj }
      }

      else -> {
        return ShareCoroutine(
          store = state as e0_2,
          transform = extra as (Any?, Any?) -> Any?,
          completion = completion,
        ).apply { receiver = obj }
      }
    }
  }

  override fun invokeSuspend(obj: Any?): Any? {
    when (this.caseIndex) {
      0 -> {
        val source = state as ActivityCallbackSource
        when (label) {
          0 -> {
            f0.i_2.J(obj)
            val scope = receiver as o5.p_2
            val consumer = ChannelConsumer(0, scope)
            // Registers the consumer with the backend for this activity; onClose is built from the
            // same source and consumer and handed to o5.j_2.b together with the scope.
            source.backend.b(
              extra as Activity,
              h1.a_2(1),
              consumer,
            )
            val onClose = b0.b_2(1, source, consumer)
            // label is set before the call, so a resume after suspension lands in branch 1, which
            // only returns Unit.
            label = 1
            val outcome = o5.j_2.b(scope, onClose, this)
            if (outcome === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          }

          1 -> {
            f0.i_2.J(obj)
          }

          else -> {
            error("call to 'resume' before 'invoke' with coroutine")
          }
        }
        return Unit
      }

      1 -> {
        var result: Any? = Unit
        when (label) {
          0 -> {
            f0.i_2.J(obj)
            val scope = receiver as CoroutineScope
            val collector = state as p5.e_2
            val flow = extra as q5.b_2

            val flowContext = flow.l
            val flowCapacity = flow.m
            // A capacity of -3 is passed to the channel as Channel.BUFFERED. Every other value is passed
            // through unchanged.
            val capacity = if (flowCapacity == -3) Channel.BUFFERED else flowCapacity
            val onBufferOverflow = flow.n

            val producer = e3.b_2(flow, null, 1)
            // The channel takes the flow's capacity and overflow setting; for example, a flow
            // capacity of 64 gives a channel with 64 buffered slots.
            val newChannel = Channel<Any?>(capacity, onBufferOverflow)
            val newContext = w_2.c(scope.coroutineContext, flowContext, true)
            val dispatcher = Dispatchers.Default
            // The dispatcher is added only when the merged context is not the dispatcher itself
            // and has no ContinuationInterceptor.
            val producerContext =
              if (newContext != dispatcher && newContext[kotlin.coroutines.ContinuationInterceptor] == null) newContext + dispatcher else newContext
            val producerScope = o5.p_2(producerContext, newChannel)
            // The producer is started with CoroutineStart.ATOMIC in a scope that owns newChannel,
            // and that scope is then handed to p5.p_2.b with the collector.
            producerScope.W(CoroutineStart.ATOMIC, producerScope, producer)
            // receiver is cleared before suspending because the resume branch needs nothing from
            // it.
            receiver = null
            label = 1
            if (p5.p_2.b(
                collector,
                producerScope,
                true,
                this
              ) === COROUTINE_SUSPENDED
            ) {
              // result stays Unit unless the collector call suspends.
              result = COROUTINE_SUSPENDED
            }
          }

          1 -> {
            f0.i_2.J(obj)
          }

          else -> {
            error("call to 'resume' before 'invoke' with coroutine")
          }
        }
        return result
      }

      2 -> {
        val handler = state as ShareHandler
        val reporter = handler.reporter
        val stateHolder = handler.stateHolder
        val context = receiver as ShareLauncher

        // The label is checked before the try, so a bad label throws out of the method instead of
        // being reported as a failed share.
        if (label == 0) {
          f0.i_2.J(obj)
        } else if (label != 1) {
          error("call to 'resume' before 'invoke' with coroutine")
        }

        try {
          val intent: Any?
          if (label == 0) {
            val dispatcher = context.dispatcher
            // The execution built from the launcher and extras runs through w_2.o with the
            // launcher's dispatcher; if its result is not an Intent, the cast on startShare throws
            // and ends in the failure path.
            val execution = p4.k_2(context, extra as Map<*, *>, null)
            label = 1
            intent = w_2.o(dispatcher, execution, this)
            if (intent === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          } else {
            f0.i_2.J(obj)
            intent = obj
          }
          ShareLauncher.startShare(context, intent as Intent)
        } catch (e: CancellationException) {
          throw e
        } catch (t: Throwable) {
          // Any other failure marks the share finished, clears pending and reports the error, and
          // the coroutine still completes with Unit.
          val shareState = stateHolder.n as ShareState
          shareState.finished.set(true)
          shareState.pending = null
          reporter.report(
            "Share failed",
            t.message,
            t,
          )
        }
        return Unit
      }

      3 -> {
        val store = extra as e0_2
        val current: x0_2
        val collector: p5.e_2
        when (label) {
          // Label 0 loads the store's current value through w_2.o using the context of store.n;
          // label 1 receives that value in obj.
          0, 1 -> {
            val loaded: Any?
            if (label == 0) {
              f0.i_2.J(obj)
              collector = receiver as p5.e_2
              receiver = collector
              label = 1
              loaded = w_2.o(store.n.coroutineContext, z.n(store, null, 2), this)
              if (loaded === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
              }
            } else {
              collector = receiver as p5.e_2
              f0.i_2.J(obj)
              loaded = obj
            }
            current = loaded as x0_2

            // Only z.c_2 carries a value to emit; q0_2 rethrows its stored error, z.o0_2 ends with
            // no emission, and y0_2 raises an error.
            when (current) {
              is z.c_2 -> {
                val value = current.b
                receiver = collector
                // The loaded value is saved in state so that label 2 can rebuild the pipeline
                // after the emit resumes.
                state = current
                label = 2
                if (collector.d(value, this) === COROUTINE_SUSPENDED) {
                  return COROUTINE_SUSPENDED
                }
              }

              is y0_2 -> {
                error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
              }

              is q0_2 -> throw current.b
              is z.o0_2 -> return Unit
            }
          }

          2 -> {
            current = state as z.c_2
            collector = receiver as p5.e_2
            f0.i_2.J(obj)
          }

          3 -> {
            f0.i_2.J(obj)
            return Unit
          }

          else -> {
            error("call to 'resume' before 'invoke' with coroutine")
          }
        }

        // After the first value, the collector receives a chain of steps over the store's updates,
        // and the step built for mapStep is given the value just emitted.
        val updates = store.s.l
        val readStep = c0_2(3, z.n(store, null, 0), updates)
        val dropStep = c0_2(5, readStep, z.o_2(2, null))
        val mapStep = c0_2(4, dropStep, p4.k_2(current, null, 2))
        val wrapped = q(mapStep)
        val completionStep = c0_2(2, wrapped, z.p_2(store, null))

        // Fields are cleared and label is set to 3 before the final collection, so resuming it
        // only returns Unit.
        receiver = null
        state = null
        label = 3
        // An r_2 collector has its stored throwable l thrown instead of being collected into.
        if (collector is r_2) {
          throw collector.l
        }
        if (completionStep.g(collector, this) === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
        return Unit
      }

      else -> {
        val store = state as e0_2

        when (label) {
          0 -> {
            f0.i_2.J(obj)
            val scope = receiver as CoroutineScope
            // ack supplies this case's result: label 1 returns whatever value ack.U resumes with.
            val ack = m5.l_2(true)
            ack.F(null)

            val snapshot: x0_2 = store.s.l()
            // The message carries the update function, ack, the store's current snapshot and the
            // caller's coroutine context.
            val message = p0_2(
              extra as (Any?, Any?) -> Any?,
              ack,
              snapshot,
              scope.coroutineContext,
            )

            val actor: b1_2 = store.w
            val sent = actor.o.m(message)
            // When m returns an o5.h_2, its cause a is thrown, or a ClosedSendChannelException if
            // a is null.
            if (sent is o5.h_2) {
              val cause = sent.a
              throw cause ?: ClosedSendChannelException("Channel was closed normally")
            }
            if (sent !is o5.i_2) {
              // getAndIncrement returns 0 only when the counter was at zero, so w_2.h launches the
              // e3.b_2 work once per such run; three quick sends starting from zero launch it
              // once.
              if ((actor.p.l as AtomicInteger).getAndIncrement() == 0) {
                w_2.h(actor.m, e3.b_2(actor, null, 7))
              }
              label = 1
              return ack.U(this)
            }
            // An o5.i_2 result from m ends here in a failed check.
            error("Check failed.")
          }

          1 -> {
            f0.i_2.J(obj)
            // The value that ack resumed with is returned unchanged as the lambda's result.
            return obj
          }

          else -> {
            error("call to 'resume' before 'invoke' with coroutine")
          }
        }
      }
    }
  }
}
