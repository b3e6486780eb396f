/*
 * Holds the parcelable settings for the rewards widget: heading texts, image URLs, CTAs, bottom
 * meta, a nested list of tile configs and the tile position to scroll to. The type name and view
 * type come straight from the type and typeInt fields. copy builds a new instance field by field.
 */
package com.elsavo.app.v2.widgets.hprewards

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.copyString
import com.elsavo.app.v2.beans.BottomMeta
import com.elsavo.app.v2.beans.Label
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPRewardsWidgetConfig(
    val heading: String? = null,
    val subHeading: String? = null,
    val wallet: Label? = null,
    val cta: CTA? = null,
    val visibleRewardTilePos: Int? = null,
    val topBgImageUrl: String? = null,
    val bottomBgImageUrl: String? = null,
    val image: String? = null,
    val tileList: List<HPWidgetConfig>? = null,
    val bottomMeta: BottomMeta? = null,
    val bgImage: String? = null,
    val bgCta: CTA? = null,
    val type: String = "hp_rewards_widget",
    val typeInt: Int = 71
) : HPWidgetConfig() {

    /**
     * Both values are plain constructor fields, so a config built with another type or typeInt
     * reports those values instead of the defaults.
     */
    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt
    // Deep copy of the widget; type and typeInt take their defaults
    override fun copy(): HPWidgetConfig {
        // Strings go through copyString, nested beans through their own copy and tiles through
        // extractWidgetConfigs. Null fields stay null. The original is then passed to copyFrom on
        // the new instance.
        return HPRewardsWidgetConfig(
            heading = heading.copyString(),
            subHeading = subHeading.copyString(),
            wallet = wallet?.let { it.copy() },
            cta = cta?.let { it.copy() },
            visibleRewardTilePos = visibleRewardTilePos,
            topBgImageUrl = topBgImageUrl.copyString(),
            bottomBgImageUrl = bottomBgImageUrl.copyString(),
            image = image.copyString(),
            tileList = tileList?.extractWidgetConfigs(),
            bottomMeta = bottomMeta?.let { it.copy() },
            bgImage = bgImage.copyString(),
            bgCta = bgCta?.let { it.copy() },
        ).apply { this.copyFrom(this@HPRewardsWidgetConfig) }
    }
}
