package com.microsoft.clarity.f

import android.app.Activity
import android.app.Dialog
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1View
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerSnippetBase
import java.lang.ref.WeakReference

/**
 * The app's posted actions, one class for several views; [kind] selects what [target]
 * and [payload] are and what runs.
 */
class PostedAction(private val kind: Int, private val target: Any?, private val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Popup auto-dismiss: the dialog closes only while its activity is still alive.
            3 -> {
                val activity = (target as WeakReference<*>).get() as? Activity
                val dialog = payload as Dialog
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            // The translate animation is loaded from its URL and played once the view is laid out.
            7 -> {
                val view = target as InteractiveSnippetType1View
                view.diceAnimationView.setAnimationFromUrl(payload as String)
                view.diceAnimationView.playAnimation()
            }
            // The pager's adapter is rebuilt for the bound items after the container's layout pass.
            16 -> (target as ViewPagerSnippetBase).setItems((payload as BaseViewPagerSnippetData<*>).items)
        }
    }
}
