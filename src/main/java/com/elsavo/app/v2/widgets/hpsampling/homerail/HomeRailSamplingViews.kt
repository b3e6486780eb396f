package com.elsavo.app.v2.widgets.hpsampling.homerail

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.databinding.LoaderBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.google.android.material.progressindicator.CircularProgressIndicator

/*
 * The home sampling rail's views (adapter_item_hp_home_rail_sampling, bound as LoaderBinding by
 * ProductsProgressBinding): the root, the offer's media, its progress, the products and the
 * success animation.
 */

val LoaderBinding.containerCl: ConstraintLayout get() = container
val LoaderBinding.mediaHpmv: HPMediaView get() = mediaView
val LoaderBinding.progressCl: CircularProgressIndicator get() = progress
val LoaderBinding.productsRv: RecyclerView get() = list
val LoaderBinding.successLottieHpmv: HPMediaView get() = footerMedia

/** The CTA's icon (its image URL). */
val CTA.icon: String? get() = imageURL

/** Shows a heading CTA on the rail: text, colours and icon, tappable when [clickable]. */
fun HPIconTextView.setupView(
    text: CharSequence?,
    textColor: String?,
    icon: String?,
    bgColor: String?,
    borderColor: String?,
    clickable: Boolean,
    visible: Boolean
) {
    setData(
        text = text,
        textColor = textColor,
        iconUrl = icon,
        bgColor = bgColor,
        borderColor = borderColor,
        isVisible = visible
    )
    isClickable = clickable
}

/** The rail's background: the offer page's gradient [colorList] drawn along [orientation]. */
fun android.view.View.setGradientBackground(
    colorList: List<String>?,
    orientation: android.graphics.drawable.GradientDrawable.Orientation
) = setGradientBackground(gradientColors = colorList, gradientOrientation = orientation)
