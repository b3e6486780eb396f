/*
 * Shows one carousel banner: a Glide-loaded image plus a styled title and subtitle, all read from
 * the banner in an HPCarousalBannerWidgetConfig. The layout is inflated and attached once, at
 * construction, so bind can run again on the same view for another config.
 */
package com.elsavo.app.v2.widgets.hpcarousalbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.AdapterItemHpCarousalBannerBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.elsavo.app.v2.widgets.hpadbanner.WidgetClickListener

class HPCarousalBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle), HPWidgetView {

  /**
   * Inflated with attachToParent false because init adds the root itself, so it sits in the view
   * tree once.
   */
  private val binding by lazy { AdapterItemHpCarousalBannerBinding.inflate(LayoutInflater.from(context), this, false) }

  init {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
    addView(binding.root)
  }

  override fun getScrollStateKey(): String? = null

  override fun bind(config: HPWidgetConfig) {
    // Any other config type fails here with a ClassCastException.
    config as HPCarousalBannerWidgetConfig

    Glide.with(context).load(config?.banner?.imageURL).into(binding.image)
    // A null or blank URL, such as "  ", gives false and so drives the image's visibility.
    val haveData = config?.banner?.imageURL.isNullOrBlank().not()
    binding.image.visibility = haveData.toVisibility()
    binding.image.setOnClickListener { v->
      WidgetClickListener(config, 3).onClick(v)
    }
    ViewUtils.setTextData(
      binding.title,
      StyledTextData.create(46, config?.banner?.headingV2)
    )

    ViewUtils.setTextData(
      binding.subtitle,
      StyledTextData.create(12, config?.banner?.subHeadingV2)
    )
  }
}
