/*
 * Handles info rail events for a ResCardType16View. Only a rail click does anything: it attaches a
 * click listener to the container frame, and that listener carries the held rail data. Right-icon
 * and toggle events are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19ClickListener
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View

class InfoRailType4Handler(
    private val container: FrameLayout,
    private val hostListener: InfoRailType4Data?,
    private val cardView: ResCardType16View
): InfoRailType4View.InfoRailType4Interaction {
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) {
        // This click only installs the listener and runs no action itself. The lambda returns the
        // same rail data that is given to ImageTextType19ClickListener.
        ViewUtils2.setClickListenerWithData(
            container,
            { hostListener },
            ImageTextType19ClickListener(
                14,
                cardView,
                hostListener
            )
        )
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
    }

    override fun onToggleInteracted(
        buttonData: ToggleButtonData?,
        sourceId: String,
        view: View?
    ) {
    }

}
