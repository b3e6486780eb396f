/*
 * Holds two JSON-mapped models for ticket snippet type 5. ContainerData is one titled block with
 * an image, a button, a background colour or gradient, an icon and a separator. TagContainerData
 * is a pair of left and right tags. Gson's SerializedName ties each field to a JSON key such as
 * "left_image", so renaming a key breaks parsing while renaming the Kotlin property does not. Both
 * classes write out value equality over their constructor fields, so two copies parsed from the
 * same JSON compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The outer class holds no state of its own and only namespaces the two models.
 */
class TicketSnippetType5Data {
    /**
     * Only titleData and subtitleData are public, through the TitleSubtitleData overrides. The
     * other six fields are private, so in this class only equals, hashCode and toString read them.
     */
    class ContainerData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("left_image")
        @Expose
        private val leftImageData: ImageData? = null,
        @SerializedName("button")
        @Expose
        private val buttonData: ButtonData? = null,
        @SerializedName("bg_color")
        @Expose
        private val bgColorData: ColorData? = null,
        @SerializedName("bg_gradient")
        @Expose
        private val bgGradientData: GradientColorData? = null,
        @SerializedName("icon")
        @Expose
        private val iconData: IconData? = null,
        @SerializedName("separator")
        @Expose
        private val separator: SnippetConfigSeparator? = null
    ) : BaseTrackingData(), TitleSubtitleData {



        /**
         * Equal only to another ContainerData whose eight constructor fields all match by their
         * own equals. State inherited from BaseTrackingData is not compared, so two instances that
         * differ only there count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContainerData) return false

            if (titleData != other.titleData) return false
            if (subtitleData != other.subtitleData) return false
            if (leftImageData != other.leftImageData) return false
            if (buttonData != other.buttonData) return false
            if (bgColorData != other.bgColorData) return false
            if (bgGradientData != other.bgGradientData) return false
            if (iconData != other.iconData) return false
            if (separator != other.separator) return false

            return true
        }

        /**
         * Folds the same eight fields in the same order equals checks them, with each null counted
         * as 0, so equal objects hash alike. Int multiplication wraps on overflow rather than
         * failing.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (subtitleData?.hashCode() ?: 0)
            result = 31 * result + (leftImageData?.hashCode() ?: 0)
            result = 31 * result + (buttonData?.hashCode() ?: 0)
            result = 31 * result + (bgColorData?.hashCode() ?: 0)
            result = 31 * result + (bgGradientData?.hashCode() ?: 0)
            result = 31 * result + (iconData?.hashCode() ?: 0)
            result = 31 * result + (separator?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ContainerData(titleData=$titleData, subtitleData=$subtitleData, leftImageData=$leftImageData, buttonData=$buttonData, bgColorData=$bgColorData, bgGradientData=$bgGradientData, iconData=$iconData, separator=$separator)"
        }
    }

    /**
     * Both tags are private and nullable, so an instance with both tags null equals every other
     * such instance.
     */
    class TagContainerData(
        @SerializedName("left_tag")
        @Expose
        private val leftTagData: TagSnippetData? = null,
        @SerializedName("right_tag")
        @Expose
        private val rightTagData: TagSnippetData? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagContainerData) return false

            if (leftTagData != other.leftTagData) return false
            if (rightTagData != other.rightTagData) return false

            return true
        }

        /**
         * Order matters: tag hashes 2 and 3 give 31 * 2 + 3 = 65, while swapped they give 31 * 3 +
         * 2 = 95.
         */
        override fun hashCode(): Int {
            var result = leftTagData?.hashCode() ?: 0
            result = 31 * result + (rightTagData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TagContainerData(leftTagData=$leftTagData, rightTagData=$rightTagData)"
        }
    }
}
