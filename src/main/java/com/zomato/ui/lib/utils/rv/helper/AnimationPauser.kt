/*
 * Turns adapter payloads into pause markers on an ItemTracker. Lifecycle states and
 * full-visibility changes each use their own key, so the two sources mark and unmark
 * independently. Only the lifecycle path also edits the switcher config's pausing tags, and only
 * when that config and its tag set are present.
 */
package com.zomato.ui.lib.utils.rv.helper

import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.lib.molecules.ItemTracker
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfigHolder

object AnimationPauser {

    @JvmStatic
    fun handlePayload(animationEventListener: ItemTracker, payload: Any, data: SwitcherConfigHolder) {
        if(payload is Lifecycle.State) {
            // Lifecycle.State is ordered, so RESUMED clears the marker, STARTED alone sets it, and
            // CREATED or lower leaves both untouched.
            if (payload >= Lifecycle.State.RESUMED) {
                animationEventListener.unmarkItemSeen("animation_pauser_lifecycle")
                data.switcherConfig?.getPausingTags()?.remove("animation_pauser_lifecycle")
            } else if (payload >= Lifecycle.State.STARTED) {
                animationEventListener.markItemSeen("animation_pauser_lifecycle")
                data.switcherConfig?.getPausingTags()?.add("animation_pauser_lifecycle")
            }
        } else {
            if (payload is CompletelyVisiblePayload) {
                if (payload.visible) {
                    animationEventListener.unmarkItemSeen("animation_pauser_completely_visible")
                } else {
                    animationEventListener.markItemSeen("animation_pauser_completely_visible")
                }
            }
        }
    }
}
