/*
 * Describes a list row that shows a Lottie animation, an image or both from URLs, with an optional
 * aspect ratio and a flag that decides whether bgConfigData is applied.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class LottieImageRvData(
        val lottieUrl: String? = null,
        val imageUrl: String? = null,
        val aspectRatio: Float? = null,
        val bgColor: String? = null,

        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        override var bgConfigData: BgConfigData = BgConfigData(),
        val applyBgFromConfig: Boolean = false
) : ListItem, LayoutConfigurable, BackgroundConfigurable {

    /**
     * A null lottieUrl yields the string "null", so all image-only items share one id.
     */
    override fun getItemId(): String = lottieUrl.toString()
}
