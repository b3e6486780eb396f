/*
 * Builds a section header that inflates its own layout in the constructor. Each setData call then
 * binds the title, subtitle, image, an optional right button and a separator from
 * SectionHeaderType5Data. The right button's click listener is attached once in init and reads the
 * bound data lazily, so it uses whatever setData stored last.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ResolvedImageRadiusData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.resolveDimen
import com.zomato.ui.atomiclib.utils.ViewUtils2.setClickListenerWithData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedImage
import com.zomato.ui.atomiclib.utils.ViewUtils2.setSeparatorData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

class ZSectionHeaderType5 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
    val interactionHandler: HeaderRightButtonListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<SectionHeaderType5Data> {

    /**
     * Holds the last bound data, null included; only setData can change it.
     */
    var data: SectionHeaderType5Data? = null
        private set

    private val imageRadius = 10.44F

    private val title: ZTextView
    private val subtitle: ZTextView
    private val image: ZRoundedImageView
    // The right button is optional in the layout
    private val rightButton: ZButton?
    private val separator: ZSeparator

    init {
        LayoutInflater.from(context).inflate(R.layout.section_header_type_5, this, true)
        // Full width, with height taken from the content.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        image = findViewById(R.id.image)
        rightButton = findViewById(R.id.right_button)
        separator = findViewById(R.id.separator)

        // The listener gets a lambda instead of the value: data is still null during init, and the
        // lambda reads the field each time it runs.
        rightButton?.let { button ->
            button.apply {
                setClickListenerWithData(this, { data?.rightButton }) { it }
            }
        }
    }

    override fun setData(data: SectionHeaderType5Data?) {
        // Stored before the null check, so a null bind clears data and the button then reads null,
        // while the views keep their previous content.
        this.data = data
        if (data == null) return
        title.apply {
            setTextData(
                TextData3.TextDataFactory.fromTextModel(
                    fontType = 44
                    ,dataObject = data.titleData
                    ,defaultColorResId = R.color.sushi_grey_900
                )
            )
        }

        image.apply{
            setImageData(data.image, null)
            val radiusData = ResolvedImageRadiusData.createImageRadiusData(data.image)

            // Height resolves from the image data, falling back to size_20 when the image or its
            // height is missing or does not resolve.
            val heightRes = data.image?.height?.resolveDimen() ?: R.dimen.size_20

            setRoundedImage(
                radiusData,
                imageRadius,
                heightRes
            )
        }

        subtitle.apply {
            setTextData(
                TextData3.TextDataFactory.fromTextModel(
                    fontType = 44
                    ,dataObject = data.subtitleData
                    ,defaultColorResId = R.color.sushi_grey_900
                )
            )
        }

        // Skipped entirely when the layout has no right button.
        rightButton?.apply {
            updateVisibility(data.rightButton, R.dimen.dimen_0)
        }

        separator.apply {
            setSeparatorData(this, data.separator)
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
