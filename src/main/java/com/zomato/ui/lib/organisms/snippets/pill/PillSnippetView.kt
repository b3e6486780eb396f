/*
 * Shows a horizontal pill with a title, an optional prefix image and an optional icon, and draws
 * its rounded background and border from the selection config of the bound PillSnippetType1Data.
 * setData stores the item, then applies layout config, text, image and icon. Unless the state is
 * disabled, it derives isSelected from the state string, and it ends by calling updateStyle.
 * updateStyle picks the disabled, selected or unselected config and falls back to resource
 * defaults for each missing value. Clicks hand the held data to the PillInteraction, and
 * setIsSelected changes only the data, so the look changes only when updateStyle runs.
 */
package com.zomato.ui.lib.organisms.snippets.pill

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconTextData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setIconTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.ViewUtils2.setRoundedBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.toPixelsFloat
import com.zomato.ui.atomiclib.utils.ViewUtils2.toPixelsInt
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data

class PillSnippetView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS,
    var interaction: PillInteraction? = null
) : LinearLayout(ctx, attributeSet, defStyleAttr),
    DataBindable<PillSnippetType1Data> {

    companion object {
            const val DEFAULT_FLAGS = 0
    }

    /**
     * This holds the last item given to setData, and the click listener, updateStyle and the
     * selection accessors all read it. It is null before the first bind and after setData(null).
     */
    private var data: PillSnippetType1Data? = null

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so inflating here
     * comes before the findViewById calls in the properties below.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pill_snippet_type_1, this, true)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
    }

    private val titleView = findViewById<ZTextView>(R.id.title)
    private val prefixImage = findViewById<ZRoundedImageView>(R.id.prefix_image)
    private val iconView = findViewById<ZIconFontTextView>(R.id.icon)

    /**
     * This replaces the listener used by later clicks; passing null makes clicks do nothing.
     */
    fun setPillInteraction(pillInteraction: PillInteraction?) {
        interaction = pillInteraction
    }

    init {
        setPadding(
            resources.getDimensionPixelOffset(R.dimen.dimen_12),
            resources.getDimensionPixelOffset(R.dimen.dimen_12),
            resources.getDimensionPixelOffset(R.dimen.dimen_12),
            resources.getDimensionPixelOffset(R.dimen.dimen_12),
        )

        setClickListenerWithData(
            this,
            { data }
        ) {
            // Both data and interaction are read at click time, so a later setData or
            // setPillInteraction takes effect without registering the listener again.
            data?.let { interaction?.onPillSnippetType1Clicked(it) }
        }
    }

    // Applies background and border for the current pill state (disabled, selected or unselected).
    fun updateStyle() {
        // A state of "disabled" wins over isSelected. Any other state, including null, falls
        // through to the isSelected check.
        when (data?.selectionConfigData?.state) {
            "disabled" -> {
                val disabledConfig =  data?.selectionConfigData?.disabledConfig
                // Each missing value falls back on its own: a transparent fill, a dimen_12 corner
                // radius, sushi_grey_600 for the stroke colour, and corner_stroke_one for the
                // stroke width. Only the first entry of border.colors is used.
                setRoundedBackgroundWithBorder(
                    this,
                    color = getColorFromData(context,disabledConfig?.bgColor) ?: resources.getColor(R.color.color_transparent),
                    cornerRadius = disabledConfig?.border?.radius?.let {
                        toPixelsFloat(
                            it
                        )
                    } ?: resources.getDimension(R.dimen.dimen_12),
                    strokeColor = getColorFromData(context,disabledConfig?.border?.colors?.let { getOrNull(0, it) }) ?: resources.getColor(R.color.sushi_grey_600),
                    strokeWidth = disabledConfig?.border?.width?.let {
                        toPixelsInt(
                            it
                        )
                    } ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
                )
            }

            else -> {
                // A null isSelected counts as unselected here.
                if (data?.isSelected == true) {
                    val selectedConfig =  data?.selectionConfigData?.selectedConfig
                    // The selected fallbacks are a themeColor200 fill and a sushi_red_500 stroke;
                    // radius and width fall back as in the disabled branch.
                    setRoundedBackgroundWithBorder(
                        this,
                        color = getColorFromData(context,selectedConfig?.bgColor) ?: ThemeUtils.getColorFromAttr(R.attr.themeColor200, context),
                        cornerRadius = selectedConfig?.border?.radius?.let {
                            toPixelsFloat(
                                it
                            )
                        } ?: resources.getDimension(R.dimen.dimen_12),
                        strokeColor = getColorFromData(context,selectedConfig?.border?.colors?.let { getOrNull(0, it) }) ?: resources.getColor(R.color.sushi_red_500),
                        strokeWidth = selectedConfig?.border?.width?.let {
                            toPixelsInt(
                                it
                            )
                        } ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
                    )
                } else {
                    val unselectedConfig =  data?.selectionConfigData?.unselectedConfig
                    // Unselected uses the same fallbacks as disabled, so with no config at all the
                    // two look the same.
                    setRoundedBackgroundWithBorder(
                        this,
                        color = getColorFromData(context,unselectedConfig?.bgColor) ?: resources.getColor(R.color.color_transparent),
                        cornerRadius = unselectedConfig?.border?.radius?.let {
                            toPixelsFloat(
                                it
                            )
                        } ?: resources.getDimension(R.dimen.dimen_12),
                        strokeColor = getColorFromData(context,unselectedConfig?.border?.colors?.let { getOrNull(0, it) }) ?: resources.getColor(R.color.sushi_grey_600),
                        strokeWidth = unselectedConfig?.border?.width?.let {
                            toPixelsInt(
                                it
                            )
                        } ?: resources.getDimensionPixelOffset(R.dimen.corner_stroke_one),
                    )
                }
            }
        }
    }

    /**
     * Data is stored before any view work, so the updateStyle call at the end reads the new item.
     * A null item clears data and returns, which leaves the child views showing their previous
     * content.
     */
    override fun setData(item: PillSnippetType1Data?) {
        data = item
        item ?: return
        data?.run {
            // The data's layout config (margins and padding) on the pill.
            ViewUtils2.applyLayoutConfig(this@PillSnippetView, layoutConfigData)
        }
        data?.run {
            titleView?.apply {
                ViewUtils2.setTextData(
                    this,
                    TextData3.fromTextModel(12, data?.titleData)
                )
            }

            prefixImage?.apply {
                // Sized first (data's aspect ratio else 1, at sushi_spacing_extra:
                // ViewUtils2.setImageDimensions), then updateImageData below loads the same image.
                ViewUtils2.setImageDimensions(
                    this,
                    data?.titleData?.imageData,
                    1F,
                    R.dimen.sushi_spacing_extra,
                )
            }
            prefixImage?.apply {
                ViewUtils2.loadImageData(
                    this,
                    data?.titleData?.imageData,
                    null,
                )
            }
        }

        data?.let { pillSnippetType1Data ->
            val iconData = pillSnippetType1Data.iconData
            iconData?.let {
                iconView?.apply {
                    visibility = VISIBLE
                    // The size_40 pixel size is written into iconData itself and is also passed to
                    // IconTextData.create.
                    iconData.size = resources.getDimensionPixelSize(R.dimen.size_40)
                    setIconTextData(this, IconTextData.create(iconData, size = resources.getDimensionPixelSize(R.dimen.size_40)))
                }
            }
        } ?: run {
            iconView?.visibility = GONE
        }
        // Outside the disabled state, every bind recomputes isSelected from the state string.
        // "selected" gives true, and anything else, including null, gives false, which overwrites
        // any earlier setIsSelected. A disabled pill keeps whatever isSelected already held.
        if (data?.selectionConfigData?.state != "disabled") {
            data?.isSelected = item.selectionConfigData?.state == "selected"
            updateStyle()
        } else {
            updateStyle()
        }
    }

    /**
     * Both null data and a null isSelected read as false.
     */
    fun getIsSelected(): Boolean = data?.isSelected ?: false

    /**
     * This changes only the data and leaves the drawing as it is, and it does nothing when no data
     * is bound. Call updateStyle afterwards to redraw.
     */
    fun setIsSelected(value: Boolean?) {
        data?.run {
            isSelected = value
        }
    }

    /**
     * Returns the raw state string, such as "disabled" or "selected", or null when nothing is
     * bound or no state is set.
     */
    fun getPillState(): String? {
        return data?.selectionConfigData?.state
    }

    /**
     * When this view's click listener calls it, the argument is the bound item and is never null.
     */
    interface PillInteraction {
        fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)
    }
}
