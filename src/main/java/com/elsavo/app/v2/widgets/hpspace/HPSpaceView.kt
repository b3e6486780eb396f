/*
 * Renders a spacer row whose height and background come from an HPSpaceWidgetConfig, with an
 * optional divider drawn dashed or as a plain line. bind casts the config, sizes this layout to
 * full width, and then shows or hides dividerView according to separatorType. The child layout is
 * inflated into this view the first time bind touches binding.
 */
package com.elsavo.app.v2.widgets.hpspace

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.databinding.AdapterItemSpaceBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.zomato.ui.atomiclib.utils.resolveColor

class HPSpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle), HPWidgetView {

    /**
     * The layout is attached to this view on first access, and later binds reuse the same
     * children.
     */
    private val binding by lazy {
        AdapterItemSpaceBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    /**
     * This is the fallback color when the config has no color or resolveColor returns null.
     */
    private val transparentColor = ContextCompat.getColor(context, R.color.color_transparent)

    override fun bind(config: HPWidgetConfig) {
        val spaceConfig = config as HPSpaceWidgetConfig
        binding.apply {
            val backgroundColor = resolveColor(
                containerLayout.context,
                spaceConfig.color
            )?.toInt() ?: transparentColor
            val spaceHeight = spaceConfig.height
            // Only a positive height fixes the size. A null, zero or negative height wraps the
            // content, and this branch sets no background color.
            if (spaceHeight != null && spaceHeight > 0) {
                // The height is used directly as a pixel value, so a height of 16 gives a row 16px
                // tall.
                layoutParams = (LayoutParams(LayoutParams.MATCH_PARENT, spaceHeight))
                setBackgroundColor(backgroundColor)
            } else {
                layoutParams = (LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            dividerView.apply {
                // Only the exact strings "dashed" and "line" show the divider. Null and every
                // other value hide it.
                when (spaceConfig.separatorType) {
                    "dashed" -> {
                        background = ContextCompat.getDrawable(
                            context, R.drawable.shape_dashed_separator
                        )
                        visibility = true.toVisibility()
                    }
                    "line" -> {
                        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
                        background = ContextCompat.getDrawable(
                            context, R.drawable.shape_line_separator
                        )
                        visibility = true.toVisibility()
                    }
                    else -> {
                        visibility = false.toVisibility()
                    }
                }
            }
        }
    }

}
