/*
 * Holds the data for a type 3 snackbar: an image, a private overlay image, spacing, a flag for
 * playing the animation that defaults to true, and an optional expandedState. Because
 * expandedState has the same type, JSON can nest one state inside another.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class SnackbarSnippetDataType3(
    @Expose
    @SerializedName("image")
    val image: ImageData2? = null,
    @Expose
    @SerializedName("overlay_image")
    private val overlayImage: ImageData2? = null,
    val shouldPlayLottie: Boolean = true,
    val spacingConfiguration: Spacing? = null,
    @Expose
    @SerializedName("expanded_state")
    val expandedState: SnackbarSnippetDataType3? = null
) : BaseSnackbarData(), SpacingWrapper {
    /**
     * Initialised to true on every instance.
     */
    val isDefaultEnabled = true


    /**
     * Gives callers read access to the private overlayImage field.
     */
    fun getOverlayImage(): ImageData2? {
        return overlayImage
    }


    /**
     * Satisfies SpacingWrapper with spacingConfiguration, which has no JSON key and is null unless
     * the constructor sets it.
     */
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }
}
