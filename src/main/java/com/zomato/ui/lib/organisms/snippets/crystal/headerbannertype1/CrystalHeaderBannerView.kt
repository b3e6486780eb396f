/*
 * Shows one header banner. The constructor inflates a fixed layout and wires three tap handlers,
 * and setData later fills the image, title, subtitle, button and icon from a
 * CrystalHeaderBannerDataType1. Each tap reads the data field at the moment of the tap, so it acts
 * on whatever setData stored last, and forwards to the optional CrystalHeaderBannerClickListener;
 * with no listener, taps do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHelper
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CrystalHeaderBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalHeaderBannerClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<CrystalHeaderBannerDataType1> {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var data: CrystalHeaderBannerDataType1? = null
        private set
    private val imageView: ZRoundedImageView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val buttonView: ZButton
    private val iconView: ZIconFontTextView


    init {
        View.inflate(context, R.layout.layout_crystal_header_banner_snippet_type_1, this)
        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        buttonView = findViewById(R.id.button)
        iconView = findViewById(R.id.icon)

        // The button tap passes buttonData to the listener even when it is null. The supplier
        // lambda falls back to the whole data object when there is no buttonData.
        ViewUtils.bindTapHandler(buttonView, { data?.buttonData ?: data }) {
            interaction?.onButtonClick(data?.buttonData)
        }

        // A tap anywhere on the banner reaches the listener only when the data carries a click
        // action.
        ViewUtils.bindTapHandler(this, { data }) {
            data?.actionItemData?.let {
                interaction?.onActionItemClick(it)
            }
        }

        ViewUtils.bindTapHandler(iconView, { data?.iconData ?: data }) {
            interaction?.onIconClick(data?.iconData)
        }

    }

    override fun setData(data: CrystalHeaderBannerDataType1?) {
        // The field is set before the null check, so passing null clears what taps see, while the
        // child views keep their earlier content.
        this.data = data
        data ?: return

        ViewUtils.setImageWithSize(imageView, data.imageData, R.dimen.size_32, R.dimen.size_32)
        ResCardHelper.setImageBackground(imageView, data.imageData)

        ViewUtils.setTextData(titleView, ZTextData.create(21, data.titleData, color = R.color.sushi_grey_900))

        ViewUtils.setTextData(subtitleView, ZTextData.create(21, data.subtitleData, color = R.color.sushi_grey_900))

        ZButton.bindButton(buttonView, data.buttonData)

        ViewUtils.setIconData(iconView, data.iconData)

    }

}
