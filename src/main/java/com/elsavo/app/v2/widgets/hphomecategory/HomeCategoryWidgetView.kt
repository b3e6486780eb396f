/*
 * Shows a home-category config as one tappable tile: the category name in a fixed font, an icon
 * loaded through Glide, and a click listener built from the config. The layout is declared lazy
 * but is inflated during init, when its root is added and this view gets full-width, wrap-content
 * params. bind can run many times on the same view, and each call resets the text, font, image,
 * corner radius and listener.
 */
package com.elsavo.app.v2.widgets.hphomecategory

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpFilterCategoryBinding
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener

class HomeCategoryWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), HPWidgetView {

    /**
     * attachToRoot is false, so the inflated root appears only because init adds it with addView.
     */
    private val binding by lazy { AdapterItemHpFilterCategoryBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getScrollStateKey(): String? = null

    override fun bind(config: HPWidgetConfig) {
        // Any config of another class makes this cast throw a ClassCastException.
        config as HPHomeCategoryWidgetConfig
        binding.textHitv.setState(text = config.category?.name, textColor = R.color.text_color_type2)
        val tf: Typeface? = ResourcesCompat.getFont(context, R.font.ginger_regular)
        binding.textHitv.typeface = tf
        val iconPath = config.category?.iconPath.nullIfBlank()
        // Only remote icons are loaded; a missing icon falls back to the placeholder
        binding.imageView.also {
            if (iconPath != null) {
                // A non-blank path that is not an http or https URL loads nothing, and the image
                // falls back to the placeholder.
                if (iconPath.startsWith("http")) {
                    Glide.with(context).load(iconPath)
                        .placeholder(R.drawable.ic_category_placeholder)
                        .into(it)
                } else {
                    // Clearing cancels an earlier Glide request on this reused ImageView, so a
                    // load that finishes late cannot replace the placeholder.
                    Glide.with(context).clear(it)
                    it.setImageResource(R.drawable.ic_category_placeholder)
                }
            } else it.setImageResource(R.drawable.ic_category_placeholder)

        }.setEnabled(false)

        binding.imageView.cornerRadius = 16f.dpFloatToPx()

        // Each bind replaces any listener set by an earlier bind.
        setOnClickListener(WidgetClickListener(config, 2))
    }
}
