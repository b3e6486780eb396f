/*
 * Handles debounced taps on a header icon by passing the icon's click action and the header data's
 * id to the header's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

class MediaHeaderIconClickListener(private val header: MediaHeaderWithUIConfigView, private val iconData: IconData) :
    DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        // Nothing happens without an interaction; the id is null when the header has no data.
        header.interaction?.onMediaHeaderWithUIConfigIconClicked(iconData.clickAction,
            header.data?.id)
    }
}
