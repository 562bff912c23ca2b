// Stand-in for a minified executor that runs each task at once.
package h1

import java.util.concurrent.Executor

class a_2(kind: Int) : Executor {
  override fun execute(command: Runnable) = command.run()
}
