/*
 * Shows a trailing info block with a title, suffix icon, subtitle and a darkened background image
 * over a colored, bordered background, filled from ZTrailingBlockData through setData. The layout
 * is inflated once in init and setData looks up its children on each call.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.data.ZTrailingBlockData

class ZTrailingBlock @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(ctx, attrs, defStyleAttr), DataBindable<ZTrailingBlockData> {

    companion object {
    }

    private lateinit var rootLayout: FrameLayout
    /**
     * Border thickness in pixels, read once per instance.
     */
    private val borderWidth = AtomicLibUtils.getDimensionOffset(R.dimen.dimen_point_five)

    init {
        View.inflate(context, R.layout.layout_trailing_block, this)
        rootLayout = findViewById(R.id.trailing_block_root)
    }

    /**
     * A null data object still runs every step, passing null values to the helpers and using the
     * transparent fallback background.
     */
    override fun setData(data: ZTrailingBlockData?) {
        val roundedImageCornerRadius = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_macro).toFloat()
        val bgColor = ViewUtils2.getColorFromData(context, data?.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent)
        // Only the first two and last two radius entries are non-zero, so just two corners are
        // rounded.
        rootLayout?.let { root ->
            ViewUtils2.setRoundedBackground(
                view = root,
                bgColor = bgColor,
                cornerRadii = floatArrayOf(
                    roundedImageCornerRadius,
                    roundedImageCornerRadius,
                    0f,
                    0f,
                    0f,
                    0f,
                    roundedImageCornerRadius,
                    roundedImageCornerRadius
                ),
                borderColor = ViewUtils2.getColorFromData(context, data?.borderColor) ?: bgColor,
                borderWidth = borderWidth,
            )
        }

        rootLayout?.let { root ->
            root.findViewById<ZTextView>(R.id.title)?.let { title ->
                ViewUtils2.setTextData(title, TextData3.create(33, data?.title, textColorRes = R.color.sushi_white))
            }
            data?.titleSuffixIcon?.let {
                // Mutates the caller's icon data so a missing color becomes white before it is
                // bound.
                if (it.color == null) it.color = ColorData("white", null)
            }
            root.findViewById<ZIconFontTextView>(R.id.title_suffix)?.let { ZTitleSuffix ->
                ViewUtils2.setIconData(ZTitleSuffix, data?.titleSuffixIcon)
            }

            root.findViewById<ZTextView>(R.id.subTitle1)?.let { subTitle ->
                ViewUtils2.setTextData(subTitle, TextData3.create(20, data?.subtitle1, textColorRes = R.color.sushi_white))
                // Applies 0.05 spacing when the subtitle gives none.
                subTitle.letterSpacing = data?.subtitle1?.letterSpacing ?: 0.05f
            }

            root.findViewById<ZRoundedImageView>(R.id.bg_image)?.let { bgImage ->
                ViewUtils2.setImageData(bgImage, data?.bgImage, null)
                // Tints the background image with a semi-transparent black so white text stays
                // readable.
                bgImage.setColorFilter(ContextCompat.getColor(bgImage.context, R.color.color_black_alpha_forty_four))
            }
        }
    }
}
