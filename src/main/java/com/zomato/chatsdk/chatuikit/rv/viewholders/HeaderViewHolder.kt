/*
 * Binds a chat header view: title, subtitle, a row of tappable right icons, a user image, a title
 * tag shown either as an image or as a styled text tag, and a back button. It wraps the given view
 * directly instead of extending a RecyclerView holder. setData rebuilds the icon row on every call
 * and reports changes in that row's visibility to the provider's event tracker through
 * setRightIconsVisible. It repaints the rounded white background only when the top or bottom
 * radius differs from the data bound before, which is kept in currentData.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener
import com.zomato.android.zmediakit.photos.photos.view.ClickDispatchListener
import com.zomato.chatsdk.chatuikit.data.ChatHeaderType1Data
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable
import com.zomato.ui.lib.utils.setStrokedGradientBackground
import java.lang.ref.WeakReference

class HeaderViewHolder(val itemView: View, val interaction: HeaderInteraction? = null) {

    /**
     * Holds the last bound data, and only its topRadius and bottomRadius are compared to decide
     * whether setData must repaint the background.
     */
    var currentData: Measurable? = null
    val title: ZTextView = itemView.findViewById(R.id.title)
    val titleTag: ZTag = itemView.findViewById(R.id.title_tag)
    val titleImageTag: ZRoundedImageView = itemView.findViewById(R.id.title_image_tag)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val rightIcons: LinearLayout = itemView.findViewById(R.id.right_icons)
    val backButton: ZIconFontTextView = itemView.findViewById(R.id.back)
    val userImage: ZCircularImageView = itemView.findViewById(R.id.user_image)
    /**
     * Each right icon gets this padding on all four sides, fixed at mini spacing in init.
     */
    val iconPadding: Int

    interface HeaderInteraction {
        fun onItemClicked(item: Any?, viewReference: WeakReference<View>)

        fun onDismiss2()
    }

    companion object {}

    init {
        val chatUiKitAccessor = ChatUiKitAccessor
        iconPadding = chatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_mini)
        itemView.elevation = chatUiKitAccessor.getPixelOffset(R.dimen.elevation_regular).toFloat()
        // This primary background stays if the first bound data has neither radius, because the
        // radius check then compares null with null and returns before painting.
        itemView.setBackgroundColor(ViewUtils.getColorFromToken(itemView.context, ColorToken.COLOR_BACKGROUND_PRIMARY))
    }

    fun setData(data: ChatHeaderType1Data) {
        val titleData = ZTextData.create(24, data.title, textColorAttr = R.attr.color_text_default, textColorRes = R.color.sushi_black)
        ViewUtils.setTextData(title, titleData)
        val subtitleData = ZTextData.create(13, data.subtitle, textColorAttr = R.attr.color_text_tertiary, textColorRes = R.color.sushi_grey_600)
        ViewUtils.setTextData(subtitle, subtitleData)
        val iconContainer = rightIcons
        // Clearing first keeps icons from piling up when the holder is bound again. Each icon gets
        // its own view, the kit's color and a click listener carrying that icon's data.
        iconContainer.removeAllViews()
        val chatUiKitAccessor = ChatUiKitAccessor
        val root = itemView
        val icons = data.rightIcons
        if (icons != null) {
            for (actionableIcon in icons) {
                val context = root.context
                val iconView = ZIconFontTextView(context)
                ViewUtils.setIconData(iconView, actionableIcon.iconData, chatUiKitAccessor.getColor(root.context))
                val padding = iconPadding
                iconView.setPadding(padding, padding, padding, padding)
                iconView.setOnClickListener(ClickActionListener(16, this, actionableIcon))
                iconContainer.addView(iconView)
            }
        }
        // For example, icon codes "a" and null give "a, null". With no icon list at all, iconCodes
        // is null and toString() turns it into the string "null", which is still sent as the
        // tracked icons value.
        val iconCodes = icons?.map { it.iconData?.code }?.joinToString()
        val iconsText = iconCodes.toString()
        if (icons != null && icons.size > 0) {
            setRightIconsVisible(iconsText, true)
        } else {
            setRightIconsVisible(iconsText, false)
        }
        val userImageView = userImage
        val image = data.userImage
        ViewUtils.applyImageSize(userImageView, image, R.dimen.size_36, R.dimen.size_36)
        ViewUtils.setImageData(userImageView, image, null)
        val tag = data.tagData
        // An image tag hides the text tag. Otherwise, the image view is hidden and the text tag is
        // styled from the same tag data.
        if (tag?.image != null) {
            ViewUtils.setImageSizeWithRatio(titleImageTag, tag.image, 6.0f, R.dimen.sushi_spacing_extra)
            ViewUtils.setImageData(titleImageTag, tag.image, null)
            titleTag.visibility = View.GONE
        } else {
            titleTag.setTagData(tag, defaultTextColor = R.color.sushi_red_500, defaultBgColor = R.color.color_transparent)
            // A tag without its own border color, or no tag at all, gets a red_500 border.
            if (tag?.borderColor == null) titleTag.setBorderColor(ContextCompat.getColor(root.context, R.color.sushi_red_500))
            titleImageTag.visibility = View.GONE
            val cornerRadius = tag?.cornerRadius
            // The tag's corner radius is given in dp and converted to pixels, and without one the
            // corners stay square at 0.
            val radius = if (cornerRadius != null) ViewUtils.intDpToPx(cornerRadius).toFloat() else 0.0f
            val gradientColorData = tag?.gradientColorData
            if (tag != null && gradientColorData != null) {
                // All eight entries share one radius, since each of the four corners takes an x
                // and a y value.
                val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                val context = root.context
                val borderColor = ViewUtils.getColorFromData(context, tag.borderColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent)
                // The border is pico wide when the tag defines a border color and femto wide when
                // it falls back to transparent.
                val borderWidth = chatUiKitAccessor.getPixelOffset(
                    if (tag.borderColor != null) R.dimen.sushi_spacing_pico else R.dimen.sushi_spacing_femto
                )
                titleTag.setStrokedGradientBackground(gradientColorData, radii, borderColor, borderWidth)
            } else {
                titleTag.setBackgroundColorOrGradient(tag)
            }
        }
        backButton.setOnClickListener(ClickDispatchListener(this, 15))
        // Equal radii, including both null on the first bind, skip the repaint. currentData is
        // still updated, so the next call compares against this data.
        if (data.topRadius == currentData?.topRadius && data.bottomRadius == currentData?.bottomRadius) {
            currentData = data
            return
        }
        val topRadiusDp = data.topRadius
        val topRadius = if (topRadiusDp != null) ViewUtils.floatDpToPx(topRadiusDp) else 0.0f
        val bottomRadiusDp = data.bottomRadius
        val bottomRadius = if (bottomRadiusDp != null) ViewUtils.floatDpToPx(bottomRadiusDp) else 0.0f
        // The first four values round the top-left and top-right corners and the last four the
        // bottom-right and bottom-left. For example, a 12dp top with a null bottom gives a card
        // rounded only at the top.
        val radii = floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
        val context = root.context
        ViewUtils.setBackgroundWithCornerRadii(root, ContextCompat.getColor(context, R.color.sushi_white), radii)
        currentData = data
    }

    /**
     * The event is tracked only when the requested state differs from the current one, with
     * INVISIBLE counting as not visible, so rebinding with the same icons sends nothing. The
     * visibility is set either way.
     */
    fun setRightIconsVisible(icons: String, visible: Boolean) {
        val iconContainer = rightIcons
        if (visible != (iconContainer.visibility == View.VISIBLE)) {
            val eventName = if (visible) "HEADER_RIGHT_ICON_VISIBLE" else "HEADER_RIGHT_ICON_GONE"
            ChatUiKitAccessor.getProvider().trackEvent(hashMapOf("icons" to icons), eventName)
        }
        iconContainer.visibility = if (!visible) View.GONE else View.VISIBLE
    }
}
