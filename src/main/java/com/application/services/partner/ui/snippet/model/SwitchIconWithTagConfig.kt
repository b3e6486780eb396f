/*
 * Describes a switch row with a title, subtitle and identity from JSON and turns it into a single
 * SwitchIconWithTagModel for the snippet list. buildSnippetItems converts the text configs with
 * the markdown parser and unpacks the nested SwitchConfig field by field instead of going through
 * toSwitchData. It then applies the background and inset settings from the base config. The Parcel
 * format mirrors SwitchConfig's, with a presence int before each of the four fields, written and
 * read in the same order.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.viewrenderers.SwitchIconWithTagModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so outside code sees them only through the built model or the parcel.
 */
data class SwitchIconWithTagConfig(
    @SerializedName("title")
    @Expose
    private val title: ZMTextConfig? = null,
    @SerializedName("subtitle")
    @Expose
    private val subtitle: ZMTextConfig? = null,
    @SerializedName("switch")
    @Expose
    private val switch: SwitchConfig? = null,
    @SerializedName("identity")
    @Expose
    private val identityConfig: IdentityConfig? = null
) : BaseSnippetConfig(), SnippetListBuilder {
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfigData: SnippetLayoutConfigData,
        snippetStream: SnippetCurator
    ): List<SwitchIconWithTagModel> {
        // The list always holds exactly one item, even when every field is null, and a missing
        // switch gives an enabled, unchecked row. Unlike toSwitchData, absent colours stay null
        // here rather than falling back to a theme colour.
        return buildList {
            // A null isChecked means off, as in SwitchConfig.toSwitchData.
            add(
                SwitchIconWithTagModel(
                    title = title?.toTextData(markdownParser),
                    subtitle = subtitle?.toTextData(markdownParser),
                    isChecked = switch?.isChecked ?: false,
                    isEnabled = switch?.isEnabled ?: true,
                    showSeparator = false,
                    shouldUpdateFromDataOnly = switch?.shouldUpdateFromDataOnly ?: false,
                    switchControlColor = switch?.enabledColor?.resolveColor(),
                    switchOnClickAction = switch?.switchOnClickAction,
                    switchOffClickAction = switch?.switchOffClickAction,
                    disabledSwitchControlColor = switch?.disabledColor?.resolveColor(),
                    // The model always shows its switch and has no tracked flag of its own.
                    identity = identityConfig
                ).apply {
                    // These are set after construction on the model's mutable properties, and the
                    // layout config merges the margin and padding inherited from BaseSnippetConfig
                    // through ZMInsetConfig.combineLayoutConfigs.
                    bgConfigData = buildBgConfig(null)
                    this.layoutConfigData = ZMInsetConfig.combineLayoutConfigs(margin, padding)
                }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes title, subtitle, switch and identity in that order, each behind a 0 or 1 presence
     * int. A present switch nests SwitchConfig's own seven-field layout at that point.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (subtitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtitle.writeToParcel(out, flags)
        }
        if (switch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            switch.writeToParcel(out, flags)
        }
        if (identityConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            identityConfig.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SwitchIconWithTagConfig> {
            // parcelableCreator from kotlinx.parcelize looks up the Creator for ZMTextConfig and
            // IdentityConfig by type, while the switch uses SwitchConfig's hand-written CREATOR.
            // The named arguments run in written order, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel): SwitchIconWithTagConfig {
                return SwitchIconWithTagConfig(
                    title = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(
                        parcel
                    ),
                    subtitle = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(
                        parcel
                    ),
                    switch = if (parcel.readInt() == 0) null else SwitchConfig.CREATOR.createFromParcel(
                        parcel
                    ),
                    identityConfig = if (parcel.readInt() == 0) null else parcelableCreator<IdentityConfig>().createFromParcel(
                        parcel
                    )
                )
            }

            // Part of the Parcelable.Creator contract for typed arrays; every slot starts null.
            override fun newArray(size: Int): Array<SwitchIconWithTagConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
