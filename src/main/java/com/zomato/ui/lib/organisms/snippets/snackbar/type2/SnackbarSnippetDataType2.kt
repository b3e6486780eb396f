/*
 * Extends the shared snackbar data with left and right icons, a right button, spacing and a
 * minimised-view flag; only the three private fields carry JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType2(
    @Expose
    @SerializedName("right_button") private val rightButtonData: ButtonData? = null,
    @Expose
    @SerializedName("right_icon") private val rightIconData: IconData? = null,
    @Expose
    @SerializedName("left_icon") private val leftIconData: IconData? = null,
    val spacingConfiguration: Spacing? = null,
    val showMinimisedView: Boolean? = false
) : BaseSnackbarData(), SpacingWrapper {
    /**
     * Satisfies SpacingWrapper by handing back spacingConfiguration, which has no JSON key and
     * stays null unless the constructor was given one.
     */
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }
}
