// Stand-in for DataStore's minified map of states to values; also holds the actor's counter.
package r4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class q(val l: Any?) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    (l as Flow<Any?>).collect {
      if (it is z.q0_2) throw it.b
      if (it is z.c_2) collector.emit(it.b)
    }
  }
}
