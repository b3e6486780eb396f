/*
 * Renders an image-upload widget: bind() casts the config to HpImageUploadWidgetConfig and pushes
 * its upload data into the inflated binding. The thumbnail, the two texts and four optional CTAs
 * each drive one binding view. Each CTA's view is shown according to whether that CTA is present,
 * and it gets a click listener that receives the config and the CTA. Two containers take fill,
 * border and corner radius from the nested and the top-level data. The layout is inflated lazily,
 * so it is attached to this view on the first bind.
 */
package com.elsavo.app.v2.widgets.hpimageupload

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.databinding.HpImageUploadWidgetBinding
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.elsavo.app.v2.utilities.nullIfBlankSafe
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.HPWidgetView
import com.elsavo.app.v2.widgets.hpcartitemerror.ClickActionListener
import com.elsavo.app.v2.widgets.hpcartofferwidget.WidgetClickListener
import com.elsavo.app.v2.widgets.hpcreditheader.WidgetClickDispatcher
import com.elsavo.app.v2.widgets.hpcreditnotransactions.SwitchClickListener
import com.zomato.ui.atomiclib.data.text.StyledTextData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewBackground
import com.zomato.ui.atomiclib.utils.toIntPixels
import com.zomato.ui.atomiclib.utils.toPixels

class HpImageUploadWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), HPWidgetView {

    /**
     * Inflating attaches the layout as children of this LinearLayoutCompat; because the property
     * is lazy, that happens the first time bind() touches binding.
     */
    private val binding by lazy {
        HpImageUploadWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Stroke colour used when a border colour is missing or does not resolve.
     */
    private val transparentColor = ContextCompat.getColor(context, R.color.color_transparent)

    init {
        // Fills the parent's width and wraps the content's height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type makes this cast throw ClassCastException.
        val data = (config as HpImageUploadWidgetConfig)
        binding.apply {

            h.setImageData(data.uploadImageData?.thumbnail)

            data.uploadImageData?.let { uploadImage ->
                uploadImage.thumbnail?.let { img ->
                    if (img.width != null && img.height != null) {
                        val width = img.width?.toPixels() ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_40)
                        val height = img.height?.toPixels() ?: AtomicLibUtils.getDimensionOffset(R.dimen.size_40)

                        // Example: a width of 40 and a height of 40 give a centered view of
                        // 40.toPixels() on each side, with 8 dp, converted to pixels, as the
                        // margin on every side.
                        val params = LinearLayoutCompat.LayoutParams(width, height).apply {
                            this.gravity = Gravity.CENTER // This sets the gravity
                            setMargins(8.dpIntToPxInt(),8.dpIntToPxInt(),8.dpIntToPxInt() ,8.dpIntToPxInt() )
                        }
                        binding.h.layoutParams = params

                    }
                }
            }
            // 13 is the text style type
            f.setTextData(StyledTextData.create(13, data.uploadImageData?.text))

            val primaryCTA = data.uploadImageData?.uploadImageCTA
            // y's visibility follows whether the CTA is present, yet the click listener below is
            // attached either way and receives null when there is no CTA.
            y.setVisibility( (primaryCTA != null).toVisibility())
            primaryCTA?.let {
                y.text = it.text
                // Null or blank colours fall back to fixed hex values; a non-blank string that is
                // not a valid colour makes Color.parseColor throw IllegalArgumentException.
                y.setTextColor( Color.parseColor(it.textColor.nullIfBlankSafe() ?: "#FFFFFF" ))
                y.setBackgroundColor(Color.parseColor(it.bgColor.nullIfBlankSafe() ?: "#EF4F5F"))
            }
            y.setOnClickListener(
                WidgetClickDispatcher(
                    2,
                    data,
                    primaryCTA
                )
            )

            val fullScreenCTA = data.uploadImageData?.fullScreenCTA
            d.setVisibility( (fullScreenCTA != null).toVisibility())
            fullScreenCTA?.let {
                // Glide loads the CTA's image URL into d asynchronously.
                Glide.with(context).load(it.imageURL).into(d)
            }
            d.setOnClickListener(
                ClickActionListener(
                    3,
                    data,
                    fullScreenCTA
                )
            )

            // The delete and download CTAs follow the same pattern: visibility by presence, image
            // loaded by Glide, and a listener attached even when the CTA is null.
            val deleteCTA = data.uploadImageData?.deleteImageCTA
            b.setVisibility( (deleteCTA != null).toVisibility())
            deleteCTA?.let {
                Glide.with(context).load(it.imageURL).into(b)
            }
            b.setOnClickListener(
                SwitchClickListener(
                    2,
                    data,
                    deleteCTA
                )
            )

            val downloadCTA = data.uploadImageData?.downloadCTA
            c.setVisibility( (downloadCTA != null).toVisibility())
            downloadCTA?.let {
                Glide.with(context).load(it.imageURL).into(c)
            }
            c.setOnClickListener(
                WidgetClickListener(
                    3,
                    data,
                    downloadCTA
                )
            )

            val imageUpload = data.uploadImageData?.backgroundContainer
            // a is shown only when backgroundContainer exists, while e and g are still styled
            // below, falling back to defaults when it is null.
            a.setVisibility((imageUpload != null).toVisibility())

            e.setTextData(StyledTextData.create(13, data.uploadImageData?.backgroundContainer?.text))

            // A missing colour falls back to a white fill and a transparent stroke, and a missing
            // border width falls back to the dimen_0 size, so g always gets a usable background.
            g.setViewBackground(
                bgColor = context.resolveColor(imageUpload?.bgColor) ?: ContextCompat.getColor(context, R.color.white),
                cornerRadius = imageUpload?.borderData?.cornerRadius.dpFloatToPx(),
                strokeColor = g.context.resolveColor(imageUpload?.borderData?.borderColor) ?: transparentColor,
                strokeWidth = imageUpload?.borderData?.borderWidth?.toIntPixels() ?: g.resources.getDimensionPixelSize(R.dimen.dimen_0),
                backgroundImage = null
            )

            // x uses the same fallbacks but reads its colour and border from the top-level upload
            // data instead of backgroundContainer.
            x.setViewBackground(
                bgColor = context.resolveColor(data.uploadImageData?.bgColor) ?: ContextCompat.getColor(context, R.color.white),
                cornerRadius = data.uploadImageData?.borderData?.cornerRadius.dpFloatToPx(),
                strokeColor = x.context.resolveColor(data.uploadImageData?.borderData?.borderColor) ?: transparentColor,
                strokeWidth = data.uploadImageData?.borderData?.borderWidth?.toIntPixels() ?: g.resources.getDimensionPixelSize(R.dimen.dimen_0),
                backgroundImage = null
            )

        }
    }

    override fun getScrollStateKey() = null
    companion object {
        const val DEFAULT_VALUE = 0 as Int
    }
}
