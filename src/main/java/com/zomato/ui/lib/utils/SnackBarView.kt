/*
 * Shows a snackbar as a horizontal row with an image-and-text title and a right button, filled
 * from ZSnackBarData. The first init block inflates the layout, the view lookups follow, and the
 * second init block sets the layout and wires the button's click. setData stores the data, sends
 * an impression when needed, paints a translucent dark rounded background and binds the title and
 * button.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.snackbar.ZSnackBarData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageWithTextView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SnackBarView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ActionItemListener? = null)
    : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZSnackBarData> {

    var snackBarData: ZSnackBarData? = null

    /**
     * This must run before the findViewById properties below, because Kotlin runs initializers in
     * declaration order and earlier lookups would find nothing.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.snackbar_view, this, true)
    }

    val titleView: ZImageWithTextView? = findViewById(R.id.title)
    val rightButton: ZButton? = findViewById(R.id.right_button)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        clipToOutline = true
        setPadding(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), 0,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), 0)
        rightButton?.let {
            // The lambda reads snackBarData at click time, so the button acts on whatever data was
            // bound last.
            ViewUtils2.setClickListenerWithData(it, { snackBarData?.rightButton }, ClickDispatcher(this, 0))
        }
    }

    override fun setData(data_: ZSnackBarData?) {
        // Null data is ignored and the view keeps what it showed before.
        data_?.let { data ->
            snackBarData = data
            // Only an explicit false triggers tracking and null skips it. The flag is set
            // afterward, so binding the same data again won't send the impression twice.
            if (data.isTracked == false) {
              com.facebook.internal.security.SharedAppState.uiInitProvider?.apply {
                  getTracker()
                  data.trackingDataList?.run {
                    GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(this, "impression", null, null))
                  }
              }
                // The data is marked tracked even when uiInitProvider is null and no event was
                // sent.
                snackBarData?.isTracked = true
            }

            val bucketData = BucketData(ColorToken.COLOR_BASE_GREY_900)
            // The color is grey 900 at 0.9 alpha. If the data yields no color, the theme attribute
            // is used instead, without that alpha.
            val backgroundColor = ViewUtils2.getColorFromData(context, ColorData(alpha = 0.9, themeBucket = bucketData)) ?: ThemeUtils.getColorFromAttr(R.attr.color_base_grey_900, context)

            // This falls back to the micro spacing dimension when the data sets no radius.
            val cornerRadius = snackBarData?.cornerRadius ?: resources.getDimension(R.dimen.sushi_spacing_macro)
            ViewUtils2.setRoundedBackground(cornerRadius, backgroundColor, this)


            titleView?.bindData(TextData3.factory.fromTextModel(sizeType = 13, data = snackBarData?.titleData, defaultColorRes = R.color.sushi_white), snackBarData?.titleData?.imageData, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))

            rightButton?.setButtonData(snackBarData?.rightButton, R.dimen.dimen_0)
        }
    }
}
