package androidx.camera.camera2.internal

import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment

/**
 * Work posted to a screen's view after a result; [kind] names the screen [target] is and what
 * [payload] holds.
 */
class DeletedContactRowRemover(private val kind: Int, private val payload: Any?, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            // 29: a contact was deleted from the manage screen: its row (the index the delete
            // result carries) leaves the list at once, before the reloaded list arrives.
            else -> {
                val index = ((payload as Resource<*>?)?.data as Pair<*, *>?)?.second as? Int ?: return
                (target as ManageContactDetailsFragment).adapter?.removeItem(index)
            }
        }
    }
}
