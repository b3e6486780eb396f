/*
 * Turns a stepper description into one StepperSnippetType1Data list item, and carries the same
 * configuration across Android parcels. buildSnippetItems reads the current value from
 * stepperDetail. It puts that value into the title's format string and into the time text, then
 * packs min, max and step into StepperType1Config with open-ended defaults. equals, hashCode and
 * toString cover the nine constructor fields. writeToParcel and Creator.createFromParcel must keep
 * the same field order, with each nullable field preceded by a 0/1 presence flag.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.StepperSnippetType1Data
import com.application.services.uikit.snippet.StepperType1Config
import com.application.services.uikit.utils.dynamic
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StepperSnippetConfig(
    @Expose @SerializedName("title") private val title: ZMTextConfig?,
    @Expose @SerializedName("stepper_time") private val stepperTime: ZMTextConfig?,
    @Expose @SerializedName("stepper_details") private val stepperDetail: StepperDetail?,
    @Expose @SerializedName("positive_icon") private val positiveIcon : IconConfig?,
    @Expose @SerializedName("negative_icon") private val negativeIcon: IconConfig?,
    @Expose @SerializedName("positive_icon_disabled") private val positiveIconDisabled: IconConfig?,
    @Expose @SerializedName("negative_icon_disabled") private val negativeIconDisabled: IconConfig?,
    @Expose @SerializedName("is_expanded") private val isExpanded: Boolean = false,
    @Expose @SerializedName("identity") private val identity: IdentityConfig?

) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {
    /**
     * Always returns a list of exactly one item. Margin, padding and the background come from the
     * BaseSnippetConfig side through combineLayoutConfigs and buildBgConfig(null).
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetLayoutConfigData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {

        // A missing stepperDetail or a null value falls back to 0, so the title, the time text and
        // the limits still get a number.
        val currentValue = stepperDetail?.value ?: 0
        // The title text is a format string filled with the current stepper value
        val titleData = title?.let {
            // The template is run through Kotlin's String.format. For example, a template of "%d
            // items" with current value 3 gives "3 items"; a null template gives null text.
            it.modify(
                text = it.value?.format(currentValue)
            ).toTextData(markdownParser)
        }

        // The time text keeps two forms. modifiedText holds the template with the current value
        // put in through dynamic, and value holds the raw template parsed with version 1. If
        // toTextData yields null, timeData is null.
        val timeData = stepperTime?.let { textConfig ->
            textConfig.toTextData(markdownParser)?.let {
                it.modify(
                    modifiedText = markdownParser.parseWithVersion(
                        textConfig.value?.dynamic(currentValue.toString()), 1),
                    value = markdownParser.parseWithVersion(
                        textConfig.value, 1).toString())
            }
        }

        // A missing bound leaves the stepper open on that side. For example, min 1 with max and
        // step absent gives min 1, max Int.MAX_VALUE and step 1.
        val limits = StepperType1Config(
            max = stepperDetail?.max ?: Int.MAX_VALUE,
            min = stepperDetail?.min ?: Int.MIN_VALUE,
            step = stepperDetail?.step ?: 1,
            currentValue = currentValue
        )

        // uniqueId is null when identity is absent.
        return listOf(StepperSnippetType1Data(
            title = titleData,
            timeText = timeData,
            limits = limits,
            positiveIconData = positiveIcon?.toIconData(),
            negativeIconData = negativeIcon?.toIconData(),
            positiveDisabledIconData = positiveIconDisabled?.toIconData(),
            negativeDisabledIconData = negativeIconDisabled?.toIconData(),
            layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding),
            bgConfigData = buildBgConfig(null),
            uniqueId = identity?.id
        ))
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Compares the same nine fields that hashCode mixes and writeToParcel writes, checking them
     * one by one and failing on the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StepperSnippetConfig) return false

        if (title != other.title)
            return false

        if (stepperTime != other.stepperTime)
            return false

        if (stepperDetail != other.stepperDetail)
            return false

        if (positiveIcon != other.positiveIcon)
            return false

        if (negativeIcon != other.negativeIcon)
            return false

        if (positiveIconDisabled != other.positiveIconDisabled)
            return false

        if (negativeIconDisabled != other.negativeIconDisabled)
            return false

        if (isExpanded != other.isExpanded)
            return false

        if (identity != other.identity)
            return false

        return true
    }

    /**
     * Standard 31-multiplier fold over the fields equals compares. A null field adds 0 through
     * Kotlin's nullable hashCode, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + stepperTime.hashCode()
        result = 31 * result + stepperDetail.hashCode()
        result = 31 * result + positiveIcon.hashCode()
        result = 31 * result + negativeIcon.hashCode()
        result = 31 * result + positiveIconDisabled.hashCode()
        result = 31 * result + negativeIconDisabled.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + identity.hashCode()

        return result
    }

    override fun toString(): String {
        return "StepperSnippetConfig(title=$title, stepperTime=$stepperTime, stepperDetail=$stepperDetail, " +
                "positiveIcon=$positiveIcon, negativeIcon=$negativeIcon, " +
                "positiveIconDisabled=$positiveIconDisabled, negativeIconDisabled=$negativeIconDisabled, " +
                "isExpanded=$isExpanded, identity=$identity)"
    }

    /**
     * Each nullable field is written as an int flag, 0 for absent or 1 for present, followed by
     * that object's own parcel data. Reordering any block here without changing createFromParcel
     * to match would misalign every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }

        if (stepperTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            stepperTime.writeToParcel(out, flags)
        }

        if (stepperDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            stepperDetail.writeToParcel(out, flags)
        }

        if (positiveIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            positiveIcon.writeToParcel(out, flags)
        }

        if (negativeIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            negativeIcon.writeToParcel(out, flags)
        }

        if (positiveIconDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            positiveIconDisabled.writeToParcel(out, flags)
        }

        if (negativeIconDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            negativeIconDisabled.writeToParcel(out, flags)
        }

        // isExpanded cannot be null, so it is written as a bare 1 or 0 with no presence flag.
        out.writeInt(if (isExpanded) 1 else 0)

        if (identity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            identity.writeToParcel(out, flags)
        }
    }

    /**
     * Kotlin evaluates named arguments in the order they are written, so each readInt consumes a
     * field's presence flag just before that field's nested data is read. This order mirrors
     * writeToParcel.
     */
    class Creator : Parcelable.Creator<StepperSnippetConfig> {

        override fun createFromParcel(parcel: Parcel) = StepperSnippetConfig(
            title = if (parcel.readInt() == 0) {
                null
            } else {
                // parcelableCreator from kotlinx.parcelize returns the CREATOR of the given type.
                // StepperDetail's CREATOR is used directly below instead.
                parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
            },
            stepperTime = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<ZMTextConfig>().createFromParcel(parcel)
            },
            stepperDetail = if (parcel.readInt() == 0) {
                null
            } else {
                StepperDetail.CREATOR.createFromParcel(parcel)
            },
            positiveIcon = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<IconConfig>().createFromParcel(parcel)
            },
            negativeIcon = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<IconConfig>().createFromParcel(parcel)
            },
            positiveIconDisabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<IconConfig>().createFromParcel(parcel)
            },
            negativeIconDisabled = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<IconConfig>().createFromParcel(parcel)
            },
            isExpanded = parcel.readInt() != 0,
            identity = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<IdentityConfig>().createFromParcel(parcel)
            }
        )

        /**
         * Returns an array of nulls for the parcel framework to fill.
         */
        override fun newArray(size: Int): Array<StepperSnippetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepperSnippetConfig> = Creator()
    }
}
