/*
 * Holds the Gson-parsed data for one image-and-text snippet: image, title, up to four subtitles,
 * top and bottom tags, a stepper, top and bottom containers, border, selection gradient, click
 * actions and an optional section header. Its read-only fields are mostly private, and the
 * overridden ones feed the shared snippet interfaces. Its only mutable state is the selection flag
 * and the two container fields. Selection is read and written through the GroupSelectionItem
 * methods, which go straight to the isSelected property, so a caller toggling selection and a view
 * redrawing from it share one value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.GroupSelectionItem
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

data class V3ImageTextSnippetDataType32(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("image") @Expose private val image: ImageData2? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose private val subtitle1Data: TextData2? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData2? = null,
    @SerializedName("subtitle3") @Expose private val subtitle3Data: TextData2? = null,
    @SerializedName("subtitle4") @Expose private val subtitle4Data: TextData2? = null,
    @SerializedName("top_tags") @Expose private val topTags: List<TagSnippetData>? = null,
    @SerializedName("bottom_tags") @Expose private val bottomTags: List<TagSnippetData>? = null,
    @SerializedName("stepper") @Expose private val stepperData: StepperData? = null,
    @SerializedName("top_container") @Expose private var topContainer: TopContainerData? = null,
    @SerializedName("bottom_container") @Expose private var bottomContainerData: BottomContainerData? = null,
    @SerializedName("border_color") @Expose private val borderColor: ColorData? = null,
    @SerializedName("border_width") @Expose private val borderWidth: Float? = null,
    @SerializedName("is_selected") @Expose @get:JvmName("isSelectedValue") @set:JvmName("setSelectedValue") var isSelected: Boolean? = null,
    @SerializedName("selected_bg_gradient") @Expose private val selectedBgGradient: GradientColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("should_show_radio_button") @Expose private val shouldShowRadioButton: Boolean? = null,
    val bottomContainerHeight: Int = Int.MIN_VALUE,
    val topContainerHeight: Int = Int.MIN_VALUE,
    val metadata: Any? = null,
    override val quantity: Int = 0,
    @SerializedName("group_id") @Expose @get:JvmName("groupIdValue") val groupId: String? = null,
    val sectionId: Int? = null,
    val postBody: String? = null,
    @SerializedName("section_header") @Expose
    private val sectionHeader : SectionHeaderType5Data?=null
) : InteractiveBaseSnippetData(),
    Subtitle2DataProvider,
    SnippetItem,
    AnimatableItem,
    GroupSelectionItem,
    Identifiable,
    QuantityProvider {

    // The property getter is renamed to groupIdValue on the JVM so that it does not clash with
    // this override's getGroupId signature.
    override fun getGroupId(): String? = groupId

    // The property accessors are renamed to isSelectedValue and setSelectedValue so that these two
    // overrides can keep the JVM names isSelected and setSelected. Null means the payload gave no
    // selection state.
    override fun isSelected(): Boolean? = isSelected

    override fun setSelected(isSelected: Boolean?) {
        // this.isSelected names the property, not the parameter, so the new value, null included,
        // replaces the stored one.
        this.isSelected = isSelected
    }
}
