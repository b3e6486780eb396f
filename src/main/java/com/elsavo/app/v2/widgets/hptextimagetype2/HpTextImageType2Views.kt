package com.elsavo.app.v2.widgets.hptextimagetype2

import androidx.appcompat.widget.LinearLayoutCompat
import com.elsavo.app.databinding.PlanSummaryBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.v2.utilities.toPxFloat
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.IconData

/*
 * What HpTextImageType2View calls on its binding and views, under the names it uses.
 */

/** The widget's card: the layout's root. */
val PlanSummaryBinding.mainContainer: LinearLayoutCompat
    get() = root as LinearLayoutCompat

/** [value] dp in px. */
fun toPxFloat(value: Float?): Float = value.toPxFloat()

/** The glyph of an icon font code point (empty for none). */
fun parseHexChar(iconUnicode: String?): String = iconUnicode.parseHexChar()

/** Binds [iconData] to [iconView]. */
fun bindIcon(iconView: StaticIconView?, iconData: IconData?) = StaticViewBinder.bindIcon(iconView, iconData)

/**
 * A tag or CTA text: [text] in [textColorHex] on [bgColorBackHex] with the given corner radii (px),
 * the image [iconLeftResId] before it; hidden when [isTagVisible] is false. [showShimmer] and
 * [alowBadgeInitVisbilityFlow] are not used by this view.
 */
@Suppress("UNUSED_PARAMETER")
fun HPIconTextView.bindText(
    text: CharSequence?,
    showShimmer: Boolean,
    bgColorBackHex: String? = null,
    textColorHex: String? = null,
    cornerRadiusTopLeft: Float? = null,
    cornerRadiusTopRight: Float? = null,
    cornerRadiusBottomLeft: Float? = null,
    cornerRadiusBottomRight: Float? = null,
    alowBadgeInitVisbilityFlow: Boolean = false,
    isTagVisible: Boolean? = null,
    iconLeftResId: String? = null,
) = setData(
    text = text,
    textColorHex = textColorHex,
    bgColor = bgColorBackHex,
    topLeftRadius = cornerRadiusTopLeft ?: 0f,
    topRightRadius = cornerRadiusTopRight ?: 0f,
    bottomRightRadius = cornerRadiusBottomRight ?: 0f,
    bottomLeftRadius = cornerRadiusBottomLeft ?: 0f,
    startIcon = iconLeftResId,
    isVisible = isTagVisible,
)
