/*
 * Shows a dialog that lays out a charge breakup from a BreakupInfo: a header, a description, a
 * close button and a list of two-column rows. onCreate inflates and binds the layout, sizes the
 * window and only then calls setupView, which reads the binding and so must run after it is set.
 * The list holds one row per breakup entry and then, if a total is present, a divider followed by
 * a heavier total row. buildTextData turns each AppMessage into styled text for one column.
 */
package com.application.services.partner.ui.customviews

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.order.AppMessage
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.BreakupInfo
import com.application.services.partner.data.model.order.applyToView
import com.application.services.partner.databinding.DialogChargeInfoBinding
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * breakupInfo may be null; every read through it is null-safe, so a null value produces a dialog
 * with no rows in its list.
 */
class BreakupInfoDialog(context: Context, private val breakupInfo: BreakupInfo?) : Dialog(context) {

    /**
     * Null until onCreate binds the inflated layout; setupView does nothing while it is still
     * null.
     */
    private var binding: DialogChargeInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_charge_info, null, false)

        binding = DialogChargeInfoBinding.bind(view)
        setContentView(view)
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        // Width is 80% of the screen width, truncated: on a 1080 px wide screen the dialog is 864
        // px wide, while the height follows the content.
        window?.setLayout((context.resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        setupView()
    }

    private fun setupView() {
        binding?.run {
            tvChargeTitle.setTextOrHide(breakupInfo?.header)
            tvChargeDesc.setTextOrHide(breakupInfo?.chargeDescription)
            btnClose.run {
                applyToView(breakupInfo?.body?.buttonText)
                setOnDebouncedClickListener { dismiss() }
            }

            rvCharges.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val adapter = RendererListAdapter(arrayListOf(TwoTextHorizontalVR(), SpaceVR()))

                val items = ArrayList<ListItem>()
                // Each breakup entry becomes one row at font weight 400; every row after the first
                // (index != 0) gets a reduced top padding, so only the first row keeps the base
                // padding.
                breakupInfo?.body?.chargeBreakupList?.let { breakup ->
                    items.addAll(breakup.mapIndexed { index, item ->
                        TwoTextHorizontalData(
                            leftText = buildTextData(item.key, index != 0, 400),
                            rightText = buildTextData(item.value, index != 0, 400)
                        )
                    })
                }

                // Without a total, neither the divider nor the total row is added.
                breakupInfo?.body?.totalCharge?.let { totalItem ->
                    val spacingData = SpaceVRModel(
                        bckColorInt = AppContextHolder.mContext.resources.getColor(R.color.colorSecondaryVariant, AppContextHolder.mContext.theme),
                        height = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                        sideMargin = AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    )
                    // A thin divider in colorSecondaryVariant, with the base spacing as side
                    // margin, separates the breakup rows from the total row at weight 500.
                    items.add(spacingData)
                    items.add(
                        TwoTextHorizontalData(
                            leftText = buildTextData(totalItem.key, false, 500),
                            rightText = buildTextData(totalItem.value, false, 500)
                        )
                    )
                }

                // The list is submitted even when it is empty, so the RecyclerView is given an
                // adapter in every case.
                adapter.submitList(items)
                this.adapter = adapter
            }
        }
    }

    companion object {
        /**
         * Returns null when the message or its text is null. The text colour comes from the
         * message type, the icon colour from that colour combined with iconType, and the icon is
         * sized to the text size in pixels, truncated to an Int.
         */
        private fun buildTextData(item: AppMessage?, isReduceGap: Boolean, fontWeight: Int): TextData? {
            val fontSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_100)
            val defaultMessageType = AppMessageType.resolveDefaultTypeColor(item?.type)
            val colorType = AppMessageType.resolveTypeColor(defaultMessageType, item?.iconType)
            val iconData = item?.icon?.let { IconData(it, fontSize.toInt(), colorType) }

            return item?.message?.let { msg ->
                TextData(
                    text = msg,
                    textSize = fontSize,
                    textColor = defaultMessageType,
                    baseFont = fontWeight,
                    iconData = iconData
                ).apply {
                    layoutConfigData = LayoutConfigData.createBasePaddings().apply {
                        // isReduceGap replaces only the top padding; the other base paddings stay
                        // as created.
                        if (isReduceGap) {
                            this.paddingTop = R.dimen.sushi_spacing_femto
                        }
                    }
                }
            }
        }
    }
}
