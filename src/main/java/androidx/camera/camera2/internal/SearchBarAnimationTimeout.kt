package androidx.camera.camera2.internal

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.molecules.ActionCallback
import com.zomato.ui.atomiclib.molecules.VSearchBar
import kotlin.jvm.internal.Ref

/**
 * The search bar's timeout for its right animation ([kind] 8): when the animation has neither
 * loaded nor failed by the time this runs, the failure callback in [ref] is taken off [task] and
 * [completionAction] runs.
 */
class SearchBarAnimationTimeout(
    private val searchBar: VSearchBar,
    private val task: LottieTask<LottieComposition>,
    private val ref: Ref.ObjectRef<ActionCallback?>,
    private val completionAction: () -> Unit,
    private val kind: Int
) : Runnable {
    override fun run() {
        val callback = ref.element ?: return
        task.removeFailureListener(callback)
        ref.element = null
        completionAction()
    }
}
