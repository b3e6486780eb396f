/*
 * Holds one server-supplied snippet configuration, keyed by the JSON names in its @SerializedName
 * annotations, and turns it into a single LeftIconTitleSubtitleData row for a universal
 * RecyclerView list. buildSnippetItems converts each optional part into its render form: text
 * parts go through the markdown parser and icons are converted directly. It then builds two
 * container background configs and two inset sets from the container settings. equals, hashCode
 * and toString all cover the same eleven constructor fields. writeToParcel and CREATOR share one
 * fixed field order, with an int presence flag before each value, so the two must be changed
 * together.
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
import com.application.services.uikit.snippet.LeftIconTitleSubtitleData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.recyclerview.data.list.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor field is nullable and defaults to null, so any missing key simply leaves that
 * part of the row absent rather than failing construction.
 */
class IconTextSnippetType2Config(
    @Expose
    @SerializedName("icon")
    private val icon: IconConfig? = null,
    @Expose
    @SerializedName("title")
    private val title: ZMTextConfig? = null,
    @Expose
    @SerializedName("tag")
    private val tag: ZMTagConfig? = null,
    @Expose
    @SerializedName("subtitle_1")
    private val subtitle1: ZMTextConfig? = null,
    @Expose
    @SerializedName("subtitle_2")
    private val subtitle2: ZMTextConfig? = null,
    @Expose
    @SerializedName("bottom_icon")
    private val bottomIcon: IconConfig? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ClickActionData? = null,
    @Expose
    @SerializedName("container_1_config")
    private val container1Config: ContainerConfig? = null,
    @Expose
    @SerializedName("container_2_config")
    private val container2Config: ContainerConfig? = null,
    @Expose
    @SerializedName("background")
    private val mainContainerConfig: ContainerConfig? = null,
    @Expose
    @SerializedName("width_factor")
    private val widthFactor: Float? = null
) : BaseSnippetConfig(), ClickActionProvider, Parcelable, SnippetListBuilder {

    /**
     * Always returns a list with exactly one element, built from this config's fields, the
     * markdown parser and the margin and padding used below.
     */
    override suspend fun buildSnippetItems(
        helper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        data: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<UniversalRvData> = buildList<UniversalRvData> {
        // These two strings only form the row id. A missing title or subtitle becomes an empty
        // string, so title "Offers" with no subtitle gives the id "Offers", and two snippets with
        // the same title and subtitle get the same id.
        val titleText = title?.value ?: ""
        val subtitleText = subtitle1?.value ?: ""
        // Each converted part stays null when its config is absent, and that null is passed on
        // unchanged to the row.
        val leftIconData = icon?.toIconData()
        val tagData = tag?.getTagData(markdownParser)
        val titleData = title?.toTextData(markdownParser)
        val subtitle1Data = subtitle1?.toTextData(markdownParser)
        val subtitle2Data = subtitle2?.toTextData(markdownParser)
        val bottomData = bottomIcon?.toIconData()

        // The first container falls back to the main container's styling
        val rightContainerConfig = container1Config ?: mainContainerConfig

        // Unresolved border or background colors fall back to 0. Border width and corner radius
        // are looked up through SpacingConfig.getDimenForIndex. When neither container1Config nor
        // mainContainerConfig is present, BgConfigData.createDefault() is used.
        val container1BgConfig =  rightContainerConfig?.let {
            BgConfigData(
                strokeColor = it.borderConfig?.borderColor?.resolveColor() ?: 0, strokeWidth = SpacingConfig.getDimenForIndex(it.borderConfig?.borderWidth),
                bckColor = it.bgColor?.resolveColor() ?: 0, cornerRadius = SpacingConfig.getDimenForIndex(it.borderConfig?.cornerRadius),
            )
        } ?: BgConfigData.createDefault()

        // Unlike the first container, this one has no fallback to mainContainerConfig: if
        // container2Config is absent it gets the default background, whatever the main container
        // holds.
        val container2BgConfig =  container2Config?.let {
            BgConfigData(
                strokeColor = it.borderConfig?.borderColor?.resolveColor() ?: 0, strokeWidth = SpacingConfig.getDimenForIndex(it.borderConfig?.borderWidth),
                bckColor = it.bgColor?.resolveColor() ?: 0, cornerRadius = SpacingConfig.getDimenForIndex(it.borderConfig?.cornerRadius),
            )
        } ?: BgConfigData.createDefault()

        // The snippet's own background comes from buildBgConfig, called here with null.
        val bgConfig =  buildBgConfig(null)

        // Outer insets use margin and padding, which are not constructor fields of this class, so
        // changing the constructor does not affect them.
        val snippetInsets = ZMInsetConfig.combineLayoutConfigs(margin = margin, padding = padding)


        // Inner container insets always come from mainContainerConfig, even when container1Config
        // overrides that container's background.
        val containerPadding = ZMInsetConfig.combineLayoutConfigs(margin = mainContainerConfig?.margin, padding = mainContainerConfig?.insets)

        // widthFactor falls back to 0.75 when it is null, zero or negative. For example, 0.5 stays
        // 0.5, while 0 or -1 becomes 0.75. clickAction is passed through as-is.
        add(
            LeftIconTitleSubtitleData(
                id = titleText + subtitleText,
                leftIcon = leftIconData,
                titleData = titleData,
                subtitle1Data = subtitle1Data,
                subtitle2Data = subtitle2Data,
                tagData = tagData,
                bottomIcon = bottomData,
                container1Config = container1BgConfig,
                container2Config = container2BgConfig,
                insets = snippetInsets,
                bgConfig = bgConfig,
                widthFactor = (widthFactor?.takeIf { it > 0f } ?: 0.75f),
                containerInsets = containerPadding,
                clickAction = clickAction
            )
        )
    }

    /**
     * Structural equality over all eleven fields, each compared with its own equals, so two
     * configs parsed from identical JSON compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconTextSnippetType2Config) return false

        if (icon != other.icon) return false
        if (title != other.title) return false
        if (tag != other.tag) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (bottomIcon != other.bottomIcon) return false
        if (clickAction != other.clickAction) return false
        if (container1Config != other.container1Config) return false
        if (container2Config != other.container2Config) return false
        if (mainContainerConfig != other.mainContainerConfig) return false
        if (widthFactor != other.widthFactor) return false

        return true
    }

    /**
     * Folds the same fields, in the same order as equals, with the usual multiply-by-31 scheme,
     * and a null field contributes 0. Objects that are equal under equals therefore always hash
     * alike; a field added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = icon?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (bottomIcon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (container1Config?.hashCode() ?: 0)
        result = 31 * result + (container2Config?.hashCode() ?: 0)
        result = 31 * result + (mainContainerConfig?.hashCode() ?: 0)
        result = 31 * result + (widthFactor?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field by its property name, including mainContainerConfig, which is read from
     * the "background" key.
     */
    override fun toString(): String {
        return "IconTextSnippetType2Config(icon=$icon, title=$title, tag=$tag, subtitle1=$subtitle1, subtitle2=$subtitle2, bottomIcon=$bottomIcon, clickAction=$clickAction, container1Config=$container1Config, container2Config=$container2Config, mainContainerConfig=$mainContainerConfig, widthFactor=$widthFactor)"
    }

    /**
     * Writes each field as a flag, 0 for null and 1 for present, followed by the value when
     * present. createFromParcel reads in exactly this order, so reordering or adding a field on
     * only one side shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            icon.writeToParcel(out, flags)
        }
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (tag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tag.writeToParcel(out, flags)
        }
        if (subtitle1 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtitle1.writeToParcel(out, flags)
        }
        if (subtitle2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtitle2.writeToParcel(out, flags)
        }
        if (bottomIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bottomIcon.writeToParcel(out, flags)
        }
        if (clickAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clickAction.writeToParcel(out, flags)
        }
        if (container1Config == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            container1Config.writeToParcel(out, flags)
        }
        if (container2Config == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            container2Config.writeToParcel(out, flags)
        }
        if (mainContainerConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mainContainerConfig.writeToParcel(out, flags)
        }
        // widthFactor is a primitive, so it is written directly as a float after its flag instead
        // of through a nested writeToParcel.
        if (widthFactor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(widthFactor)
        }
    }

    /**
     * Returns 0, meaning the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IconTextSnippetType2Config> {
            // For each field, reads the presence flag and then, only when the flag is nonzero, the
            // value, in the same order writeToParcel used. Icon and text parts are read through
            // kotlinx.parcelize's parcelableCreator lookup, and the others through their explicit
            // CREATOR objects.
            override fun createFromParcel(parcel: Parcel) = IconTextSnippetType2Config(
                icon = if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                title = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                tag = if (parcel.readInt() == 0) null else ZMTagConfig.CREATOR.createFromParcel(parcel),
                subtitle1 = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                subtitle2 = if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
                bottomIcon = if (parcel.readInt() == 0) null else parcelableCreator<IconConfig>().createFromParcel(parcel),
                clickAction = if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(parcel),
                container1Config = if (parcel.readInt() == 0) null else ContainerConfig.CREATOR.createFromParcel(parcel),
                container2Config = if (parcel.readInt() == 0) null else ContainerConfig.CREATOR.createFromParcel(parcel),
                mainContainerConfig = if (parcel.readInt() == 0) null else ContainerConfig.CREATOR.createFromParcel(parcel),
                widthFactor = if (parcel.readInt() == 0) null else parcel.readFloat()
            )
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires for array unparceling.
            override fun newArray(size: Int) = arrayOfNulls<IconTextSnippetType2Config>(size)
        }
    }
}
