/*
 * Holds the settings for an empty-state view: a view type, drawable and icon references, title and
 * message text, and refresh button settings. Title and message are stored as resolved strings, so
 * their setters need Resources.
 */
package payments.zomato.paymentkit.ui.emptyStates

import android.content.res.Resources
import androidx.annotation.StringRes

class NoContentViewData {
    @RenamedNoContentView.NoContentViewType
    var noContentViewType = -1
    var defaultImageDrawableReference = Int.MIN_VALUE + 1
    var defaultIconfontReference = Int.MIN_VALUE + 1
    var defaultTitleReference = ""
    var defaultMessageReference = ""
    var refreshButtonType = 0
    var refreshButtonText = ""

    constructor(@RenamedNoContentView.NoContentViewType viewType: Int) {
        noContentViewType = viewType
    }

    constructor()

    fun setDefaultMessageReference(@StringRes msgRes: Int, resources: Resources) {
        // Passing Int.MIN_VALUE + 1, the sentinel the reference fields start with, stores an empty
        // string instead of looking up a resource.
        defaultMessageReference =
            if (msgRes != Int.MIN_VALUE + 1) resources.getString(msgRes) else ""
    }

    fun setDefaultTitleReference(@StringRes titleRes: Int, resources: Resources) {
        defaultTitleReference =
            if (titleRes != Int.MIN_VALUE + 1) resources.getString(titleRes) else ""
    }
}
