package com.zomato.ui.atomiclib.molecules

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import kotlin.jvm.internal.Ref

/**
 * The failure listener of the search bar's right animation: when [task] fails it unregisters
 * itself (clearing [ref]), hides the animation and runs [completionAction].
 */
class ActionCallback(
    private val task: LottieTask<LottieComposition>,
    private val searchBar: VSearchBar,
    private val completionAction: () -> Unit,
    private val ref: Ref.ObjectRef<ActionCallback?>
) : LottieListener<Throwable> {
    override fun onResult(result: Throwable?) {
        task.removeFailureListener(this)
        ref.element = null
        searchBar.rightAnimationView.visibility = View.GONE
        completionAction()
    }
}
