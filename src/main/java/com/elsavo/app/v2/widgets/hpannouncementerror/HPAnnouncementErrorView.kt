/*
 * Renders the error announcement widget. The constructor inflates the shared announcement layout
 * and attaches it, and bind then casts the incoming config to the error config type. An enabled
 * config shows only the shimmer placeholder. Otherwise the content container is shown and filled
 * with the config's header, message, icon and colour, plus a close action that reports back
 * through the config.
 */
package com.elsavo.app.v2.widgets.hpannouncementerror

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AnnouncementBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPAnnouncementErrorView @JvmOverloads constructor(context: Context, attrs: android.util.AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView  {

    /**
     * The layout is inflated without attaching so that init can add it itself, and because init
     * touches it first, inflation happens when the view is built.
     */
    private val binding by lazy {
        AnnouncementBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val announcementConfig = config as HPAnnouncementErrorWidgetConfig

        if(config.enabled){
            binding.shimmerView.visibility = View.VISIBLE
            binding.containerLayout.visibility = View.GONE
        }else{
            binding.shimmerView.visibility = View.GONE
            binding.containerLayout.visibility = View.VISIBLE
            binding.announcementView.setAnnouncement(
                announcementConfig.headerText,
                announcementConfig.messageText,
                announcementConfig.iconURL,
                announcementConfig.bgColor.let {
                    // A null or blank bgColor falls back to this fixed colour.
                    if (it.isNullOrBlank()) "#FFDBE0"
                    else it
                },
                HPAnnouncementErrorCloseAction(announcementConfig)
            )
        }

    }

    override fun getScrollStateKey(): String?  = null
}
