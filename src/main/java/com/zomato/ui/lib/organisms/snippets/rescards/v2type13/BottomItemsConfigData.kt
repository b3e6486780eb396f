/*
 * Holds Gson-parsed styling for a card's bottom items: an animation config, a border and a shadow
 * flag that doubles as the SelectedHolder selection state.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.SelectedHolder
import java.io.Serializable

data class BottomItemsConfigData(
    @SerializedName("animation_config")
    @Expose
    val animationConfigData: ContainerAnimationConfig? = null,
    @SerializedName("border_data")
    @Expose
    val border: Border? = null,
    @Expose
    @SerializedName("should_show_shadow")
    private var shouldAddShadow: Boolean? = null,
) : Serializable, SelectedHolder {
    /**
     * Reads and writes should_show_shadow, so setting selected to true turns the shadow on and
     * setting it to null clears the flag.
     */
    override var selected: Boolean?
        get() {
            return shouldAddShadow
        }
        set(selected) {
            shouldAddShadow = selected
        }
}
