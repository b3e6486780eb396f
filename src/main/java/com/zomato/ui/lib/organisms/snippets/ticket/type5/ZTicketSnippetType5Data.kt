/*
 * Defines the view-side model for ticket snippet type 5. It holds a title, a scallop position,
 * five optional ZContainerData blocks (top, middle, second middle, right, bottom), a bottom
 * TagContainerData, a background gradient, a border colour, a separator and click actions. Unlike
 * the Gson models next to it, these classes carry no JSON key annotations and make every field
 * public. ZTicketSnippetType5Data joins the shared snippet contracts through
 * InteractiveBaseSnippetData, SnippetItem, AnimatableItem and Identifiable. All three classes give
 * value equality over their constructor fields.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import java.io.Serializable

/**
 * id has no default, so every caller must pass it explicitly, even as null, while every other
 * parameter defaults to null. scallopPositionPercent gets no range check here.
 */
class ZTicketSnippetType5Data(
    val titleData: ZTextData? = null,
    val scallopPositionPercent: Float? = null,
    val topContainerData: ZContainerData? = null,
    val bottomContainerData: ZContainerData? = null,
    val middleContainerData: ZContainerData? = null,
    val middleContainer2Data: ZContainerData? = null,
    val rightContainerData: ZContainerData? = null,
    val bottomTagContainer: TagContainerData? = null,
    val bgGradientData: GradientColorData? = null,
    val borderColorData: ColorData? = null,
    val separator: SnippetConfigSeparator? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override val id: String?
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, Identifiable {

    /**
     * Compares all fourteen constructor properties, including clickAction, secondaryClickActions
     * and id, so any change to an action or to the id makes two snippets unequal. State held by
     * the base class beyond these overrides is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZTicketSnippetType5Data) return false

        if (titleData != other.titleData) return false
        if (scallopPositionPercent != other.scallopPositionPercent) return false
        if (topContainerData != other.topContainerData) return false
        if (bottomContainerData != other.bottomContainerData) return false
        if (middleContainerData != other.middleContainerData) return false
        if (middleContainer2Data != other.middleContainer2Data) return false
        if (rightContainerData != other.rightContainerData) return false
        if (bottomTagContainer != other.bottomTagContainer) return false
        if (bgGradientData != other.bgGradientData) return false
        if (borderColorData != other.borderColorData) return false
        if (separator != other.separator) return false
        if (clickAction != other.clickAction) return false
        // List equality goes element by element in order, so the same actions in a different order
        // make the snippets unequal. A null list and an empty list also differ.
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines the same fourteen properties in the order equals checks them, with null counted as
     * 0, so equal snippets get equal hashes. A snippet whose properties are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (scallopPositionPercent?.hashCode() ?: 0)
        result = 31 * result + (topContainerData?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerData?.hashCode() ?: 0)
        result = 31 * result + (middleContainerData?.hashCode() ?: 0)
        result = 31 * result + (middleContainer2Data?.hashCode() ?: 0)
        result = 31 * result + (rightContainerData?.hashCode() ?: 0)
        result = 31 * result + (bottomTagContainer?.hashCode() ?: 0)
        result = 31 * result + (bgGradientData?.hashCode() ?: 0)
        result = 31 * result + (borderColorData?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZTicketSnippetType5Data(titleData=$titleData, scallopPositionPercent=$scallopPositionPercent, topContainerData=$topContainerData, bottomContainerData=$bottomContainerData, middleContainerData=$middleContainerData, middleContainer2Data=$middleContainer2Data, rightContainerData=$rightContainerData, bottomTagContainer=$bottomTagContainer, bgGradientData=$bgGradientData, borderColorData=$borderColorData, separator=$separator, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, id=$id)"
    }

    companion object {
    }

    /**
     * Mirrors the JSON ContainerData field for field, but with public properties, ZTextData in
     * place of TextData, and bgColor in place of bgColorData. Because it is Serializable, each
     * field's runtime value must also be serializable when an instance is written out.
     */
    class ZContainerData(
        val titleData: ZTextData? = null,
        val subtitleData: ZTextData? = null,
        val leftImageData: ImageData? = null,
        val buttonData: ButtonData? = null,
        val bgColor: ColorData? = null,
        val bgGradientData: GradientColorData? = null,
        val iconData: IconData? = null,
        val separator: SnippetConfigSeparator? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ZContainerData) return false

            if (titleData != other.titleData) return false
            if (subtitleData != other.subtitleData) return false
            if (leftImageData != other.leftImageData) return false
            if (buttonData != other.buttonData) return false
            if (bgColor != other.bgColor) return false
            if (bgGradientData != other.bgGradientData) return false
            if (iconData != other.iconData) return false
            if (separator != other.separator) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (subtitleData?.hashCode() ?: 0)
            result = 31 * result + (leftImageData?.hashCode() ?: 0)
            result = 31 * result + (buttonData?.hashCode() ?: 0)
            result = 31 * result + (bgColor?.hashCode() ?: 0)
            result = 31 * result + (bgGradientData?.hashCode() ?: 0)
            result = 31 * result + (iconData?.hashCode() ?: 0)
            result = 31 * result + (separator?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ZContainerData(titleData=$titleData, subtitleData=$subtitleData, leftImageData=$leftImageData, buttonData=$buttonData, bgColor=$bgColor, bgGradientData=$bgGradientData, iconData=$iconData, separator=$separator)"
        }
    }

    /**
     * Differs from the JSON TagContainerData of the same simple name by adding a separator, which
     * equals, hashCode and toString all include. The two classes never compare equal, because
     * equals checks for this exact type.
     */
    class TagContainerData(
        val leftTagData: TagSnippetData? = null,
        val rightTagData: TagSnippetData? = null,
        val separator: SnippetConfigSeparator? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagContainerData) return false

            if (leftTagData != other.leftTagData) return false
            if (rightTagData != other.rightTagData) return false
            if (separator != other.separator) return false

            return true
        }

        /**
         * With left, right and separator hashes of 1, 2 and 3, the result is (31 * 1 + 2) * 31 + 3
         * = 1026.
         */
        override fun hashCode(): Int {
            var result = leftTagData?.hashCode() ?: 0
            result = 31 * result + (rightTagData?.hashCode() ?: 0)
            result = 31 * result + (separator?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TagContainerData(leftTagData=$leftTagData, rightTagData=$rightTagData, separator=$separator)"
        }
    }
}
