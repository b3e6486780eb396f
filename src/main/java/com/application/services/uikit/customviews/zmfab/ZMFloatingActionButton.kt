/*
 * Renders a FabData inside a MaterialCardView that hosts an inflated fab layout. Null data hides
 * the card. Otherwise the card is shown and takes its defaults from the background config, the
 * image and title are bound, and the layout root receives the size config.
 */
package com.application.services.uikit.customviews.zmfab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.application.services.partner.R
import com.application.services.uikit.databinding.ZmFabBinding
import com.application.services.uikit.utils.applyCardDefaults
import com.application.services.uikit.utils.applySizeConfig
import com.application.services.uikit.utils.bindImageView
import com.application.services.uikit.utils.bindTextView
import com.google.android.material.card.MaterialCardView

class ZMFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without attaching, then added in init, so the card holds it as its
     * child.
     */
    val binding: ZmFabBinding = ZmFabBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_zm_fab, this, false)
    )

    init {
        addView(binding.root)
    }

    fun setFabData(data: FabData?) {
        // GONE removes the fab from layout as well as from view; a later non-null call sets it
        // back to VISIBLE.
        data ?: kotlin.run {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        applyCardDefaults(data.bgConfigData)
        binding.leftImage?.bindImageView(data.leftImage)
        binding.text?.bindTextView(data.title)
        binding.root?.applySizeConfig(data.layoutConfigData)
    }
}
