/*
 * Shows a report-issues image card that switches between an image preview and an empty container,
 * depending on whether its config has a URL. The data binding is inflated lazily on first access
 * in init and added as the view's only child. bind then sets which of the two areas is visible,
 * loads the image through Glide with a placeholder, and attaches click listeners built from the
 * config. bind expects an HPReportIssuesImageWidgetConfig, and any other config type fails at the
 * cast.
 */
package com.elsavo.app.v2.widgets.hpreportissuesimage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.RoundedImageCardBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HPCheckoutDeliveryItemClickListener
import com.elsavo.app.v2.widgets.hpfilterrail.WidgetClickListener as FilterRailClickListener

class HPReportIssuesImageView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * The layout is inflated with attachToRoot false, so it is not attached until init calls
     * addView.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<RoundedImageCardBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_report_issues_image, this, false
        )
    }


    /**
     * Returning null means this widget supplies no key for saving scroll state.
     */
    override fun getScrollStateKey(): String? =
            null

    init {
        // The card fills the parent's width, and its height wraps the inflated content.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bind(config : HPWidgetConfig) {
        // Throws ClassCastException if the widget is bound to a different config type.
        val config = config as HPReportIssuesImageWidgetConfig
        binding.let {
            val url = config.url
            // The image is shown only when a URL is present
            val isImageViewSelected : Boolean = url.isNullOrEmpty().not()
            // A null flag counts as false, so the close icon stays hidden unless the flag is
            // explicitly true.
            val showCloseIcon = config.showCloseIcon == true
            // For example, a url of "" or null makes isNullOrEmpty true, so the else branch shows
            // the empty container instead of the image.
            if (isImageViewSelected) {
                it.contentLayout.visibility = View.VISIBLE
                it.container.visibility = View.GONE
                Glide.with(context).load(url)
                    .placeholder(R.drawable.renamedicon_ads_place_holder)
                    .into(it.roundedImageView)
                it.imageView.visibility = if (showCloseIcon) View.VISIBLE else View.GONE
                it.imageView.setOnClickListener(WidgetClickListener(config, 20))
                it.cardView.setOnClickListener(FilterRailClickListener(config, 8))
            }
            else {
                it.contentLayout.visibility = View.GONE
                it.container.visibility = View.VISIBLE
                it.container.setOnClickListener(HPCheckoutDeliveryItemClickListener(config, 13))
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
