/*
 * Shows, in a bottom sheet that cannot be cancelled, the customer instructions attached to the
 * dishes of one order, found by the order id passed to newInstance. Once the fragment reaches
 * STARTED, it fetches the order from the OrdersVM obtained for the host activity. It turns each
 * dish that has instruction actions into one list row, with an optional cake message block and an
 * optional cake image block. The rows go to a ListAdapter with a single delegate that reports back
 * through this class as ItemActionListener. Image taps return through onItemChanged, open the
 * gallery and close the sheet.
 */
package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderExtraMessage
import com.application.services.partner.data.model.order.OrderItemInstructionsRvData
import com.application.services.partner.order.databinding.BottomSheetOrderMessageBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.viewmodels.OrderMessageImpressionTracker
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.ui.viewrenderers.OrderItemInstructionsDelegate
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick

class OrderMessageBottomSheet : BaseBottomSheetFragment(), ItemActionListener {

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: BottomSheetOrderMessageBinding? = null
    /**
     * Created inside the started coroutine in onViewCreated; reading it before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ListAdapter
    private var titleBarBinding: TitleBarBinding? = null

    /**
     * Assigned in the same coroutine from OrdersVM.getInstance with the host activity; as a public
     * lateinit it must not be read before the sheet has started.
     */
    lateinit var ordersVM: OrdersVM

    var actionListener: OrderMessageActionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the returned root becomes the fragment's view.
        val binding = BottomSheetOrderMessageBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter before dropping the binding detaches the list from the delegate,
        // which holds this fragment as its listener.
        binding?.rvInstructions?.adapter = null
        binding = null
        titleBarBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title bar is bound from the same root view, so its close icon and title text must be
        // part of this sheet's layout.
        titleBarBinding = TitleBarBinding.bind(view)
        // The block runs only once the lifecycle is at least STARTED and is suspended below it, so
        // ordersVM and mAdapter stay unset until then.
        lifecycleScope.launchWhenStarted {
            ordersVM = OrdersVM.getInstance(requireActivity())
            titleBarBinding?.titleText?.text = getString(R.string.confirm_customer_instructions)
            // The text uses the found order's own id. If the argument is missing or no order
            // matches, the chain yields null and the order id text is cleared.
            binding?.tvOrderId?.text = arguments?.getString(ORDER_ID)?.let { orderId ->
                ordersVM.getOrderById(orderId)?.id?.let {
                    AppContextHolder.mContext.resources.getString(
                        R.string.order_id_placeholder,
                        it
                    )
                }
            }
            // One delegate renders every row and is given this sheet, so row events reach
            // onItemChanged.
            mAdapter = ListAdapter(arrayListOf(OrderItemInstructionsDelegate(this@OrderMessageBottomSheet)))
            // Closing and confirming both only dismiss. Nothing is sent or saved, and because
            // newInstance makes the sheet non-cancelable, back presses and outside touches do not
            // close it.
            titleBarBinding?.closeIcon?.setDebouncedClick({
                dismiss()
            })

            binding?.btnConfirm?.setDebouncedClick({
                dismiss()
            })
            binding?.rvInstructions?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = mAdapter
            }

