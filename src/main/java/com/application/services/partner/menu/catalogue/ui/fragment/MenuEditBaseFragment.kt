/*
 * Base for menu-edit fragments that tracks unsaved changes and shows a success popup and a discard
 * dialog. When hasUnsavedChanges is true, isEditable shows the dialog and returns true. The shared
 * handler runs delayed work, both this class's 2 s dismissal and subclasses' posts, and
 * onDestroyView cancels all of it.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Handler
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.EditableChecker
import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.customviews.MaterialDialog
import com.application.services.uikit.utils.AppContextHolder.getColor as color
import com.application.services.uikit.utils.string

abstract class MenuEditBaseFragment : BaseFragment(), EditableChecker {
    /**
     * Only true counts as unsaved; null, the initial value, and false both make isEditable return
     * false.
     */
    var hasUnsavedChanges: Boolean? = null
    var dialog: MaterialDialog? = null
    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    val handler = Handler()

    fun showSuccessSnackbar(message: String, resetOnDismiss: Boolean) {
        activity?.apply {
            val snackbar = MaterialDialog(this, message)
            snackbar.setIcon(
                iconName = string(R.string.iconfont_tick_bold),
                color = color(R.color.sushi_white)
            )
            snackbar.setBackgroundColor(color(R.color.sushi_green_500))
            snackbar.show()

            val dismissRunnable = DismissDialogAndPopRunnable(this@MenuEditBaseFragment, snackbar, resetOnDismiss)
            snackbar.setOnDismissListener(DismissRunnableListener(this@MenuEditBaseFragment, dismissRunnable, resetOnDismiss))
            // The same runnable is posted for 2000 ms and also handed, with resetOnDismiss, to the
            // dismiss listener.
            handler.postDelayed(dismissRunnable, 2000)
        }
    }

    override fun onDestroyView() {
        // A null token removes every pending callback, so no dismissal or subclass post runs after
        // the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    open fun showUnsavedChangesDialog() {
        activity?.apply {
            // Skips building a second dialog while one is already showing.
            if (dialog?.isShowing != true) {
                dialog = MaterialDialog(this, title = string(R.string.unsaved_changes), subtitle = string(R.string.discard_msg))
                dialog?.setPositiveButton(text = string(R.string.continue_editing))
                // Discard pops the back stack; the positive button is given no action.
                dialog?.setNegativeButton(text = string(R.string.discard)) {
                    this@MenuEditBaseFragment.fragmentManager?.popBackStack()
                }
                dialog?.show()
            }
        }
    }

    override fun isEditable(): Boolean {
        // Hides the keyboard first, whether or not the dialog follows.
        activity?.run { view?.let { AppUtils2.toggleKeyboard(this, it, false) } }
        return if (hasUnsavedChanges == true) {
            showUnsavedChangesDialog()
            true
        } else {
            false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
