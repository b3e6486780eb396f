/*
 * Serializable holder for an unlock button's left and right titles, highlight and base colors,
 * audio and click action, all optional and defaulting to null.
 */
package com.zomato.ui.lib.atom

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.lib.data.media.AudioMediaData
import java.io.Serializable

open class ZUnlockButton {

    data class ZUnlockButtonData(
        val leftTitle: TextData3? = null,
        val rightTitle: TextData3? = null,
        val highlightColor: ColorData? = null,
        val baseColor: ColorData? = null,
        val audioMedia: AudioMediaData? = null,
        val clickAction: ActionItemData? = null,
    ) : Serializable {

        companion object
    }
}