            // The order is looked up again here rather than reused from the order id lookup above.
            arguments?.getString(ORDER_ID)?.let { orderId ->
                // The instructions of every dish that has any are shown, one row per dish
                val itemRvData = ordersVM.getOrderById(orderId)?.cart?.items?.dishes
                    ?.filter { it?.instruction?.actions?.isNotEmpty() == true }
                    ?.takeIf { it.isNotEmpty() }?.map { item ->

                        // The first action is used only when it is a cake message
                        val orderMessageData = item?.instruction?.actions?.firstOrNull()
                            ?.takeIf { it.name == "CAKE_MESSAGE" }?.let { cakeMessageData ->

                                OrderExtraMessage(
                                    headerTextData = TextData(
                                        text = ListUtils.nullToEmpty(cakeMessageData.title),
                                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                                        textColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.order_msg_text_color,
                                            AppContextHolder.mContext.theme
                                        ),
                                        layoutConfigData = LayoutConfigData(
                                            R.dimen.sushi_spacing_nano,
                                            R.dimen.sushi_spacing_micro
                                        ),
                                        fontWeight = 600
                                    ),
                                    message = cakeMessageData.value,
                                    isImportant = true,
                                    dishName = item?.name,
                                    instructionImages = cakeMessageData.instructionAssets?.imageAssets?.map {
                                        // A null image asset stays a null entry in the list. Each
                                        // non-null one gets a default background with a macro
                                        // corner radius and base top and bottom margins.
                                        it?.toImageData()
                                            ?.copy(
                                                shouldApplyBgConfig = true,
                                                bgConfigData = BgConfigData.createDefault()
                                                    .copy(
                                                        cornerRadius = R.dimen.sushi_spacing_macro
                                                    ),
                                                layoutConfigData = LayoutConfigData(
                                                    marginTop = R.dimen.sushi_spacing_base, marginBottom = R.dimen.sushi_spacing_base
                                                )
                                            )
                                    },
                                    bgConfigData = BgConfigData(
                                        bckColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.order_instruction_bg_color,
                                            AppContextHolder.mContext.theme
                                        ),
                                        cornerRadius = R.dimen.sushi_spacing_micro
                                    )
                                )
                            }
                        // Searched independently of the cake message, so the image action can sit
                        // at any position. Example: actions [note, cake image] give a null message
                        // block and an image block built from the second action. A first action
                        // that is both a cake message and a cake image feeds both blocks.
                        val cakeImageInstructionData =
                            item?.instruction?.actions?.firstOrNull {
                                it.isCakeImage
                            }?.let { cakeImageInstruction ->
                                OrderExtraMessage(
                                    headerTextData = TextData(
                                        text = ListUtils.nullToEmpty(cakeImageInstruction.title),
                                        textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                                        textColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.order_msg_text_color,
                                            AppContextHolder.mContext.theme
                                        ),
                                        layoutConfigData = LayoutConfigData(
                                            R.dimen.sushi_spacing_nano,
                                            R.dimen.sushi_spacing_micro
                                        ),
                                        fontWeight = 600
                                    ),
                                    message = cakeImageInstruction.value,
                                    isImportant = true,
                                    instructionImages = cakeImageInstruction.instructionAssets?.imageAssets?.map {
                                        // Images get the same background, corner and margin
                                        // treatment as the message images above.
                                        it?.toImageData()
                                            ?.copy(
                                                shouldApplyBgConfig = true,
                                                bgConfigData = BgConfigData.createDefault()
                                                    .copy(
                                                        cornerRadius = R.dimen.sushi_spacing_macro
                                                    ),
                                                layoutConfigData = LayoutConfigData(
                                                    marginTop = R.dimen.sushi_spacing_base, marginBottom = R.dimen.sushi_spacing_base
                                                )
                                            )
                                    },
                                    bgConfigData = BgConfigData(
                                        bckColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.order_cake_instruction_bg_color,
                                            AppContextHolder.mContext.theme
                                        ),
                                        strokeColor = AppContextHolder.mContext.resources.getColor(
                                            R.color.order_cake_instruction_stroke_color,
                                            AppContextHolder.mContext.theme
                                        ),
                                        cornerRadius = R.dimen.sushi_spacing_macro
                                    )
                                )
                            }
                        // The row has no dish name of its own and, unlike the message block, the
                        // image block carries none either. It also uses its own background with a
                        // stroke. A row is still built when neither block matched, and both fields
                        // are then null. Each row carries an OrderMessageImpressionTracker for
                        // this order id.
                        OrderItemInstructionsRvData(
                            orderMessageData,
                            cakeItemImageInstruction = cakeImageInstructionData,
                            layoutConfigData = LayoutConfigData.Presets.createBaseMargins()
                                .apply {
                                    // Base paddings are added on top of the preset base margins.
                                    setPaddings(R.dimen.sushi_spacing_base)
                                },
                            impressionEventToSend = OrderMessageImpressionTracker(orderId)
                        )
                    }

                // One row per dish is submitted. The sheet dismisses itself when the order is not
                // found, has no dishes, or no dish has any instruction action.
                itemRvData?.let {
                    // The list of rows replaces whatever the adapter held before.
                    mAdapter.submitList(itemRvData)
                } ?: dismiss()
            }
        }
    }

    /**
     * Gives the base sheet the root's height from its last measure pass as the peek height.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }

    override fun onItemClicked(item: ListItem?, position: Int) {

    }

    /**
     * Only the "52" tag is handled; every other tag is ignored.
     */
    override fun onItemChanged(item: ListItem?, position: Int, tag: String?) {
        when (tag) {
            "52" -> {
                ((item as? OrderItemInstructionsRvData)?.cakeItemImageInstruction ?: item as? OrderExtraMessage)?.let {
                    // Only the first image is opened, and only when its url is present and not
                    // blank; otherwise the tap does nothing.
                    val image = it.instructionImages?.firstOrNull()?.url?.takeIf { it.isNotBlank() }
                    if(image != null) {
                        (activity as? BaseActivity)?.showFragment(
                            GalleryFragment.newInstance(photoList = listOf(image)),)
                        // Sent after the gallery is requested, with the AppPreferences.resId value
                        // and the order id argument, which may be null.
                        AnalyticsEvent("click_action", arrayOf("expand_instruction_image_tap", "order_message_bottom_sheet", AppPreferences.resId, arguments?.getString(ORDER_ID) )).send()
                        // Unlike dismiss, this does not throw if the fragment's state has already
                        // been saved.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance and every argument read in this class.
         */
        private const val ORDER_ID = "order_id"
        private const val ITEM_POS = "item_pos"

        fun newInstance(itemPos: Int, orderId: String): OrderMessageBottomSheet {
            val sheet = OrderMessageBottomSheet()
            val bundle = Bundle()
            bundle.putString(ORDER_ID, orderId)
            bundle.putInt(ITEM_POS, itemPos)
            sheet.arguments = bundle
            // Set before the sheet is shown, so it closes only through the code paths in this
            // class.
            sheet.isCancelable = false
            return sheet
        }
    }

}
