package com.elsavo.app.v2.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elsavo.app.hpuikit.PopupKeyListener

/**
 * Base of the module's full-screen popups: the subclass supplies its content view and decides
 * what back and close do; the back key of the dialog is routed to [onBackPressed].
 */
abstract class BaseHPFullScreenDialogFragment : BaseHPDialogFragment() {

    /** The popup's content; subclasses override this or [inflateContentView]. */
    open fun inflateView(inflater: LayoutInflater): View? = null

    open fun inflateContentView(inflater: LayoutInflater): View? = inflateView(inflater)

    /** The back key (or the toolbar's back) was pressed; closes the popup unless overridden. */
    open fun onBackPressed() {
        dismiss()
    }

    /** The popup was asked to close from its own close control. */
    open fun onCloseRequested() {
        onDismissed()
    }

    /** The popup is closing; subclasses clean up here. */
    open fun onDismissed() {
        dismiss()
    }

    fun onToolbarBackPressed() = onBackPressed()

    /** The given inflater, themed with the module's theme. */
    fun wrapInflater(inflater: LayoutInflater): LayoutInflater = createThemedInflater(inflater)

    /** Fades the popup out over [delayMs], ahead of its dismissal. */
    fun startDismissDelay(delayMs: Long) {
        view?.animate()?.alpha(0f)?.setDuration(delayMs)?.start()
    }

    /** The popup's content is bound; fades it in (the counterpart of [startDismissDelay]). */
    open fun onContentReady() {
        view?.let {
            it.alpha = 0f
            it.animate().alpha(1f).setDuration(CONTENT_FADE_IN_MS).start()
        }
    }

    companion object {
        private const val CONTENT_FADE_IN_MS = 200L
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val frame = FrameLayout(inflater.context)
        inflateContentView(inflater)?.let {
            frame.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener(PopupKeyListener(this, 5))
    }

    override fun onStart() {
        super.onStart()
        // Full screen: the dialog's window takes the whole display.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
