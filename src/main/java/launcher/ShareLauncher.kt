/*
 * On start, the activity reads every intent extra as a string and runs ShareCoroutine with these
 * and the handler on the main scope. startShare shows a prepared intent through the system
 * chooser.
 */
package launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.share.ShareCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import state.ShareState
import ui.ShareHandler

/**
 * The app's start: shares the extras of the intent that started it.
 */
class ShareLauncher : Activity() {
  @JvmField val dispatcher = Dispatchers.IO
  @JvmField val handler = ShareHandler(log.ErrorReporter(), n0.c0_2(0, null, ShareState()))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without extras an empty bundle is used, so the map is empty rather than null.
    val bundle = intent.extras ?: Bundle()
    // getString gives null for a value that is not a String, so such keys map to null.
    val extras = bundle.keySet().associateWith { bundle.getString(it) }
    MainScope().launch { (ShareCoroutine(this@ShareLauncher, handler, extras, null) as suspend (Any?) -> Any?)(this) }
  }

  companion object {
    @JvmStatic
    fun startShare(context: Context, intent: Intent) = context.startActivity(Intent.createChooser(intent, null))
  }
}
