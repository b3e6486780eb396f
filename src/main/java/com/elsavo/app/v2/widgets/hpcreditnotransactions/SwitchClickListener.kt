/*
 * Routes every click to one handler picked by the integer actionId given at construction, so one
 * listener class serves many widgets, holders, fragments and snippet views. Each branch casts
 * owner and payload to the types that branch expects, then hands off to that owner's view model,
 * listener, interaction or fragment. Most widget branches end in handleWidgetAction with a fixed
 * string tag that names the click. Branches 13 and 17 also read the shared
 * SharedAppState.uiInitProvider and launch tap tracking on GlobalScope. The creator must pair
 * actionId with matching owner and payload types, because a mismatch makes the cast throw at click
 * time rather than at construction.
 */
package com.elsavo.app.v2.widgets.hpcreditnotransactions

import android.content.ClipData
import android.content.ClipboardManager
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.SharedAppState
import com.elsavo.app.databinding.RadioInputBinding
import com.elsavo.app.databinding.WalletSectionBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.EmptyCycleInfo
import com.elsavo.app.v2.beans.GSTInfoData
import com.elsavo.app.v2.beans.HPWidgetText2Data
import com.elsavo.app.v2.beans.HomeBannerBody
import com.elsavo.app.v2.beans.HpImageData
import com.elsavo.app.v2.beans.TextImageType3LeftContainer
import com.elsavo.app.v2.beans.UploadInfoData
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetConfig
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetView
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetConfig
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetView
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetView
import com.elsavo.app.v2.widgets.hpreasonwidget.HPReasonWidgetConfig
import com.elsavo.app.v2.widgets.hpreasonwidget.ReasonWidgetView
import com.elsavo.app.v2.widgets.hprestsetup.GstDetailsHolder
import com.elsavo.app.v2.widgets.hprestsetup.UploadDetailsHolder
import com.elsavo.app.v2.widgets.hpsearchtopcard.HPSearchTopCardView
import com.elsavo.app.v2.widgets.hpsearchtopcard.HPSearchTopCardWidgetConfig
import com.elsavo.app.v2.widgets.hpselectcreditplans.HPSelectCreditPlanItemView
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2View
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype3.HpTextImageType3View
import com.elsavo.app.v2.widgets.hptextimagetype3.HpTextImageType3WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget.HpText2WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget.Text2Widget
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.ClickActionFlowType2
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.ContainerItemViewHolder
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.permissions.MediaType2
import com.zomato.android.zcommons.permissions.launchMediaPermissionRequest
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zmediakit.photos.photos.listeners.AlbumClickListener
import com.zomato.android.zmediakit.photos.photos.view.AlbumItemView
import com.zomato.android.zmediakit.photos.photos.view.PhotosHostActivity
import com.zomato.android.zmediakit.photos.photos.viewmodel.AlbumViewModel
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetActionDefaults
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippetType5View
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10View
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Helper
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.ImageTextData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseView
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1View
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetViewType2
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailView
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetView as V2ImageTextSnippetType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

