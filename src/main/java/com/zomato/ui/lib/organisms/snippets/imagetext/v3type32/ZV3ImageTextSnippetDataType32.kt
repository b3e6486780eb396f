/*
 * Holds everything one type-32 image-text snippet shows: an image, several text lines, top and
 * bottom tag lists, a stepper, optional top and bottom containers, border and selection styling,
 * and actions. It implements the selection-group and stepper interfaces, and unlike the other
 * fields, isSelected and quantity are var and change in place.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.GroupSelectionItem
import com.zomato.ui.atomiclib.utils.StepperDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

/**
 * Because this is a data class, equals and hashCode include the current isSelected and quantity,
 * so a copy stops comparing equal once either of them changes.
 */
data class ZV3ImageTextSnippetDataType32(
    override val id : String? = null,
    val image: ImageData2? = null,
    val titleData: TextData3? = null,
    val subtitle1Data: TextData3? = null,
    val subtitleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val subtitle3Data: TextData3? = null,
    val subtitle4Data: TextData3? = null,
    val topTagsData : List<TagSnippetData>? = null,
    val bottomTagsData : List<TagSnippetData>? = null,
    override val stepperData : StepperData? = null,
    val topContainerData: ZV3Type32TopContainerData? = null,
    val bottomContainerData: ZV3Type32BottomContainerData? = null,
    val borderColor: ColorData? = null,
    val borderWidth: Float? = null,
    @get:JvmName("isSelectedValue") @set:JvmName("setSelectedValue") var isSelected: Boolean? = null,
    val selectedBgGradient: GradientColorData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val shouldShowRadioButton: Boolean? = null,
    val topContainerHeight: Int = Int.MIN_VALUE,
    val bottomContainerHeight: Int = Int.MIN_VALUE,
    val metadata: Any? = null,
    var quantity: Int = 0,
    @get:JvmName("groupIdValue") val groupId: String? = null,
    val sectionId: Int? = null,
    val postBody: String? = null,
    val sectionHeader: SectionHeaderType5Data? = null,
) : InteractiveBaseSnippetData(),
    SnippetItem,
    YProvider,
    Identifiable,
    StepperDataProvider,
    GroupSelectionItem,
    AnimatableItem {

    companion object {}

    // The containers under the names the view reads them by.
    val topContainer: ZV3Type32TopContainerData? get() = topContainerData
    val bottomContainer: ZV3Type32BottomContainerData? get() = bottomContainerData

    // Returns the plain quantity field, which starts at 0; nothing here keeps it in step with
    // stepperData.
    fun getCurrentQuantity() = quantity

    // The property getter is renamed to groupIdValue on the JVM, so this explicit override can
    // keep the name getGroupId without a signature clash.
    override fun getGroupId(): String? = groupId

    // The same applies here: the property accessors become isSelectedValue and setSelectedValue on
    // the JVM, so these interface overrides read and write the same field without clashing.
    override fun isSelected(): Boolean? = isSelected

    override fun setSelected(isSelected: Boolean?) {
        this.isSelected = isSelected
    }
}
