// Stand-in for Anko's sdk25 coroutine listeners (not served here): plain View listeners, the
// handler runs directly on the main thread (no coroutines on the class path).
package org.jetbrains.anko.sdk25.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}

/** The long click is consumed (returns true), so e.g. a WebView shows no selection of its own. */
fun View.onLongClick(handler: (v: View?) -> Unit) {
    setOnLongClickListener { v -> handler(v); true }
}

/** The context click is consumed (returns true). */
fun View.onContextClick(handler: (v: View?) -> Unit) {
    setOnContextClickListener { v -> handler(v); true }
}
