/*
 * A single click listener class whose behaviour is fixed by the action passed at construction. The
 * collapse action flips owner.currentData.isCollapsed and then updates the owner's views to match
 * the new value: it rotates the icon, shows or hides the main container, and refreshes the top
 * title.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.animation.ObjectAnimator
import android.view.View

// action selects what the click does: 0 toggles collapse, 1 is the right button, else the click is forwarded
class V3Type34ExpandClickListener(
    private val owner: V3ImageTextType34Snippet,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> owner.apply {
                currentData?.apply {
                    // A null isCollapsed counts as expanded, so the first click collapses.
                    isCollapsed = !(isCollapsed ?: false)
                }
                val collapseConfig = currentData?.expandCollapseConfig
                if (collapseConfig != null) {
                    // Collapsing rotates the icon from 0 to 180 degrees, and expanding rotates it
                    // back, over 100 ms.
                    ObjectAnimator
                        .ofFloat(
                            topContainerRightIcon,
                            View.ROTATION,
                            if(currentData?.isCollapsed == true) 0f else 180f,
                            if(currentData?.isCollapsed == true) 180f else 0f)
                        ?.setDuration(100)
                        ?.start()
                    mainContainer.visibility = if((currentData?.isCollapsed == true)) View.GONE else View.VISIBLE
                } else {
                    // Without a config the flag still flips, but the container stays visible.
                    mainContainer.visibility = View.VISIBLE
                }
                // Runs after the flip, so the title reflects the new state.
                updateTopTitleText()
            }
            // The current data is passed as is, even when it is null.
            1 -> owner.interaction?.onV3ImageTextSnippetType34RightButtonClicked(owner.currentData)
            else -> {
                // Forward the click to the delegate view when it is shown, else to the snippet itself
                val target = owner.delegateClickView
                if (target.visibility == View.VISIBLE) {
                    target.callOnClick()
                } else {
                    owner.callOnClick()
                }
            }
        }
    }
}
