package androidx.media3.ui

import android.view.View
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment

/**
 * Toolbar navigation clicks shared by screens; [kind] names the screen [target] is.
 */
class ToolbarNavigationClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // 5: the contact edit screen's back arrow goes back as the system back does (its back
            // callback tells the list screen it closed).
            else -> (target as ZFBEditContactDetailsFragment).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
