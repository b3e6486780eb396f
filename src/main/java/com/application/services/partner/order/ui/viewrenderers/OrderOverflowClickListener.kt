/*
 * Handles overflow clicks for two kinds of row, picked by an integer action: action 0 steps a
 * feedback question's selection back by one, and any other value builds and shows a context menu
 * for an order header. The menu is a list of icon-plus-title rows, each added only when its order
 * field, feature flag or remote-config switch allows it. Sizes and colours are resolved once per
 * click, and the same padding configs are shared by every row. The holder's existing popup is
 * closed first, and the holder is handed to the menu's dismiss and popup callbacks.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.util.TypedValue
import android.view.View
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.data.model.order.FeedbackInputQuestion
import com.application.services.partner.data.model.order.OrderHeader
import com.application.services.partner.order.databinding.OrderHeaderBinding
import com.application.services.partner.order.databinding.RbtFeedbackBinding
import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder as OrderItemViewHolder
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.utils.ContextMenuHelper
import com.application.services.partner.zmfeatureorder.R as FeatureOrderR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The holder, renderer and binding are kept with general types and cast back per branch, so all
 * three must match the action value or the click throws ClassCastException.
 */
class OrderOverflowClickListener(
    val holder: ViewBindingViewHolder<*>,
    val renderer: ItemViewBinder<*, *>,
    val binding: ViewBinding,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val renderer = this.renderer as FeedbackInputQuestionDelegate
                val holder = this.holder as ViewBindingViewHolder<FeedbackInputQuestion>
                val binding = this.binding as RbtFeedbackBinding
                // Does nothing when the holder has no bound item.
                holder.item?.apply {
                    // getOrNull keeps an out-of-range index from throwing. For example, with
                    // selectedInputIndex 2, option 2 is cleared, the index becomes 1, and
                    // selectOption is called with the updated question. From index 0 the index
                    // becomes -1 and no option is cleared on the next click.
                    question.options?.getOrNull(selectedInputIndex)?.isSelected = false
                    selectedInputIndex--
                    FeedbackInputQuestionDelegate.selectOption(renderer, binding, holder, this)
                }
            }
            else -> {
                val holder = this.holder as OrderItemViewHolder
                val renderer = this.renderer as OrderHeaderVR
                val binding = this.binding as OrderHeaderBinding
                val headerItem: OrderHeader? = holder.item
                // Closes any popup this holder already has open, so repeated taps do not stack
                // menus.
                holder.popupWindow?.dismiss()
                val listener =
                    renderer.interactionListener
                // The menu is anchored relative to the window's root view, not just this row.
                val rootView = binding.root.rootView
                // getDimension returns a float pixel value that every row title shares.
                val textSize =
                    AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400)
                // Padding applied to each whole menu row.
                val nonMarginalPaddingConfig = LayoutConfigData(
                    paddingTop = R.dimen.sushi_spacing_extra,
                    paddingBottom = R.dimen.sushi_spacing_extra,
                    paddingStart = R.dimen.sushi_spacing_extra,
                    paddingEnd = R.dimen.sushi_spacing_extra
                )
                // Only a start margin on the title, which spaces the text away from its start
                // icon.
                val marginalPaddingConfig = LayoutConfigData(marginStart = R.dimen.sushi_spacing_extra)
                // getDimensionPixelSize rounds to whole pixels for the icon font size.
                val iconSize =
                    AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.icon_size_tiny)
                // Primary text colour of the current theme, used for all menu icons
                val typedValue = TypedValue()
                // resolveRefs is true, so a reference to a colour resource is followed, and
                // resourceId is set when the attribute points at a resource.
                view.context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
                // If the attribute names a resource, colorRes holds that resource ID; otherwise it
                // holds the raw colour value from data.
                val colorRes = if (typedValue.resourceId != 0) typedValue.resourceId else typedValue.data
                // With resourceId 0, colorRes is already a colour and is used as is. Otherwise the
                // ID is looked up through the application context's resources and theme, not the
                // clicked view's theme that resolved the attribute.
                val iconColor = if (typedValue.resourceId == 0) colorRes else AppContextHolder.mContext.resources.getColor(
                    colorRes,
                    AppContextHolder.mContext.theme
                )
                // Rows appear in the order they are added. Every row is optional, so the list can
                // be empty, and each gets a distinct numeric id turned into a string.
                val data = mutableListOf<TitleData>().apply {
                   // The live-chat row needs both the remote-config switch and a non-blank support
                   // deeplink. A null header or order item counts as blank, so the row is skipped.
                   if (
                        FirebaseRemoteConfig.getInstance().getBoolean("should_add_live_chat_in_popup") &&
                        !headerItem?.orderItem?.liveOrderSupportDeeplink.isNullOrBlank()
                    ) {
                        // Title strings come from the feature module's resources (FeatureOrderR),
                        // icon strings from the main module's resources (R).
                        add(
                            TitleData(
                                id = 51.toString(),
                                title = TextData(
                                    AppContextHolder.mContext.resources.getString(FeatureOrderR.string.live_order_support),
                                    textSize
                                ).apply {
                                    layoutConfigData = marginalPaddingConfig
                                },
                                startIconFontData =
                                IconData(
                                    iconSize = iconSize,
                                    iconColor = iconColor,
                                    iconChar =
                                    AppContextHolder.mContext.resources.getString(
                                        R.string.icon_chat
                                    )
                                )
                            ).apply {
                                layoutConfigData = nonMarginalPaddingConfig
                            }
                        )
                    }

                    // Comparing with true treats a null header, order item or view model as not
                    // visible.
                    if (headerItem?.orderItem?.orderItemViewModel?.isVisible == true) {
                        add(
                            TitleData(
                                id = 14.toString(),
                                title = TextData(
                                    AppContextHolder.mContext.resources.getString(R.string.need_help),
                                    textSize
                                ).apply {
                                    layoutConfigData = marginalPaddingConfig
                                },
                                startIconFontData = IconData(
                                    iconSize = iconSize,
                                    iconColor = iconColor,
                                    iconChar = AppContextHolder.mContext.resources.getString(R.string.iconfont_help)
                                )
                            ).apply {
                                layoutConfigData = nonMarginalPaddingConfig
                            }
                        )
                    }

                    // This row depends only on a feature flag, not on anything in the order.
                    if (FeatureFlags.isOrderStatesTimelineEnabled()) {
                        add(
                            TitleData(
                                id = 45.toString(),
                                title = TextData(
                                    AppContextHolder.mContext.resources.getString(R.string.order_timeline),
                                    textSize
                                ).apply {
                                    layoutConfigData = marginalPaddingConfig
                                },
                                startIconFontData = IconData(
                                    iconSize = iconSize,
                                    iconColor = iconColor,
                                    iconChar = AppContextHolder.mContext.resources.getString(R.string.iconfont_clock_on_time)
                                )
                            ).apply {
                                layoutConfigData = nonMarginalPaddingConfig
                            }
                        )
                    }
                    // The call-customer row shows only when the view model says calling is
                    // allowed; null means no.
                    if (headerItem?.orderItem?.orderItemViewModel?.canCallCustomer == true) {
                        add(
                            TitleData(
                                id = 8.toString(),
                                title = TextData(
                                    AppContextHolder.mContext.resources.getString(R.string.call_customer),
                                    textSize
                                ).apply {
                                    layoutConfigData = marginalPaddingConfig
                                },
                                startIconFontData = IconData(
                                    iconSize = iconSize,
                                    iconColor = iconColor,
                                    iconChar = AppContextHolder.mContext.resources.getString(R.string.iconfont_call_line)
                                )
                            ).apply {
                                layoutConfigData = nonMarginalPaddingConfig
                            }
                        )
                    }
                    headerItem?.orderItem?.orderItemViewModel
                    // Both print rows depend only on remote-config switches, so they show for
                    // every order whenever enabled.
                    if (FirebaseRemoteConfig.getInstance().getBoolean("should_enable_print_kot")) {
                        add(
                            TitleData(
                                id = 31.toString(),
                                title = TextData(
                                    AppContextHolder.mContext.resources.getString(FeatureOrderR.string.print_kot),
                                    textSize
                                ).apply {
                                    layoutConfigData = marginalPaddingConfig
                                },
                                startIconFontData = IconData(
                                    iconSize = iconSize,
                                    iconColor = iconColor,
                                    iconChar = AppContextHolder.mContext.resources.getString(R.string.iconfont_print_line)
                                )
                            ).apply {
                                layoutConfigData = nonMarginalPaddingConfig
                            }
                        )
                    }

                    // Uses the same print icon as the row above, told apart only by its title
                    // string and id.
                    if (FirebaseRemoteConfig.getInstance().getBoolean("should_enable_print_bill")) {
                        add(
                            TitleData(
                                id = 37.toString(),
                                title = TextData(
                                    AppContextHolder.mContext.resources.getString(FeatureOrderR.string.print_order),
                                    textSize
                                ).apply {
                                    layoutConfigData = marginalPaddingConfig
                                },
                                startIconFontData = IconData(
                                    iconSize = iconSize,
                                    iconColor = iconColor,
                                    iconChar = AppContextHolder.mContext.resources.getString(R.string.iconfont_print_line)
                                )
                            ).apply {
                                layoutConfigData = nonMarginalPaddingConfig
                            }
                        )
                    }

                    // A null eligibility value is treated as not eligible, the same as false.
                    val isInvoiceEligible = headerItem?.orderItem?.isEligibleForInvoice
                    if (isInvoiceEligible == true) {
                        add(
                            TitleData(
                                id = 47.toString(),
                                title = TextData(
                                    AppContextHolder.mContext.resources.getString(FeatureOrderR.string.view_tax_invoice),
                                    textSize
                                ).apply {
                                    layoutConfigData = marginalPaddingConfig
                                },
                                startIconFontData = IconData(
                                    iconSize = iconSize,
                                    iconColor = iconColor,
                                    iconChar = AppContextHolder.mContext.resources.getString(R.string.iconfont_document)
                                )
                            ).apply {
                                layoutConfigData = nonMarginalPaddingConfig
                            }
                        )
                    }
                }
                // The same holder goes to both callbacks, the holder whose popupWindow was
                // dismissed at the start of this branch. The menu anchors on the row's overflow
                // icon.
                ContextMenuHelper.showContextMenu(
                    listener,
                    rootView,
                    data,
                    onDismiss = DismissPopupAction(holder),
                    view = binding.ivOverflow,
                    popupWindowCallback = SetPopupWindowAction(holder)
                )
            }
        }
    }
}
