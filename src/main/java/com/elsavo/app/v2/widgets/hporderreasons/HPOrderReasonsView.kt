/*
 * Shows a header, an optional subheader and a wrapping list of reason widgets fed through one
 * HPWidgetAdapter. The view fills its parent's width and wraps its height. bind fills the texts,
 * attaches the flexbox layout manager and adapter, submits the reason configs and, when the config
 * asks for it, shakes the root once before clearing that request.
 */
package com.elsavo.app.v2.widgets.hporderreasons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.elsavo.app.databinding.TextListBinding
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView

internal class HPOrderReasonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), HPWidgetView {

    private val bindingLazy = lazy {
        DataBindingUtil.inflate<TextListBinding>(
            LayoutInflater.from(context),
            R.layout.adapter_item_hp_delivery_reasons,
            this, false
        )
    }

    private val binding
        get() = bindingLazy.value

    private val cartChangeAnimLazy = lazy {
        AnimationUtils.loadAnimation(context, R.anim.shake)
    }

    private val cartChangeAnim: Animation get() = cartChangeAnimLazy.value

    private val layoutManagerLazy = lazy {
        return@lazy FlexboxLayoutManager(context)
    }

    private val deliveryReasonLayoutManager get() = layoutManagerLazy.value

    val adapter = HPWidgetAdapter()

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        addView(binding.rootLayout)
    }

    override fun bind(config: HPWidgetConfig) {
        // Other config types throw ClassCastException.
        config as HPOrderReasonsWidgetConfig

        with(binding) {
            subtitleView.text = config.headerText

            val subheaderText = config.subHeaderText

            // A null or blank subheader hides the view with GONE, so it takes no space.
            if (subheaderText.isNullOrBlank()) {
                titleView.visibility = GONE
            } else {
                titleView.apply {
                    text = subheaderText
                    visibility = VISIBLE
                }
            }

            itemsList.apply {
                // Each view owns its layout manager, which a RecyclerView cannot share with
                // another.
                layoutManager = deliveryReasonLayoutManager
                adapter = this@HPOrderReasonsView.adapter
                // Zero change duration makes updated items redraw at once instead of cross-fading.
                itemAnimator?.changeDuration = 0L
            }

            adapter.submitList(config.orderReasonConfigs)
            // animate is nullable, so null counts as false.
            if(config.animate == true){
                val animation = AnimationUtils.loadAnimation(context,R.anim.shake)
                binding.rootLayout.startAnimation(animation)
            }
            // Clearing the flag on the config itself keeps later binds of the same config from
            // shaking again.
            config.animate = false
        }
    }

    override fun getScrollStateKey(): String? = null
}
