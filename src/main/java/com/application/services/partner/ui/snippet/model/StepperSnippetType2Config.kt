/*
 * Turns a parsed stepper snippet config into a single list item for display and lets the config
 * travel through a Parcel. buildSnippetItems wraps the title, the nested stepper config and the
 * identity into one StepperSnippetType2Data. The hand-written CREATOR and writeToParcel must agree
 * on field order: title, stepper, identity, each as a presence flag followed by the value's own
 * parcel data.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.viewrenderers.StepperSnippetType2Data
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StepperSnippetType2Config(
    @SerializedName("title")
    @Expose
    private val title: ZMTextConfig? = null,
    @SerializedName("stepper_config")
    @Expose
    private val stepperConfig: StepperType2Config? = null,
    @SerializedName("identity")
    @Expose
    private val identityConfig: IdentityConfig? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {
    /**
     * The result always holds exactly one item. A missing title or stepper config is passed on as
     * null rather than dropping the item. Background and layout come from the inherited snippet
     * config: the background is built with a null argument, and margin and padding are merged into
     * one layout config.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdown: MarkdownParser,
        sectionLayoutType: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> = buildList {
        add(
            StepperSnippetType2Data(
                title = title?.toTextData(markdown),
                stepper = stepperConfig?.toViewData(),
                identity = identityConfig,
                bgConfigData = buildBgConfig(null),
                layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding)
            )
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepperSnippetType2Config> {
            // Reads in the same order writeToParcel writes: a flag of 0 means null and no further
            // data for that field. Any other flag means the value's own data follows. Changing the
            // order on one side only would shift every later read.
            override fun createFromParcel(source: Parcel): StepperSnippetType2Config {
                return StepperSnippetType2Config(
                    title = if (source.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(source),
                    stepperConfig = if (source.readInt() == 0) null else StepperType2Config.CREATOR.createFromParcel(source),
                    identityConfig = if (source.readInt() == 0) null else parcelableCreator<IdentityConfig>().createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<StepperSnippetType2Config?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Only the three constructor properties are written here. Margin, padding and anything else
     * held by the base config are not part of this parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (title == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            title.writeToParcel(dest, flags)
        }
        if (stepperConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stepperConfig.writeToParcel(dest, flags)
        }
        if (identityConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            identityConfig.writeToParcel(dest, flags)
        }
    }
}
