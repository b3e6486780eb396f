/*
 * Describes one image card with a title for a list: the image source and size, scale type, corner
 * radius, elevation, and separate layout configs for the root and the card.
 */
package com.application.services.partner.menu.home.ui.renderer

import android.view.ViewGroup
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.PayloadHolder

/**
 * Layout config and payload pairs are delegated to a new ConfigHolder and PayloadHolder for each
 * instance. The cornerRadius and elevation defaults read a dimension through AppContextHolder, so
 * that context must be ready whenever an instance is built with those defaults.
 */
data class ImageSnippetWithOverlayRightTextData(
    val imageUrl: String? = null,
    val title: TextData? = null,
    val imageWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val imageHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val dimensionRatio: String? = null,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    val deeplink: String? = null,
    val cornerRadius: Float = AppContextHolder.getContext().resources.getDimension(R.dimen.sushi_spacing_femto),
    val extraData: Any? = null,
    val rootLayoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ),
    val elevation: Float = AppContextHolder.getContext().resources.getDimension(R.dimen.sushi_spacing_femto),
    val cardLayoutConfigData: LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable by ConfigHolder(), HasPairs by PayloadHolder() {
    /**
     * The image URL is the id when present. Without a URL it falls back to the data-class hash of
     * all constructor properties, including extraData and rootLayoutParams, so two URL-less items
     * get the same id only when those properties hash alike.
     */
    override fun getItemId(): String = imageUrl ?: hashCode().toString()
}
