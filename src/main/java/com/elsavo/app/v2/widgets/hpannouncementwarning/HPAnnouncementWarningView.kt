/*
 * Renders the warning announcement widget with the shared announcement layout, which is inflated
 * and attached when the view is built. bind casts the config to the warning type. When the config
 * is enabled it shows only the shimmer placeholder, and otherwise it shows the content container.
 * Only the config's text is passed on, with no header or icon and a fixed background colour.
 */
package com.elsavo.app.v2.widgets.hpannouncementwarning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.AnnouncementBinding
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

class HPAnnouncementWarningView @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HPWidgetView  {

    /**
     * The layout is inflated unattached and added in init, which forces inflation as soon as the
     * view is constructed.
     */
    private val binding by lazy {
        AnnouncementBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.addView(binding.root)
    }

    override fun bind(config: HPWidgetConfig) {
        val announcementConfig = config as HPAnnouncementWarningWidgetConfig

        if(announcementConfig.enabled){
            binding.shimmerView.visibility = View.VISIBLE
            binding.containerLayout.visibility = View.GONE
        }else{
            binding.shimmerView.visibility = View.GONE
            binding.containerLayout.visibility = View.VISIBLE
            val text = announcementConfig.text
            // With null text the container is still shown but announcementView is not updated, so
            // it keeps whatever it held before.
            if(text !=null){

                val action = HPAnnouncementWarningCloseAction(announcementConfig)
                binding.announcementView.setAnnouncement(
                    null,
                    text,
                    null,
                    "#E2F6E0",
                    action
                )
            }
        }

    }

    override fun getScrollStateKey(): String?  = null
}
