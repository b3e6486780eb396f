/*
 * Holds a Gson-deserialized, parcelable snippet config and turns it into render data.
 * buildSnippetItems converts the optional left container and the action buttons into view models,
 * then wraps them with this snippet's own background and layout in exactly one
 * HorizontalTextButtonSnippetType1Data.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.viewrenderers.HorizontalTextButtonSnippetType1Data
import com.application.services.partner.utils.markdown.MarkdownParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HorizontalTextButtonSnippetType1Config(
    @SerializedName("left_container_view") @Expose
    private val leftContainerConfig: LeftContainerConfig? = null,
    @SerializedName("action_buttons") @Expose
    private val buttons: List<ZMButtonConfig?>? = null,
    @SerializedName("click_action") @Expose
    private val clickAction: ClickActionData? = null,
) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        layoutConfig: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ) = buildList {
        // If the config has no left container, leftContainer is null; any absent field inside it
        // stays null.
        val leftContainer = leftContainerConfig?.let {
            val title = it.title?.toTextData()
            val subtitle = it.subtitle?.toTextData()
            // mapNotNull drops null entries, so a list of [null, icon] gives one icon, while a
            // missing list stays null rather than becoming empty.
            val leftIcons = it.leftIcons?.mapNotNull { icon -> icon?.toIconData() }
            val rightIcons = it.rightIcons?.mapNotNull { icon -> icon?.toIconData() }
            HorizontalTextButtonSnippetType1Data.LeftContainerData(
                title,
                subtitle,
                leftIcons,
                rightIcons,
                it.clickAction,
                it.buildLayoutConfigData(),
                it.buildBgConfigV2(null)
            )
        }

        // Null buttons are skipped in the same way as null icons.
        val actionButtons = buttons?.mapNotNull {
            it?.toButtonData()
        }

        // The list always gets exactly one item, even when both leftContainer and actionButtons
        // are null.
        add(
            HorizontalTextButtonSnippetType1Data(
                leftContainer,
                actionButtons,
                buildBgConfigV2(null),
                buildLayoutConfigData()
            )
        )
    }

    /**
     * Extends BaseSnippetConfig, the same base as the outer config, so its layout and background
     * are built on the same base as the outer snippet's.
     */
    @Parcelize
    data class LeftContainerConfig(
        @SerializedName("title") @Expose
        val title: ZMTextConfig? = null,
        @SerializedName("subtitle") @Expose
        val subtitle: ZMTextConfig? = null,
        @SerializedName("left_icons") @Expose
        val leftIcons: List<IconConfig?>? = null,
        @SerializedName("right_icons") @Expose
        val rightIcons: List<IconConfig?>? = null,
        @SerializedName("click_action") @Expose
        val clickAction: ClickActionData? = null,
    ) : BaseSnippetConfig(), Parcelable
}