// Shared click listener: actionId selects the handler, owner and payload are its captured values.
class SwitchClickListener(
    val actionId: Int,
    val owner: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Each branch does its casts first, so a wrong owner or payload type throws ClassCastException
     * before any handler runs. A null payload cast to a non-null type also throws. Ids 0 to 28
     * have their own branches, and any other value, negative ones included, falls into the else
     * branch.
     */
    override fun onClick(view: View) {
        when (actionId) {
            // When the view model is null, the click is dropped. When info.cta is null,
            // handleWidgetAction is still called, with a null action.
            0 -> {
                val config = owner as HPCreditNoTransactionsWidgetConfig
                val info = payload as EmptyCycleInfo
                val viewModel = config.viewModel
                if (viewModel != null) {
                    val cta = info.cta
                    viewModel.handleWidgetAction(cta?.action ?: null, "action_no_transactions_cta_click")
                }
            }
            // The payload is nullable here, so a null HpImageData still reaches the view model and
            // passes a null action under the IMAGE_CLICK tag.
            1 -> {
                val config = owner as HpImageWidgetConfig
                val data = payload as HpImageData?
                val defaultIndex = HpImageWidgetView.DEFAULT_INDEX
                val viewModel = config.viewModel
                if (viewModel != null) {
                    viewModel.handleWidgetAction(data?.action ?: null, "IMAGE_CLICK")
                }
            }
            // The CTA is passed on as it is, including null, under the image delete tag.
            2 -> {
                val config = owner as HpImageUploadWidgetConfig
                val cta = payload as CTA?
                val defaultValue = HpImageUploadWidgetView.DEFAULT_VALUE
                val viewModel = config.viewModel
                if (viewModel != null) {
                    viewModel.handleWidgetAction(cta, "image_delete_click")
                }
            }
            // Unlike branch 1, the payload is cast to a non-null HomeBannerBody, so a null payload
            // throws instead of passing a null cta.
            3 -> {
                val config = owner as HpOfferWidgetConfig
                val body = payload as HomeBannerBody
                val defaultValue = HpOfferWidgetView.DEFAULT_VALUE
                val viewModel = config.viewModel
                if (viewModel != null) {
                    viewModel.handleWidgetAction(body.cta, "action_on_offer_click")
                }
            }
            // This branch acts only when config.isSelected is false or null, so an item already
            // marked selected ignores further taps.
            4 -> {
                val config = owner as HPReasonWidgetConfig
                val binding = payload as RadioInputBinding
                val defaultValue = ReasonWidgetView.DEFAULT_VALUE
                if (config.isSelected != true) {
                    val viewModel = config.viewModel
                    if (viewModel != null) {
                        // The new selection flag is set on the result of copy(), and that copy
                        // goes to the view model in place of the config this listener holds. The
                        // new flag is the inverse of the radio's current state, so an unchecked
                        // radio gives isSelected = true.
                        val updatedConfig = config.copy()
                        updatedConfig.isSelected = !binding.selectRadio.isChecked
                        Unit
                        viewModel.handleWidgetAction(updatedConfig, "action_reason_clicked")
                    }
                }
            }
            // The holder's absoluteAdapterPosition is read at click time, so it follows any moves
            // in the adapter after binding. RecyclerView reports NO_POSITION (-1) if the holder is
            // no longer bound.
            5 -> {
                val holder = owner as GstDetailsHolder
                val data = payload as GSTInfoData
                val viewType = GstDetailsHolder.VIEW_TYPE
                val listener = holder.listener
                if (listener != null) {
                    listener.onItemClick(holder.absoluteAdapterPosition, "action_gst_location_onboarding", data)
                }
            }
            // This branch has the same shape as branch 5 but uses the upload tag and an
            // UploadInfoData payload.
            6 -> {
                val holder = owner as UploadDetailsHolder
                val data = payload as UploadInfoData
                val viewType = UploadDetailsHolder.VIEW_TYPE
                val listener = holder.listener
                if (listener != null) {
                    listener.onItemClick(holder.absoluteAdapterPosition, "action_upload_doc_onboarding", data)
                }
            }
            // The nullable CTA is forwarded as it is under the primary CTA tag.
            7 -> {
                val config = owner as HPSearchTopCardWidgetConfig
                val cta = payload as CTA?
                val defaultIndex = HPSearchTopCardView.DEFAULT_INDEX
                val viewModel = config.viewModel
                if (viewModel != null) {
                    viewModel.handleWidgetAction(cta, "action_primary_cta_click")
                }
            }
            // All the work is delegated to selectPlan, which gets the item view and its wallet
            // section binding.
            8 -> {
                HPSelectCreditPlanItemView.selectPlan(
                    owner as HPSelectCreditPlanItemView, payload as WalletSectionBinding
                )
            }
            // The click is blocked only when textImageData exists and isDisabled is true. A null
            // textImageData, or an isDisabled of null or false, still forwards the CTA.
            9 -> {
                val config = owner as HpTextImageType2WidgetConfig
                val cta = payload as CTA?
                val defaultValue = HpTextImageType2View.defaultValue
                val data = config.textImageData
                if (data == null || data.isDisabled != true) {
                    val viewModel = config.viewModel
                    if (viewModel != null) {
                        viewModel.handleWidgetAction(cta, "RIGHT_CTA_CLICK_2")
                    }
                }
            }
            // A null left container gives a null action, which is still forwarded under the
            // LEFT_CONTAINER_CLICK tag.
            10 -> {
                val config = owner as HpTextImageType3WidgetConfig
                val container = payload as TextImageType3LeftContainer?
                val defaultInt = HpTextImageType3View.DEFAULT_INT
                val viewModel = config.viewModel
                if (viewModel != null) {
                    viewModel.handleWidgetAction(container?.action ?: null, "LEFT_CONTAINER_CLICK")
                }
            }
            // A null HPWidgetText2Data is allowed, and its missing action goes through as null.
            11 -> {
                val config = owner as HpText2WidgetConfig
                val data = payload as HPWidgetText2Data?
                val defaultPadding = Text2Widget.defaultPadding
                val viewModel = config.viewModel
                if (viewModel != null) {
                    viewModel.handleWidgetAction(data?.action ?: null, "ACTION_BUTTON_CLICK")
                }
            }
            12 -> {
                val container = owner as FilterObject.FilterContainer?
                val viewHolder = payload as ContainerItemViewHolder
                val viewType = ContainerItemViewHolder.VIEW_TYPE
                if (container != null) {
                    viewHolder.adapterPosition
                }
            }
            // The header's bottom button clickAction, which may be null, goes to the shared
            // default action handler only when the owner is a non-null SnippetActionDefaults.
            13 -> {
                val actionHandler = owner as SnippetActionDefaults?
                val data = payload as HeaderSnippetType1Data
                if (actionHandler != null) {
                    val button = data.bottomButton
                    SnippetActionDefaults.DefaultActionHandler.handleClickAction(
                        actionHandler, button?.clickAction
                    )
                }
                // Tap tracking is independent of the click handling above and runs whenever SharedAppState.uiInitProvider
                // is set, even with a null action handler.
                val provider = SharedAppState.uiInitProvider
                // onDestroy is called on the provider before the tracking event is launched.
                // Tracking needs both bottomButton and its trackingDataList to be non-null.
                if (provider != null) {
                    provider.onDestroy()
                    val trackingSource = data.bottomButton
                    if (trackingSource != null) {
                        val trackingDataList = trackingSource.trackingDataList
                        if (trackingDataList != null) {
                            // The event runs on the Default dispatcher in GlobalScope, so onClick
                            // returns without waiting, and the job is not tied to any view or
                            // lifecycle.
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
            }
            14 -> {
                // Only the first entry of data.buttons is used. When buttons is null, or safeGet
                // yields no ButtonData or no clickAction, nothing is dispatched.
                val fragment: BaseCommonsKitFragment = owner as GenericListingFragment
                val data = payload as HeaderData
                val defaultIndex = GenericListingFragment.defaultIndex
                val list = data.buttons
                val clickAction = if (list != null) {
                    (ListUtils2.safeGet(0, list) as ButtonData?)?.clickAction
                } else null
                if (clickAction != null) {
                    fragment.handleActionClick(
                        clickAction,
                        ClickActionFlowType2.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                        null
                    )
                }
            }
            // The launcher may be null, and it is passed unchanged along with the cast media type.
            15 -> {
                val launcher = owner as ActivityResultLauncher<*>?
                launchMediaPermissionRequest(
                    launcher, payload as MediaType2
                )
            }
            // The text to copy comes from copyIcon.clickAction.actionData, but only when that data
            // is a CopyToClipboardData. Any other action type, or a missing link in the chain,
            // leaves s null.
            16 -> {
                val context = owner as ReferralScratchCardDetailActivity
                val container = payload as ScratchCardCopyContainer
                val defaultValue = ReferralScratchCardDetailActivity.DEFAULT_VALUE
                val data = container.copyIcon
                val clickAction = data?.clickAction
                val actionData = clickAction?.actionData
                val data2 = actionData as? CopyToClipboardData
                val s = if (data2 != null) data2.text else null
                val s1 = ResourceUtils.getString(R.string.order_copied)
                // With s null or empty, nothing is copied and no toast appears. With s non-empty,
                // the clip is set, and the toast follows only if the order_copied string resolves
                // to non-empty text.
                if (!TextUtils.isEmpty(s)) {
                    // The clipboard service is looked up by its string name on the activity passed
                    // as owner.
                    val systemService = context.getSystemService("clipboard") as ClipboardManager
                    systemService.setPrimaryClip(ClipData.newPlainText("CopiedTextLabel", s))
                    if (!TextUtils.isEmpty(s1)) {
                        Toast.makeText(context, s1, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // The branch runs in this order: haptic feedback, tap tracking for the more icon,
            // provider initialization on the host activity, then pausing of playback and progress.
            17 -> {
                val storyFragment = owner as ZStoryFragmentType4
                val data = payload as ZStoryType4Data
                val i = ZStoryFragmentType4.INITIAL_VALUE
                view.performHapticFeedback(1, 2)
                val provider = SharedAppState.uiInitProvider
                if (provider != null) {
                    provider.onDestroy()
                    // Tracking reads the more icon from the fragment's current storyData, not from
                    // the payload. If storyData has no more icon or tracking list, no event is
                    // launched.
                    val storyData = storyFragment.storyData
                    val moreIcon = storyData?.rightIconsContainer?.moreIcon
                    if (moreIcon != null) {
                        val trackingDataList = moreIcon.trackingDataList
                        if (trackingDataList != null) {
                            GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                        }
                    }
                }
                // Initialization only runs when the fragment is added and its activity is neither
                // finishing nor destroyed, so the provider never gets an activity that is shutting
                // down.
                val fragment = if (storyFragment.isAdded) storyFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null &&
                        ((if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null)
                    ) {
                        val uiProvider = SharedAppState.uiInitProvider
                        if (uiProvider != null) {
                            val rightIconsContainer = data.rightIconsContainer
                            val moreIcon = rightIconsContainer?.moreIcon
                            uiProvider.initialize(activity)
                        }
                    }
                }
                // Pausing does not depend on the checks above: the video player and progress
                // animator are paused whenever they are non-null, even when no provider is set.
                val videoViewModel = storyFragment.videoViewModel
                if (videoViewModel != null) {
                    videoViewModel.pausePlayer()
                }
                val progressAnimator = storyFragment.progressAnimator
                if (progressAnimator != null) {
                    progressAnimator.pause()
                }
            }
            // The listener is cast straight to AlbumViewModel, so any other AlbumClickListener
            // implementation throws here.
            18 -> {
                val listener = owner as AlbumClickListener?
                val itemView = payload as AlbumItemView
                val unset = AlbumItemView.UNSET
                if (listener != null) {
                    val album = itemView.album
                    val title = album?.title
                    val albumViewModel = listener as AlbumViewModel
                    val state = albumViewModel.state
                    val selector = state.mediaSelector
                    // The album title, possibly null, is stored on the media selector before the
                    // state changes. After that the host activity is finished, which closes the
                    // photo picker.
                    selector.selectedTitle = title
                    selector.setState(4)
                    (state.host as PhotosHostActivity).activity.finish()
                }
            }
            // No null check is made here: the button's clickAction goes straight to the fragment's
            // handleActionItem.
            19 -> {
                val fragment = owner as MessageFeedbackFragment
                val data = payload as ButtonData
                val companion = MessageFeedbackFragment.Companion
                fragment.handleActionItem(data.clickAction)
            }
            // The click is forwarded to the snippet's listener with the radio button data, and is
            // dropped when no listener is attached.
            20 -> {
                val snippetView = owner as RadioButtonSnippetType5View
                val data = payload as RadioButton5Data
                val defaultValue = RadioButtonSnippetType5View.DEFAULT_VALUE
                val listener = snippetView.listener
                if (listener != null) {
                    listener.onRadioButtonSnippet5ButtonClicked(data)
                }
            }
            // A title click on the type 10 accordion reaches its interaction, if one is set, with
            // the ActionItemData payload.
            21 -> {
                val snippetView = owner as AccordionSnippetType10View
                val data = payload as ActionItemData
                val i = AccordionSnippetType10View.DEFAULT_INDEX
                val interaction = snippetView.interaction
                if (interaction != null) {
                    interaction.onZAccordionSnippetType10TitleClicked(data)
                }
            }
            // Only the item's clickAction, not the whole item, goes to the helper's listener.
            22 -> {
                val helper = owner as AccordionType12Helper
                val item = payload as AccordionSnippetDataType12.AccordionSnippetDataType12Item
                val defaultValue = AccordionType12Helper.DEFAULT_VALUE
                val listener = helper.listener
                if (listener != null) {
                    listener.onAccordionSnippetType12ItemClicked(item.clickAction)
                }
            }
            // Only the image text's clickAction reaches the masthead interaction, and a null
            // interaction drops the click.
            23 -> {
                val mastHeadView = owner as MastHeadBaseView<*>
                val data = payload as ImageTextData
                val companion = MastHeadBaseView.Companion
                val interaction = mastHeadView.interaction
                if (interaction != null) {
                    interaction.handleMastHeadClickAction(data.clickAction)
                }
            }
            // The whole type 1 data object goes to onLeftImageClicked, so the interaction can read
            // any field of the snippet.
            24 -> {
                val snippetView = owner as CrystalSnippetType1View
                val type = payload as CrystalSnippetDataType1
                val defaultValue = CrystalSnippetType1View.DEFAULT_VALUE
                val interaction = snippetView.interaction
                if (interaction != null) {
                    interaction.onLeftImageClicked(type)
                }
            }
            // This branch mirrors branch 24 for the type 2 crystal snippet and passes its data to
            // onLeftImageClicked.
            25 -> {
                val snippetView = owner as CrystalSnippetViewType2
                val type = payload as CrystalSnippetDataType2
                val i = CrystalSnippetViewType2.ZERO_VALUE
                val interaction = snippetView.interaction
                if (interaction != null) {
                    interaction.onLeftImageClicked(type)
                }
            }
            26 -> {
                val railView = owner as InfoRailView
                val data = payload as RailItemsData
                val defaultIndex = InfoRailView.DEFAULT_INDEX
                // The interaction is held behind a reference object whose get() can return null,
                // so both the holder and its target are checked before the item is delivered.
                val interactionRef = railView.interaction
                if (interactionRef != null) {
                    val interaction = interactionRef.get() as InfoRailInteraction?
                    if (interaction != null) {
                        interaction.onItemClicked(data)
                    }
                }
            }
            // The clicked gallery item reaches the item view's listener if one is attached.
            27 -> {
                val itemView = owner as CarouselGalleryItemView
                val item = payload as ZCarouselGalleryRvDataItem
                val defaultValue = CarouselGalleryItemView.DEFAULT_VALUE
                val listener = itemView.listener
                if (listener != null) {
                    listener.onCarouselGalleryItemClicked(item)
                }
            }
            // The roles are reversed here: owner is the interaction and payload is the snippet
            // view, whose snippetData is read at click time.
            28 -> {
                val interaction = owner as ImageTextSnippetType28.ImageTextSnippetType28Interaction?
                val snippetView = payload as ImageTextSnippetType28
                val defaultValue = ImageTextSnippetType28.DEFAULT_VALUE
                if (interaction != null) {
                    interaction.onType28ItemClicked(snippetView.snippetData)
                }
            }
            else -> {
                // This is the fallback for every id outside 0 to 28. The button from the view's
                // currentData, possibly null, goes to the interaction when one is present.
                val interaction = owner as V2ImageTextSnippetType41.Interaction?
                val snippetView = payload as V2ImageTextSnippetType41
                val defaultValue = V2ImageTextSnippetType41.defaultValue
                if (interaction != null) {
                    val snippetData = snippetView.currentData
                    val button = snippetData?.button
                    interaction.onZV2ImageTextSnippetType41ButtonClicked(button)
                }
            }
        }
    }
}
