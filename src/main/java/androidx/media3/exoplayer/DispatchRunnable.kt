package androidx.media3.exoplayer

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Work posted to a view after a touch has been dispatched; [kind] 12: the delete-account reason's
 * text field ([view]) was tapped on a selected row ([payload] the reason, [owner] its holder): the
 * field takes the focus and the keyboard opens for it.
 */
class DispatchRunnable(
    private val kind: Int,
    private val payload: Any?,
    private val view: View?,
    private val owner: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            12 -> {
                val field = view ?: return
                field.requestFocus()
                val imm = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
