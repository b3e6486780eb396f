/*
 * Describes a text row with a title, subtitle, icon and call to action. It also carries layout and
 * background config, which are stored in holder objects. getStableId prefers the title, then the
 * subtitle, and falls back to the hash.
 */
package com.application.services.partner.ads.viewrenderers

import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class TextWithCtaRVData(
    @get:JvmName("getTitleTextValue") val titleText: String? = null,
    val titleTextColor: Int? = null,
    val subTitle: String? = null,
    val subTitleTextColor: Int?,
    val iconData: IconData? = null,
    val cta_text: String? = null,
    val ctaTextColor: Int? = null,
    val applyPaddingFromConfig: Boolean = false,
    val applyMarginFromConfig: Boolean = false,
    val applyBgFromConfig: Boolean = false,
    val deepLink: String? = null
) : ListItem, LayoutConfigurable, BackgroundConfigurable {

    val layoutConfigHolder = ConfigHolder()
    val bgConfigHolder = BgConfigHolder()

    /**
     * Both config properties are delegated, so every read and write goes through the holder's
     * getValue and setValue.
     */
    override var layoutConfigData: LayoutConfigData by layoutConfigHolder
    override var bgConfigData: BgConfigData by bgConfigHolder

    /** Whether the background comes from the config, under the name the row renderer reads. */
    val applyBackgroundFromConfig: Boolean
        get() = applyBgFromConfig

    /** The call-to-action text ("cta_text") under the name the row renderer reads. */
    val ctaText: String?
        get() = cta_text

    override fun getStableId(): String {
        // With a null title and subtitle "Boost", the id is "Boost". With both null, the id is the
        // data-class hash, which changes whenever any constructor field changes.
        return titleText ?: subTitle ?: hashCode().toString()
    }
}
