/*
 * Shows one optional image and one optional icon for an image-widget config, inflating its layout
 * on first bind. bind casts the config, then sets the image's visibility, size, gravity, margins
 * and corner radius, binds the icon, and attaches click listeners to both. A view can be bound
 * more than once, so visibility, margins and listeners are set on every bind rather than left from
 * earlier state.
 */
package com.elsavo.app.v2.widgets.hpimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.StaticIconImageBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.toGravity
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HpImageWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {
    /**
     * Full parent width, height from content, so the row is as tall as its image and icon.
     */
    init {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Inflates and attaches the layout to this view on first access, which is the first bind call.
     */
    private val binding by lazy {
        StaticIconImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun bind(config: HPWidgetConfig) {
        // A config of any other type throws ClassCastException here.
        val hrImageData = config as HpImageWidgetConfig
        val binding = binding
        binding.image.apply {
            val image = hrImageData.imageData
            if (image?.image != null) {
                visibility = true.toVisibility()
                binding.image.loadImage(image.image)
                val imageUrl = image.image
                // The size is overridden only when both width and height are given, each converted
                // from dp to pixels. Otherwise the image keeps whatever layout params it already
                // has, including ones set by an earlier bind.
                if (imageUrl?.width != null && imageUrl.height != null) {
                    val params = FrameLayout.LayoutParams(
                        imageUrl.width?.dpToPx() ?: AtomicLibUtils.getDimensionPixelOffset(R.dimen.size_48),
                        imageUrl.height?.dpToPx() ?: AtomicLibUtils.getDimensionPixelOffset(R.dimen.size_48)
                    )
                    // Gravity comes from the image's alignment value.
                    params.gravity = ViewUtils2.getGravityFromAlignment(image.alignment)
                    this.layoutParams = params

                }
            } else {
                visibility = false.toVisibility()
            }
            // Margins are applied even when the image is hidden. Without a margin config the
            // default is 16 dp left and right and 0 dp top and bottom.
            if (image?.marginConfig != null) {
                setMargins(
                    image!!.marginConfig!!.marginLeft.dpIntToPxInt(),
                    image.marginConfig!!.marginTop.dpIntToPxInt(),
                    image.marginConfig!!.marginRight.dpIntToPxInt(),
                    image.marginConfig!!.marginBottom.dpIntToPxInt()
                )
            } else {
                setMargins(16.dpIntToPxInt(), 0.dpIntToPxInt(), 16.dpIntToPxInt(), 0.dpIntToPxInt())
            }

            // A null radius is passed straight to dpFloatToPx, so that helper decides the result
            // for a missing radius.
            this.setCornerRadius(image?.radius.dpFloatToPx())
        }
        binding.icon.apply {
            val iconData = hrImageData.imageData?.iconData
            if (iconData != null) {
                visibility = true.toVisibility()
                StaticViewBinder.bindIcon(binding.icon, iconData)
            } else {
                visibility = false.toVisibility()
            }
            // Set on every bind, even when the icon is hidden, so a reused view always points at
            // the current config.
            setOnClickListener(HPCheckoutDeliveryItemClickListener(hrImageData, 10))
        }

        // The listener gets both the whole config and its image data, which may be null.
        binding.image.setOnClickListener(SwitchClickListener(1, hrImageData, hrImageData.imageData))
    }

    override fun getScrollStateKey(): String? {
        return null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
