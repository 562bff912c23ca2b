// Stand-in for the device's window layout backend: this device has no folds, so no display features.
package h3

import android.app.Activity
import java.util.concurrent.Executor
import java.util.function.Consumer

class a_2 {
  val consumers = mutableSetOf<Consumer<Any?>>()

  fun b(activity: Activity, executor: Executor, consumer: Consumer<Any?>) {
    consumers += consumer
    executor.execute { consumer.accept(emptyList<Any>()) }
  }

  fun a(consumer: Consumer<Any?>) {
    consumers -= consumer
  }
}
