package com.application.services.uikit.snippet

import com.application.services.uikit.decorator.LayoutSectionProvider
import android.view.ViewGroup
import android.widget.ImageView
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.ClickActionProvider
import com.application.services.uikit.utils.ConfigHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.ImageDrawableData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.PayloadHolder
import com.application.services.uikit.utils.recyclerview.helper.SpanConfig

/**
 * Represents data for an image snippet.
 *
 * @param imageUrl The URL of the image to be displayed.
 * @param imageWidth The width of the image view.
 * @param imageHeight The height of the image view.
 * @param dimensionRatio The ratio of the image.
 * @param scaleType The type of scaling applied to the image.
 * @param deeplink The deep link associated with the image.
 * @param bottomTextData The text data to be displayed below the image.
 * @param cornerRadius The corner radius of the image.
 * @param extraData Extra data associated with the image snippet.
 * @param rootLayoutParams The layout Params apply on root layout.
 * @param elevation The elevation of the card layout containing the image.
 * @param cardLayoutConfigData params to configure card layout.
 * @param drawableData The drawable data for the image.
 * @param alignBottomTextToStart Whether to align the bottom text to the start of the image or not.
 * @param topRightIconData The icon data to be displayed at the top right corner of the image.
 * @param centreIconData The icon data to be displayed at the centre of the image.
 * @param layoutSectionCount The number of sections in the layout.
 * @param id The ID of the image snippet.
 * @param sendEvent The function to be invoked when an impression is tracked.
 * @param clickAction The [ClickAction] attached with this snippet.
 * @param bgConfigData Background configuration data
 * @param imageLayoutConfigData params to configure image layout.
 * @param showProgressBar Flag to indicate whether to show progress bar or not.
 */
data class ImageSnippetData(
    val imageUrl: String? = null,
    val imageWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val imageHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val dimensionRatio: String? = null,
    var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    val deeplink: String? = null,
    val bottomTextData: TextData? = null,
    var cornerRadius: Float =
        AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
    val extraData: Any? = null,
    val rootLayoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(-1, -2),
    val elevation: Float =
        AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto),
    val cardLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    val drawableData: ImageDrawableData? = null,
    val alignBottomTextToStart: Boolean = false,
    val topRightIconData: IconData? = null,
    val centreIconData: IconData? = null,
    override val layoutSectionCount: Int? = 1,
    val id: String? = null,
    val sendEvent: () -> Any = {},
    override val clickAction: ClickAction? = null,
    override var bgConfigData: BgConfigData = BgConfigData(
        cornerRadius = R.dimen.sushi_spacing_femto,
        elevation = R.dimen.sushi_spacing_femto,
    ),
    var imageLayoutConfigData: LayoutConfigData? = null,
    val showProgressBar: Boolean = false,
) : ListItem, LayoutConfigurable by ConfigHolder(), SpanConfig, LayoutSectionProvider, HasPairs by PayloadHolder(), TrackableItem,
    ClickActionProvider, BackgroundConfigurable {

    /**
     * A banner of the menu score screen: its layout config, its ui type ([type]), its corners, the
     * data its tap hands back ([clickData]) and its impression event.
     */
    constructor(
        imageUrl: String?,
        imageWidth: Int,
        imageHeight: Int,
        layoutConfig: LayoutConfigData,
        uiTypeDb: String?,
        corners: Float,
        bgModel: Any?,
        sendImpressionEvent: () -> Any
    ) : this(
        imageUrl = imageUrl, imageWidth = imageWidth, imageHeight = imageHeight, cornerRadius = corners,
        extraData = bgModel, sendEvent = sendImpressionEvent
    ) {
        layoutConfigData = layoutConfig
        type = uiTypeDb
    }

    /**
     * A photo tile of the item photo rows: [textData] below the image, [imageRadius] its corners,
     * [data] what a tap hands back and [layoutConfig] the card's layout config. [radiusBottom] is
     * accepted for the callers' form.
     */
    constructor(
        imageUrl: String?,
        imageWidth: Int,
        imageHeight: Int,
        dimensionRatio: String?,
        scaleType: ImageView.ScaleType,
        textData: TextData?,
        imageRadius: Float,
        data: Any?,
        radiusBottom: Float,
        layoutConfig: LayoutConfigData,
        topRightIconData: IconData?,
        id: String?,
    ) : this(
        imageUrl = imageUrl, imageWidth = imageWidth, imageHeight = imageHeight, dimensionRatio = dimensionRatio,
        scaleType = scaleType, bottomTextData = textData, cornerRadius = imageRadius, extraData = data,
        cardLayoutConfigData = layoutConfig, topRightIconData = topRightIconData, id = id
    )

    /** The media a photo tile shows (its extra data). */
    val media: Any?
        get() = extraData

    /** Sets this snippet's own layout config (the spacing around it). */
    fun setLayoutConfig(config: LayoutConfigData) {
        layoutConfigData = config
    }

    /** The banner's ui type as the server names it ("1" = booster pack banner); null for plain images. */
    var type: String? = null

    /** What a tap hands back to the screen: the extra data. */
    val clickData: Any?
        get() = extraData

    /*
     * The image renderer's (ImageVR) names: the root's layout params, the image's size, the text at
     * its bottom right and whether it sits at the right, the loader flag, the card's background
     * and the id the top icon payloads match.
     */
    val layoutParams: ViewGroup.LayoutParams
        get() = rootLayoutParams
    val width: Int
        get() = imageWidth
    val height: Int
        get() = imageHeight
    val bottomRightText: TextData?
        get() = bottomTextData
    val rightAligned: Boolean
        get() = !alignBottomTextToStart
    val useLoader: Boolean
        get() = showProgressBar
    val backgroundConfig: BgConfigData
        get() = bgConfigData
    val imageId: String?
        get() = id

    /** The text shown below the image, as the tap events report it. */
    val title: String?
        get() = bottomTextData?.text?.toString()

    /**
     * A booster pack banner's flag: the first of the (subscribed, banner) pair it carries as extra
     * data; null for other images.
     */
    val flag: Boolean?
        get() = (extraData as? Pair<*, *>)?.first as? Boolean

    /** The banner's subtitle, as its tap event reports it (the customer issues banners). */
    var subtitle: String? = null

    /** The image's URL, as the banner tap event reports it. */
    val url: String?
        get() = imageUrl

    /** The name a banner's tap event reports: its title. */
    val analyticsLabel: String?
        get() = title

    // Kept outside the constructor, so it is excluded from equals, hashCode and copy; a copied
    // item starts untracked again and will fire sendEvent once more.
    private var impressionTracked = false // Do not use directly, manage via trackImpression.
    // The position is ignored; the flag is set before sendEvent runs, so an exception thrown by
    // sendEvent still leaves the item marked as tracked.
    override fun trackImpression(position: Int) {
        impressionTracked = true
        sendEvent()
    }

    // Returns true until the first trackImpression call and false afterwards, which limits
    // sendEvent to once per instance when callers check this first.
    override fun shouldTrack(): Boolean = !impressionTracked

    // Without an id, items sharing the same imageUrl get equal keys; with neither, the hash of all
    // constructor fields is used, so mutating scaleType, cornerRadius, bgConfigData or
    // imageLayoutConfigData changes the key.
    override fun getUniqueId(): String = id ?: imageUrl ?: hashCode().toString()

    /** Items share a row by the section count. */
    override fun getSpanCount(): Int? = layoutSectionCount

    // Left empty so extension functions can be declared on ImageSnippetData.Companion.
    companion object
}
