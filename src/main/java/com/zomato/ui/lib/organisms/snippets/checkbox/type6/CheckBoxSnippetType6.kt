/*
 * A selectable list row that binds CheckBoxSnippetType6Data into a title, a subtitle, a left image
 * with an overlay badge, stacked extra thumbnails and one selection indicator. The indicator is a
 * plain checkbox when checkBoxData is set, an animated icon when only config is set, and nothing
 * otherwise. Checked state lives in data.isChecked and is mirrored into the checkbox, the icon
 * animation and a gradient background. Taps on the indicator container go through toggle only in
 * the icon mode, while setCheckedForId lets outside code force the state for a matching id; both
 * report changes through the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.utils.UiUtils

class CheckBoxSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CheckBoxSnippetType6Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CheckBoxSnippetType6Data> {

    /**
     * Replaced on every setData call, even with null; toggle and setCheckedForId read and write
     * isChecked on this object.
     */
    @JvmField var data: CheckBoxSnippetType6Data? = null
    private val titleText: StaticTextView
    private val checkBoxContainer : FrameLayout
    private val subtitleText: StaticTextView
    private val leftImage: ZRoundedImageView
    private val imageContainer: FrameLayout
    private val checkBox: ZCheckBox
    private val imageOverlayText: StaticTextView
    private val iconLottieView: ZIconWithLottie
    /**
     * Thumbnails that setData adds to imageContainer, kept so the next bind can remove exactly
     * those and a reused row does not pile them up.
     */
    private val extraImageViews = mutableListOf<ZRoundedImageView>()

    init {
        inflate(context, R.layout.checkbox_snippet_type_6, this)
        titleText = findViewById(R.id.title)
        checkBoxContainer = findViewById(R.id.check_box_container)
        subtitleText = findViewById(R.id.subtitle)
        leftImage = findViewById(R.id.left_image)
        imageContainer = findViewById(R.id.image_container)
        checkBox = findViewById(R.id.check_box)
        imageOverlayText = findViewById(R.id.image_overlay_text)
        iconLottieView = findViewById(R.id.icon_lottie_view)

        // A tap on the row itself only reports a click; it never changes the checked state.
        ViewUtils.setLazyTrackedClickListener(this, { data }) {
            interaction?.onZCheckBoxType6Clicked(data)
        }

        iconLottieView.setIconBorderVisibility(false)
        // With checkBoxData set, toggling is left to the checkbox and its listener from setData,
        // so this tap only reports the click.
        checkBoxContainer.setOnClickListener {
            if (data?.checkBoxData == null) {
                toggle()
            }
            interaction?.onZCheckBoxType6Clicked(data)
        }
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The gradient is drawn only when checked and bgGradientColorData exists; checked without a
     * gradient leaves the current background untouched, and unchecked clears it.
     */
    private fun setBgGradient(checked: Boolean?) {
        if (checked == true) {
            data?.bgGradientColorData?.let {
                ViewUtils.setBackgroundWithColor(this, data?.bgColor, it, context.resources.getDimensionPixelOffset(R.dimen.dimen_12).toFloat())
            }
        } else {
            background = null
        }
    }

    /** [toggle] under the name the row's tap calls. */
    fun toggleCheckBox() = toggle()

    fun toggle() {
        // A null isChecked counts as unchecked, so the first toggle sets it to true; with null
        // data nothing is stored.
        data?.isChecked = data?.isChecked != true
        iconLottieView.setIconState(data?.config, data?.isChecked ?: true, true)
        iconLottieView.updateAnimation(data?.config?.animationData,data?.isChecked ?: false ,true)
        // In checkbox mode this flip fires the checkbox's change listener, which already reports
        // the toggle, so the direct report below is skipped in that mode.
        checkBox.toggle()
        setBgGradient(data?.isChecked)
        if (data?.checkBoxData == null) {
            interaction?.onZCheckBoxType6Toggled(data)
        }
    }

    /**
     * A null checked does nothing and a null id applies to whatever row is bound; for example id
     * "a" against data.id "b" returns without changes.
     */
    fun setCheckedForId(checked: Boolean?, id: String?) {
        checked?.let {
            if (id != null && id != data?.id) {
                return
            }

            data?.isChecked = checked
            checkBox.isChecked = checked
            iconLottieView.setIconState(data?.config, checked, true)
            iconLottieView.updateAnimation(data?.config?.animationData, it, true)
            setBgGradient(checked)
            interaction?.onZCheckBoxType6Toggled(data)
        }
    }

    /**
     * A null item clears data and returns early, leaving the previously bound views as they were.
     */
    override fun setData(item: CheckBoxSnippetType6Data?) {
        data = item
        if (item == null) return
        // maxLines falls back to 1 when the text data gives none.
        StaticViewBinder.setTextData(titleText, ZTextData.create(23, item.titleData, maxLines = data?.titleData?.maxLines ?: 1))
        StaticViewBinder.setTextData(subtitleText, ZTextData.create(23, data?.subtitleData, maxLines = data?.subtitleData?.maxLines ?: 1))

        ViewUtils.applyImageAspectRatio(leftImage, data?.leftImageData, 1f, R.dimen.size_40)
        ViewUtils.loadImageOrHide(leftImage, data?.leftImageData, null)

        // Exactly one branch runs: checkBoxData wins over config, and when both are missing
        // neither indicator is shown.
        item.checkBoxData?.let { checkBoxData ->
            checkBox.visibility = VISIBLE
            iconLottieView.visibility = GONE
            // The listener is detached before the checked state is set so that binding does not
            // report a toggle.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = checkBoxData.isChecked == true
            checkBox.setOnCheckedChangeListener { _, _ ->
                interaction?.onZCheckBoxType6Toggled(item)
            }
        } ?: item.config?.let {
            checkBox.visibility = GONE
            iconLottieView.visibility = VISIBLE
            // The circular container background is used only when animation data exists; otherwise
            // it is cleared.
            data?.config?.animationData?.let { animationData ->
                iconLottieView.setUpAnimationLayoutParams(animationData)
                iconLottieView.updateAnimation(animationData,data?.isChecked ?: false ,false)
                checkBoxContainer.background = ContextCompat.getDrawable(context, R.drawable.bg_circle_favourite)
            } ?: run {
                checkBoxContainer.background = null
            }
            iconLottieView.setIconState(data?.config,data?.isChecked ?: false, false)
        } ?: run {
            checkBox.visibility = GONE
            iconLottieView.visibility = GONE
        }

        setBgGradient(data?.isChecked)

        val imageOverlaytext = data?.leftImageData?.overlayTextData
        StaticViewBinder.setTextData(imageOverlayText, ZTextData.create(20, imageOverlaytext))
        val bgTextColor = ViewUtils.resolveColor(context, item.leftImageData?.bgColor) ?: ViewUtils.getColorForToken(context, ColorToken.COLOR_BASE_LIME_100)
        // Measuring without bounds gives the badge its natural width, and a corner radius of half
        // that width rounds the ends fully; a 60px wide badge gets a 30px radius.
        imageOverlayText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        imageOverlayText.background = ViewUtils.createRoundedDrawable(bgTextColor, (imageOverlayText.measuredWidth / 2).toFloat(), 0, 0)

        // Thumbnails from the previous bind are removed before new ones are built.
        extraImageViews.forEach { imageContainer.removeView(it) }
        extraImageViews.clear()
        val extraImages = data?.images
        extraImages?.let {
            val childCount = extraImages.size

            // Stacked thumbnails, each shifted 8dp further than the previous one
            imageContainer.run {
                for (i in 0 until childCount) {
                    val imageView = ZRoundedImageView(this@CheckBoxSnippetType6.context).apply {
                        layoutParams = FrameLayout.LayoutParams(ViewUtils.dpToPx(24), ViewUtils.dpToPx(24)).apply {
                            // The left margin grows by 8dp per index, giving 8dp, 16dp, 24dp, so
                            // each 24dp thumbnail overlaps the one before it; only the last one
                            // gets a right margin.
                            setMargins(
                                ViewUtils.dpToPx(8 + (8 * i)),
                                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, this@CheckBoxSnippetType6.context),
                                if (i == extraImages.size - 1) ViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, this@CheckBoxSnippetType6.context) else 0,
                                0
                            )
                        }

                        cornerRadius = ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, this@CheckBoxSnippetType6.context).toFloat()

                        // i stays within the list size here, so the lookup returns the image for
                        // this position.
                        ViewUtils.loadImage(this, getOrNull(i, extraImages))

                        ViewUtils.setRoundedBackground(
                                this,
                                android.graphics.Color.TRANSPARENT,
                                ViewUtils.getDimenPixels(R.dimen.sushi_spacing_mini, this@CheckBoxSnippetType6.context).toFloat(),
                                ViewUtils.getColorForToken(this@CheckBoxSnippetType6.context, ColorToken.COLOR_BORDER_INVERSE),
                                ViewUtils.getDimenPixels(R.dimen.dimen_point_five, this@CheckBoxSnippetType6.context)
                        )
                    }
                    addView(imageView)
                    extraImageViews.add(imageView)
                }
                invalidate()
            }
        }
    }

    /**
     * Toggled must be implemented, while Clicked has an empty default body.
     */
    interface CheckBoxSnippetType6Interaction {
        fun onZCheckBoxType6Toggled(checkBoxSnippetType6Data: CheckBoxSnippetType6Data?)
        fun onZCheckBoxType6Clicked(checkBoxSnippetType6Data: CheckBoxSnippetType6Data?){}
    }

}
