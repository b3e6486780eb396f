/*
 * Routes LiveData emissions from many screens through one Observer class and picks a handler by
 * the integer kind fixed at construction. Each branch casts owner to the screen type that kind
 * expects and casts the emitted value to the payload type its source carries. It then writes into
 * that screen's view binding, shows toasts or snackbars, opens dialogs or navigation, or posts
 * delayed work. The class holds only owner and kind; all view and view-model state is read from
 * and written to the owner. A kind paired with the wrong owner, or a value of the wrong type,
 * fails with a ClassCastException on the first emission rather than when the observer is
 * registered.
 */
package com.application.services.partner.network.socket

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderRushModeUiResponse
import com.application.services.partner.databinding.ViewSelectUserRoleBinding
import com.application.services.partner.screens.contactdetails.ContactDetailsFragment
import com.application.services.partner.screens.contactdetails.ContactPermissionsBottomSheet
import com.application.services.partner.screens.contactdetails.model.ContactPermissionData
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.screens.contactdetailszfb.data.contactInfo
import com.application.services.partner.screens.contactdetailszfb.data.countryCode
import com.application.services.partner.screens.contactdetailszfb.data.countryName
import com.application.services.partner.screens.contactdetailszfb.data.flagUrl
import com.application.services.partner.screens.contactdetailszfb.data.key
import com.application.services.partner.screens.contactdetailszfb.data.label
import com.application.services.partner.screens.contactdetailszfb.data.maxLength
import com.application.services.partner.screens.contactdetailszfb.data.pageData
import com.application.services.partner.screens.contactdetailszfb.data.phoneInput
import com.application.services.partner.screens.contactdetailszfb.data.roleSection
import com.application.services.partner.screens.contactdetailszfb.data.text
import com.application.services.partner.screens.contactdetailszfb.data.InviteConfigResponse
import com.application.services.partner.screens.contactdetailszfb.view.AddUserFragment
import com.application.services.partner.screens.contactdetailszfb.view.RoleClickListener
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderFragment
import com.application.services.partner.screens.verifyotp.OtpVerificationFragment
import com.application.services.partner.screens.verifyotp.model.OtpVerificationResponse
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.DeferredAction
import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.fragments.MoreFragment
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.RushModeDeactivateBottomSheet
import com.application.services.partner.ui.fragments.RushModeDeactivateClickListener
import com.application.services.partner.ui.fragments.ShareFeedbackFragment
import com.application.services.partner.ui.viewrenderers.ActionClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment
import com.application.services.partner.utils.dynamicfeatures.PlaceholderRetryListener
import com.application.services.partner.utils.photoshoot.ui.fragment.MultiPhotoPreviewFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoPreviewFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener as setOnSafeClickListener
import com.application.services.uikit.utils.showSnackbar
import com.application.services.uikit.utils.showToast
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.elsavo.app.databinding.CardActionBinding
import com.elsavo.app.databinding.LabelRowBinding
import com.elsavo.app.databinding.OrderDetailsRedirectionBaseBinding
import com.elsavo.app.databinding.TextInputSheetBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.organism.popups.HPCheckoutDeliverySlotsPopup
import com.elsavo.app.hpuikit.utilities.parseHexChar
import com.elsavo.app.hpuikit.utilities.hideKeyboard
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.profile.views.*
import com.elsavo.app.profile.views.clProfileInfoContainer
import com.elsavo.app.profile.views.etOutletName
import com.elsavo.app.profilev2.ClickHandler
import com.elsavo.app.referral.HPReferralActivity
import com.elsavo.app.referral.ReferralClickListener
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.beans.CreditOnboardPOJO
import com.elsavo.app.v2.beans.DeliveryTimesResponse
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.OutletDetails
import com.elsavo.app.v2.beans.ReferralDetails
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.creditonboarding.CreditOnboardFragment
import com.elsavo.app.v2.creditonboarding.views.*
import com.elsavo.app.v2.creditonboarding.views.offerLimit
import com.elsavo.app.v2.faq.HPFaqActivity
import com.elsavo.app.v2.listing.HPListingFragment
import com.elsavo.app.v2.listing.HPListingInteractor
import com.elsavo.app.v2.listing.titleHitv
import com.elsavo.app.v2.login.HpLoginActivity
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.navigationview.HPAccountFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingActivity
import com.elsavo.app.v2.nps.HPNPSFragment
import com.elsavo.app.v2.nps.commentLayout
import com.elsavo.app.v2.nps.etComment
import com.elsavo.app.v2.nps.tvCharCount
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.orderdetails.InvoiceDownloadClickListener
import com.elsavo.app.v2.orderdetails.OrderDetailsActionListener
import com.elsavo.app.v2.orderdetails.OrderDetailsClickListener
import com.elsavo.app.v2.orderdetails.RateOrderLambda
import com.elsavo.app.v2.orderdetails.reportissues.action
import com.elsavo.app.v2.orderdetails.reportissues.description
import com.elsavo.app.v2.orderdetails.reportissues.issues
import com.elsavo.app.v2.orderdetails.reportissues.issuesHeader
import com.elsavo.app.v2.orderdetails.reportissues.rvIssues
import com.elsavo.app.v2.orderdetails.reportissues.rvWidgets
import com.elsavo.app.v2.orderdetails.reportissues.subtitle
import com.elsavo.app.v2.orderdetails.reportissues.title
import com.elsavo.app.v2.orderdetails.reportissues.tvAction
import com.elsavo.app.v2.orderdetails.reportissues.tvDescription
import com.elsavo.app.v2.orderdetails.reportissues.tvIssuesHeader
import com.elsavo.app.v2.orderdetails.reportissues.tvSubtitle
import com.elsavo.app.v2.orderdetails.reportissues.tvTitle
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment
import com.elsavo.app.v2.popup.DeliverySlotSelectAction
import com.elsavo.app.v2.popup.DeliverySlotsBackAction
import com.elsavo.app.v2.popup.DeliverySlotsCloseAction
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.popup.HPCheckoutDeliverySlotsPopupActivity
import com.elsavo.app.v2.tabs.HPTabsFragment
import com.elsavo.app.v2.utilities.AppModeFlags
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.HPAppUpdateVM
import com.elsavo.app.v2.utilities.dpToPx
import com.elsavo.app.v2.utilities.dpToPxFloat
import com.elsavo.app.v2.utilities.nullIfBlank
import com.elsavo.app.v2.utilities.parseColorOrNull
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextViewUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.zimageloader.ZImageLoader
import java.io.File

/**
 * Both fields are exposed as plain JVM fields, so Java callers read them without getters. One
 * instance serves one screen and one stream. The pairing of owner and kind is the contract, and
 * nothing checks it until onChanged casts.
 */
class LiveDataObserver(@JvmField val owner: Any, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * LiveData delivers this call on the main thread, and every branch relies on that because it
     * touches views directly. Casts written as "as Type?" let a null emission reach the handler,
     * while casts written as "as Type" throw when the emitted value is null.
     */
    override fun onChanged(value: Any?) {
        // Kinds 0 to 28 are listed explicitly. Any other value, negative or larger, lands in the
        // final else branch, which treats owner as the delivery slots popup activity.
        when (kind) {
            0 -> scheduleRetry(value)
            1 -> onPermissionsChanged(value)
            2 -> renderAddUserState(value)
            3 -> openLink(value)
            4 -> onOtpResult(value)
            5 -> refreshNotifications(value)
            6 -> onScrollPositionChanged(value)
            7 -> {
                // Kind 7 gates the submit button of the score screen with the emitted flag.
                val fragment = owner as NPSFragment
                val shouldEnable = value as Boolean?
                val step = fragment.viewModel.step.value as Int?
                if (step != null && step == 1) {
                    // The flag is applied only while the view model's step is exactly 1. On any
                    // other step, or before step has a value, the emission is ignored and the
                    // button keeps whatever state it had.
                    fragment.binding?.btnSubmit?.isEnabled = shouldEnable!!
                }
            }
            8 -> renderRushModeState(value)
            9 -> renderFeedbackState(value)
            10 -> renderPlaceholderState(value)
            11 -> {
                // Kind 11 keeps the photo count in step with the selection. A null count is
                // treated the same as zero, so both go through onPhotosCleared and then still fall
                // through to update the label.
                val fragment = owner as MultiPhotoPreviewFragment
                val n = value as Int?
                if (n == null || n == 0) {
                    fragment.onPhotosCleared()
                }
                val countView = fragment.binding?.tvPhotoCount as SushiTextView?
                if (countView != null) {
                    val quantity = n ?: 0
                    // The same number both picks the plural form and fills the format argument.
                    // For example, 3 selects the resource's form for three and formats 3 into it,
                    // while null becomes 0 for both uses.
                    val quantityString = AppContextHolder.mContext.resources
                        .getQuantityString(R.plurals.no_of_photos, quantity, n ?: 0)
                    countView.text = quantityString
                }
            }
            12 -> {
                // Kind 12 follows a photo compression request for the single photo preview screen.
                val fragment = owner as PhotoPreviewFragment
                val resource = value as Resource<*>
                // The progress bar shows only during LOADING, and the send button is enabled only
                // on SUCCESS, so a running or failed compression leaves sending disabled.
                fragment.binding!!.progressBar.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                val sendButton = fragment.binding!!.btnSend
                val status = resource.status
                sendButton.isEnabled = status == Resource.Status.SUCCESS
                when (status) {
                    Resource.Status.SUCCESS -> {
                        // The success event is logged before the path is checked, so it is
                        // recorded even when the returned path is null or blank and nothing else
                        // happens.
                        PhotoPreviewFragment.logAnalyticsEvent("compress_photo_success")
                        (resource.data as String?)?.takeIf { !it.isBlank() }?.let {
                            // Only a non-blank path reaches the fragment. It is handed over first,
                            // and the preview is shown after that.
                            fragment.onPhotoCompressed(it)
                            fragment.showPreview()
                        }
                    }
                    Resource.Status.ERROR -> {
                        // The toast needs an attached fragment; once context is null, the error is
                        // dropped without any message.
                        fragment.context?.let {
                            val message = AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            showToast(R.color.sushi_merchant_grey_800, it, message)
                        }
                    }
                    else -> Unit
                }
            }
            13 -> renderOutletDetails(value)
            14 -> bindProfile(value)
            15 -> bindReferral(value)
            16 -> {
                val fragment = owner as BaseHPFragment
                // Kind 16 starts an update that the update view model has prepared. The cast is
                // not nullable, so a null emission throws here.
                val info = value as HPAppUpdateVM.HPStartAppUpdateInfo
                val updateResult = info.appUpdateResult
                // The update is started as type 1 (immediate) with the request code from the
                // emitted info, so the result returns to this fragment with that code.
                updateResult.startImmediateUpdate(fragment, info.startDownloadRequestCode)
            }
            17 -> bindCreditOnboard(value)
            18 -> {
                // Kind 18 hands the redirection request to the redirection controller, with the
                // FAQ activity as host. The request must be non-null.
                val activity = owner as HPFaqActivity
                val action = value as RedirectionController.RedirectionRequest
                RedirectionController.redirect(activity, action)
            }
            19 -> {
                // Kind 19 shows the selected category in the listing header and then closes the
                // categories menu.
                val fragment = owner as HPListingFragment
                val category = value as CategoryV2?
                val categoryName = category?.name
                if (categoryName != null) {
                    // The ordering mode is read from a static string. Only the exact value
                    // "EXPRESS" selects express mode, which switches the fallback text colour from
                    // "#000000" to "#FFFFFF".
                    val appMode = if (com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.orderingMode == "EXPRESS") {
                        AppModeFlags.Mode.Express
                    } else {
                        AppModeFlags.Mode.Regular
                    }
                    val mTextColor = if (appMode == AppModeFlags.Mode.Express) "#FFFFFF" else "#000000"
                    val textView = fragment.requireBinding().titleHitv
                    val userCategory = (fragment.getListingViewModel().getInteractor() as HPListingInteractor).appModeInfo
                    // A configured title colour wins unless it is null or blank, because
                    // nullIfBlank turns a blank string into null and the elvis falls back. For
                    // example, in regular mode with titleColor "", the header is drawn in
                    // "#000000".
                    val cardColor = userCategory?.titleColor?.nullIfBlank() ?: mTextColor
                    // A non-null but blank category name still goes through setData and is hidden
                    // by isVisible. Only a null name takes the else branch, which hides the view
                    // directly.
                    textView.setData(
                        categoryName, textColor = cardColor,
                        isVisible = !categoryName.isBlank()
                    )
                } else {
                    fragment.requireBinding().titleHitv.visibility = View.GONE
                }
                // The menu popup is dismissed after every emission, whether or not a category
                // arrived. The as? cast means a fragment under that tag that is not a
                // DialogFragment stays in place.
                val fm = fragment.parentFragmentManager
                val popup = fm.findFragmentByTag(HPCategoriesMenuPopup.TAG)
                val dialogFragment = popup as? DialogFragment
                dialogFragment?.dismiss()
            }
            20 -> {
                // Kind 20 toggles the login activity's loader. The cast is not nullable, so a null
                // emission throws.
                val activity = owner as HpLoginActivity
                val show = value as Boolean
                if (show) {
                    activity.showLoader()
                } else {
                    activity.hideLoader()
                }
            }
            21 -> {
                // Kind 21 moves the terms screen to the tabs screen. The emitted value is not
                // consulted: any emission hides the container, shows the frame and places a new
                // tabs fragment in mx_container.
                val fragment = owner as MerchantTCFragment
                val loadingToLanding = value as Boolean?
                fragment.binding.container.visibility = View.GONE
                fragment.binding.frame.visibility = View.VISIBLE
                val bundle = Bundle()
                // The "data" parcelable from this fragment's arguments is forwarded unchanged,
                // including when it is null.
                val data = fragment.arguments?.getParcelable<FireBaseData>("data")
                bundle.putParcelable("data", data)
                val dedtTabFragment = HPTabsFragment()
                dedtTabFragment.arguments = bundle
                val transaction = fragment.childFragmentManager.beginTransaction()
                // replace removes any fragment already in the container, so repeated emissions
                // swap in a fresh tabs fragment instead of stacking them. commit is asynchronous
                // and throws if it is called after the owner's state has been saved.
                transaction.replace(R.id.mx_container, dedtTabFragment, null)
                transaction.commit()
            }
            22 -> {
                // Kind 22 pushes the account menu items into the adapter, with a second argument
                // built from the fragment and the same list. When the adapter is still null, the
                // list is dropped. The unchecked cast does not verify element types.
                val fragment = owner as HPAccountFragment
                @Suppress("UNCHECKED_CAST")
                val items = value as List<Nothing>?
                fragment.adapter?.submitList(items, com.google.firebase.messaging.NoOpRunnable(6, fragment, items))
            }
            23 -> {
                // Kind 23 passes the toast description to the notification settings activity
                // exactly as emitted, including null.
                val activity = owner as HPNotificationSettingActivity
                val toastPOJO = value as HPToastPOJO?
                activity.showToast(toastPOJO)
            }
            24 -> {
                // Kind 24 restores comment text into the score screen's comment field.
                val fragment = owner as HPNPSFragment
                val text = value as String?
                val commentLayout = fragment.binding.commentLayout
                // The character counter is shown for any non-null text, including an empty string,
                // and hidden only for null.
                commentLayout.tvCharCount.visibility = toVisibility(text != null)
                val etComment = commentLayout.etComment
                etComment.setText(text)
                // Placing the cursor at the end lets typing continue after the restored text, for
                // example selection 4 for "Good". A null text clears the field and selects
                // position 0.
                etComment.setSelection(text?.length ?: 0)
            }
            25 -> {
                // Kind 25 binds the bottom action bar of the order details screen from a primary
                // and a secondary call to action.
                val fragment = owner as HPOrderDetailsFragment
                val cta = value as HPOrderDetailsInteractor.OrderDetailsBottomCTA
                val secondaryCta = cta.reportIssueCTA
                val secondaryText = secondaryCta?.text
                val primaryCta = cta.orderAgainCTA
                // The bar is shown when at least one of the two texts is non-blank. For example, a
                // blank secondary text with primary text "Reorder" keeps the bar visible, and two
                // blank texts hide it.
                val hasContent = if (secondaryText.isNullOrBlank()) {
                    !primaryCta?.text.isNullOrBlank()
                } else {
                    true
                }
                fragment.binding.bottomCtaContainer.visibility = if (hasContent) View.VISIBLE else View.GONE
                // Each button is also hidden on its own when its text is blank, and all four of
                // its corners get radius 4. The primary view is asserted non-null, and the
                // secondary one is bound only after that succeeds.
                fragment.binding.primaryCtaHitv!!.setData(
                    primaryCta?.text,
                    textColor = primaryCta?.textColor,
                    startDrawable = primaryCta?.imageIcon,
                    drawableSize = primaryCta?.iconSize,
                    backgroundColor = primaryCta?.bgColor,
                    borderColor = primaryCta?.borderColor,
                    topLeftRadius = 4f,
                    topRightRadius = 4f,
                    bottomRightRadius = 4f,
                    bottomLeftRadius = 4f,
                    isVisible = !primaryCta?.text.isNullOrBlank()
                )
                // The primary click is taken on its container, while the secondary click is taken
                // on the text view itself. Each emission sets new listeners that replace the
                // earlier ones.
                fragment.binding.primaryCtaContainer.setOnClickListener(ClickHandler(fragment, 21))
                // The secondary button passes no text colour, so it uses whatever setData applies
                // when textColor is omitted.
                fragment.binding.secondaryCtaHitv!!.setData(
                    secondaryCta?.text,
                    startDrawable = secondaryCta?.imageIcon,
                    drawableSize = secondaryCta?.iconSize,
                    backgroundColor = secondaryCta?.bgColor,
                    borderColor = secondaryCta?.borderColor,
                    topLeftRadius = 4f,
                    topRightRadius = 4f,
                    bottomRightRadius = 4f,
                    bottomLeftRadius = 4f,
                    isVisible = !secondaryCta?.text.isNullOrBlank()
                )
                fragment.binding.secondaryCtaHitv.setOnClickListener(OrderDetailsActionListener(fragment, 1))
            }
            26 -> bindOrderSummary(value)
            27 -> {
                // Kind 27 fills the report issues screen: five text fields from the info object, a
                // widget list and an issue list.
                val fragment = owner as HPReportIssuesFragment
                val info = value as HPOrderDetailsInteractor.ReportIssueInfo
                val binding = fragment.binding
                StaticTextViewUtils.setTextData(
                    binding.tvTitle,
                    ZTextData.create(25, TextData(info.title?.text))
                )
                StaticTextViewUtils.setTextData(
                    binding.tvSubtitle,
                    ZTextData.create(12, TextData(info.subtitle?.text))
                )
                StaticTextViewUtils.setTextData(
                    binding.tvAction,
                    ZTextData.create(12, TextData(info.action?.text))
                )
                // The action listener captures this info object, so a click acts on the data bound
                // by the latest emission.
                binding.tvAction.setOnClickListener(ClickDispatcher2(21, fragment, info))
                StaticTextViewUtils.setTextData(
                    binding.tvDescription,
                    ZTextData.create(13, TextData(info.description?.text))
                )
                val widgets = info.widgets
                // Each list view is hidden when its list is null or empty, but the list is still
                // submitted to its adapter, so adapter content always follows the latest emission.
                binding.rvWidgets.visibility =
                    if (!widgets.isNullOrEmpty()) View.VISIBLE else View.GONE
                fragment.widgetsAdapter.submitList(widgets)
                StaticTextViewUtils.setTextData(
                    binding.tvIssuesHeader,
                    ZTextData.create(14, TextData(info.issuesHeader?.text))
                )
                val issues = info.issues
                binding.rvIssues.visibility =
                    if (!issues.isNullOrEmpty()) View.VISIBLE else View.GONE
                fragment.issuesAdapter.submitList(issues)
            }
            28 -> {
                // Kind 28 opens the camera for an issue photo once a target file exists. A null
                // file does nothing.
                val fragment = owner as HPReportIssuesItemFragment
                val file = value as File?
                if (file != null) {
                    // The file is stored before the permission check, so it is already set whether
                    // the camera opens now or after the user grants the permission.
                    fragment.photoFile = file
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireActivity(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.openCamera()
                    } else {
                        // The fragment's own requestPermissions is used, so the answer arrives at
                        // that fragment's onRequestPermissionsResult with request code 121 rather
                        // than at the activity.
                        fragment.requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            121
                        )
                    }
                }
            }
            else -> {
                // The fallback branch rebuilds the delivery slot popup from a pair of slots
                // response and source string. Either part may be null, and every field read from
                // the response is optional.
                val activity = owner as HPCheckoutDeliverySlotsPopupActivity
                val pair = value as Pair<*, *>
                val response = pair.first as DeliveryTimesResponse?
                val deliveryTimeSlots = response?.deliveryTimesV2
                val nudgeMessage = response?.deliveryMessage
                val nudge = response?.deliveryNudge
                val source = pair.second as String?
                // The three popup flags follow the source: false after an API error, true from checkout
                val deliverySub: Boolean? = when (source) {
                    "api_error" -> false
                    "checkout_dedt" -> true
                    else -> null
                }
                val impulse: Boolean? = when (source) {
                    "api_error" -> false
                    "checkout_dedt" -> true
                    else -> null
                }
                val renderAsCheckout: Boolean? = when (source) {
                    "api_error" -> false
                    "checkout_dedt" -> true
                    else -> null
                }
                // The current selection comes from the activity's delivery package. Missing ids
                // are written as 0 and 0L further down, so the popup always receives a number.
                val selectedSlotId = activity.deliveryPackage?.delivery?.slotData?.id
                val selectedDePackageId = activity.deliveryPackage?.id
                val deliverySubmitHandler = DeliverySlotSelectAction(activity)
                val deliverySlotsCloseAction = DeliverySlotsCloseAction(activity)
                val deliverySlotsBackAction = DeliverySlotsBackAction(activity)
                val deliveryTimeSlotPopup =
                    ArrayList<HPCheckoutDeliverySlotsPopup.DeliveryTimeV2Popup>()
                // A null slot list yields an empty popup list and does not skip the popup. Each
                // slot is copied into the popup's parcelable type, and a null charge leaves all
                // three charge fields null.
                for (deliveryTimeV2 in deliveryTimeSlots ?: ArrayList()) {
                    deliveryTimeSlotPopup.add(
                        HPCheckoutDeliverySlotsPopup.DeliveryTimeV2Popup(
                            deliveryTimeV2.id,
                            deliveryTimeV2.timeSlot,
                            HPCheckoutDeliverySlotsPopup.DeliveryChargeV2Popup(
                                deliveryTimeV2.deliveryChargeV2?.label,
                                deliveryTimeV2.deliveryChargeV2?.value,
                                deliveryTimeV2.deliveryChargeV2?.iconUrl,
                            ),
                            deliveryTimeV2.slotType
                        )
                    )
                }
                // The nudge is copied into the popup's tag type field by field. Without a nudge,
                // the popup receives a null parcelable.
                val nudgeData = if (nudge != null) {
                    HPCheckoutDeliverySlotsPopup.TagPopup(
                        nudge.text,
                        nudge.textColor,
                        nudge.imagePath,
                        nudge.bgColor,
                        nudge.borderColor,
                        nudge.gradient
                    )
                } else {
                    null
                }
                // A popup already shown under the same tag is removed in the same transaction that
                // shows the new one, so after the commit only one slots popup is attached.
                val transaction = activity.supportFragmentManager.beginTransaction()
                val popupTag = HPCheckoutDeliverySlotsPopup.TAG
                val existingPopup = activity.supportFragmentManager.findFragmentByTag(popupTag)
                if (existingPopup != null) {
                    transaction.remove(existingPopup)
                }
                val popup = HPCheckoutDeliverySlotsPopup()
                val bundle = android.support.v4.media.DrmProviderAndMiscHelpers.bundleWithString("type_message_header", "Select delivery slot")
                bundle.putInt("type_selected_delivery_slot_id", selectedSlotId ?: 0)
                bundle.putLong("type_selected_delivery_package_id", selectedDePackageId ?: 0L)
                bundle.putString("type_delivery_message", nudgeMessage)
                // Values travel to the popup under these string keys, so each key here must match
                // the one the popup reads.
                bundle.putParcelableArrayList("type_delivery_time_slots", deliveryTimeSlotPopup)
                bundle.putParcelable("type_delivery_nudge_message", nudgeData)
                bundle.putString("type_delivery_slots_popup_source", source)
                popup.arguments = bundle
                // These six members are set on the instance rather than in the arguments, so they
                // last only as long as this popup instance, unlike the bundle values.
                popup.deliverySub = deliverySub
                popup.impulse = impulse
                popup.renderAsCheckout = renderAsCheckout
                popup.onSlotSelected = deliverySubmitHandler
                popup.onClose = deliverySlotsCloseAction
                popup.onBack = deliverySlotsBackAction
                // show with a transaction adds the dialog under the tag and commits that
                // transaction, which also carries the removal made above.
                popup.show(transaction, popupTag)
            }
        }
    }

    /**
     * Kind 0 schedules a connection check for the socket service from an emitted status code.
     */
    private fun scheduleRetry(value: Any?) {
        val service = owner as SocketService
        val status = value as Int?
        if (status != null && status == 3 || status != null && status == 1) {
            // Status 3 retries at once, status 1 waits for the regular check interval
            val delay: Long? = if (status == 3) 0L else null
            // Only statuses 3 and 1 post anything; null and every other value are ignored. A delay
            // of 0 still goes through the handler, so the check runs on a later turn of its looper
            // rather than inside this call. With status 1 and a checkFrequencyMs of 30000, it runs
            // about 30 seconds later. Each qualifying emission posts its own runnable.
            service.handler.postDelayed(
                Runnable { com.application.services.partner.network.LiveConnectionManager.ensureSocketConnected() },
                delay ?: service.checkFrequencyMs
            )
        }
    }

    /**
     * Kind 1 reacts to the contact permissions request: an error becomes a toast with the result
     * message, success opens the permissions bottom sheet, and LOADING does nothing.
     */
    private fun onPermissionsChanged(value: Any?) {
        val fragment = owner as ContactDetailsFragment
        val result = value as Resource<*>
        when (result.status) {
            Resource.Status.ERROR -> {
                fragment.context?.let {
                    showToast(R.color.sushi_merchant_grey_800, it, result.message)
                }
            }
            Resource.Status.SUCCESS -> {
                val data = result.data as ContactPermissionData?
                val items = data?.permissionsList
                // The as? cast passes null items when the list is not an ArrayList, so the sheet
                // still opens with only its header. The sheet is shown on the child fragment
                // manager, so it belongs to this fragment.
                @Suppress("UNCHECKED_CAST")
                ContactPermissionsBottomSheet
                    .newInstance(data?.header, items as? ArrayList<ContactPermissionItem>)
                    .show(fragment.childFragmentManager, ContactPermissionsBottomSheet.TAG)
            }
            else -> Unit
        }
    }

    /**
     * Kind 2 renders the add user screen from the invite configuration. Success swaps the
     * placeholder for content and builds the role list, error hides the placeholder and shows a
     * toast, and loading updates the placeholder.
     */
    private fun renderAddUserState(value: Any?) {
        val fragment = owner as AddUserFragment
        val result = value as Resource<*>
        when (result.status) {
            Resource.Status.SUCCESS -> {
                fragment.binding?.noContentView?.visibility = View.GONE
                fragment.binding?.nsvContent?.visibility = View.VISIBLE
                fragment.binding?.layoutEnterWhatsapp?.visibility = View.VISIBLE
                fragment.binding?.btnCopyLink?.visibility = View.VISIBLE
                fragment.binding?.btnShareLink?.visibility = View.VISIBLE
                val data = result.data as InviteConfigResponse?
                val config = data?.pageData?.phoneInput
                if (config != null) {
                    fragment.binding?.whatsappInput?.letterSpacing = 0.25f
                    // Assigning the filters array replaces any filters set earlier. Without a
                    // configured maximum, the field accepts 10 characters.
                    fragment.binding?.whatsappInput?.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(config.maxLength ?: 10))
                    // The configured country code is shown directly after the plus string
                    // resource.
                    fragment.binding?.tvCountryCode?.text =
                        AppContextHolder.mContext.getString(R.string.plus) + config.countryCode
                    ZImageLoader.loadUrlWithKey(fragment.binding?.ivCountryCode, null, config.flagUrl, 2, null, null, null)
                    fragment.binding?.tvCountryName?.text = config.countryName
                    // The contact text is read from the view model's selected contact details, not
                    // from this response.
                    fragment.binding?.etContactText?.text =
                        fragment.viewModel?.selectedContactDetails?.pageData?.contactInfo?.text
                }
                val ud = data?.pageData?.roleSection
                val binding = fragment.binding
                if (binding != null) {
                    val rolesContainer = binding.llRolesContainer
                    // The role rows are removed before they are rebuilt, so a repeated success
                    // emission does not duplicate them.
                    rolesContainer.removeAllViews()
                    // A non-blank "key_selected_role" argument preselects the role with the same
                    // key, and rows whose key differs are explicitly unchecked.
                    val roleKeyToSelect = fragment.arguments?.getString("key_selected_role")
                    val roles = ud?.roles
                    if (roles != null) {
                        for (role in roles) {
                            val roleBinding = ViewSelectUserRoleBinding.bind(
                                LayoutInflater
                                    .from(fragment.context)
                                    .inflate(R.layout.view_select_user_role, null, false)
                            )
                            // roleItemBinding is overwritten on each pass and ends up pointing at
                            // the last role's row. The addView below reads it right after the
                            // assignment, so it adds the row just built.
                            fragment.roleItemBinding = roleBinding
                            // The row view's tag carries its role object, so code holding only the
                            // view can get back to the role.
                            roleBinding.root.tag = role
                            (roleBinding.tvLabel as SushiTextView).text = role?.label
                            val root = roleBinding.root
                            root.setOnSafeClickListener(RoleClickListener(fragment, roleBinding, role))
                            if (roleKeyToSelect != null) {
                                roleKeyToSelect.takeIf { !it.isBlank() }?.let {
                                    (roleBinding.btnRadio as SushiRadioButton).isChecked = role?.key == it
                                }
                            }
                            rolesContainer.addView(fragment.roleItemBinding?.root)
                        }
                    }

                    // Without a preselected key, the first row is checked by binding it again from
                    // its view. For roles a and b, key "b" checks the second row and no key checks
                    // the first. An empty role list leaves nothing to check.
                    if (roleKeyToSelect.isNullOrBlank()) {
                        fragment.binding?.llRolesContainer?.getChildAt(0)
                            ?.let { (ViewSelectUserRoleBinding.bind(it).btnRadio as SushiRadioButton).isChecked = true }
                    }
                }

                // The contact text field is only made visible here and never hidden, so it keeps
                // its layout visibility when no contact info arrives.
                if (data?.pageData?.contactInfo != null) {
                    fragment.binding?.etContactText?.visibility = View.VISIBLE
                }
            }
            // The error toast takes its message from the response payload, not from
            // result.message, so the message is null when the error carries no payload.
            Resource.Status.ERROR -> {
                fragment.binding?.noContentView?.visibility = View.GONE
                fragment.context?.let {
                    val data = result.data as InviteConfigResponse?
                    showToast(R.color.sushi_merchant_grey_800, it, data?.message)
                }
            }
            Resource.Status.LOADING -> {
                fragment.binding?.noContentView?.updateContent(5)
            }
            else -> Unit
        }
    }

    /**
     * Kind 3 opens the emitted link as a deep link, and only while the fragment still has a
     * context.
     */
    private fun openLink(value: Any?) {
        val fragment = owner as OnBoardingPlaceholderFragment
        val link = value as String?
        fragment.context?.let { io.perfmark.NavigationHelpers.openDeepLink(it, link!!, null) }
    }

    /**
     * Kind 4 handles the OTP verification result. Success hands the dialog data back and leaves
     * the screen, error shows a toast, and loading is ignored.
     */
    private fun onOtpResult(value: Any?) {
        val fragment = owner as OtpVerificationFragment
        val result = value as Resource<*>
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // The result is published on the activity's fragment manager under
                // "result_otp_verification" before the back action closes this screen. A listener
                // registered there with that key receives the dialog data once it is started.
                fragment.activity?.supportFragmentManager?.setFragmentResult(
                    "result_otp_verification",
                    bundleOf(
                        "result_arg_otp_dialog_data" to (result.data as OtpVerificationResponse?)?.dialog
                    )
                )
                fragment.activity?.onBackPressed()
            }
            Resource.Status.ERROR -> {
                fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, result.message) }
            }
            else -> Unit
        }
    }

    /**
     * Kind 5 treats any non-null string as a signal to reload the notification centre; the text
     * itself is not used.
     */
    private fun refreshNotifications(value: Any?) {
        val activity = owner as TabbedMainActivity
        val notification = value as String?
        if (notification != null) {
            activity.notificationCentreViewModel.refreshNotifications()
        }
    }

    /**
     * Kind 6 passes the emitted position to work posted on the view, so that work runs after the
     * current layout pass. It is posted only while the binding exists.
     */
    private fun onScrollPositionChanged(value: Any?) {
        val fragment = owner as MoreFragment
        val position = value as Int?
        if (fragment.binding != null) {
            fragment.view?.post(DeferredAction(2, fragment, position))
        }
    }

    /**
     * Kind 8 renders the rush mode deactivation sheet. A null resource throws at the assertion
     * below.
     */
    private fun renderRushModeState(value: Any?) {
        val fragment = owner as RushModeDeactivateBottomSheet
        val result = value as Resource<*>?
        when (result!!.status) {
            Resource.Status.LOADING -> {
                fragment.binding?.statusView?.visibility = View.VISIBLE
            }
            Resource.Status.SUCCESS -> {
                fragment.binding?.statusView?.visibility = View.GONE
                val response = result.data as OrderRushModeUiResponse?
                if (response?.status == "failed") {
                    // A "failed" status refreshes the shared features, shows the response message
                    // and dismisses the sheet while allowing state loss. The code then continues
                    // into the binding below on the sheet being dismissed.
                    fragment.sharedViewModel?.refreshFeatures()
                    fragment.context?.let { showToast(R.color.sushi_merchant_grey_800, it, response?.message) }
                    fragment.dismissAllowingStateLoss()
                }
                val data = response?.rushMDeActivateUI
                // Each text is applied only when non-blank, so blank fields keep the layout's
                // text. The deactivate button is enabled only when a non-blank button text
                // arrives.
                if (data != null) {
                    data.title?.takeIf { !it.isBlank() }?.let {
                        (fragment.titleBinding?.statusView as SushiTextView?)?.text = it
                    }
                    data.subtitle?.takeIf { !it.isBlank() }?.let {
                        fragment.binding?.tvSubtitle?.text = it
                    }
                    data.checkboxText?.takeIf { !it.isBlank() }?.let {
                        fragment.binding?.checkboxTitle?.text = it
                    }
                    data.btnTxt?.takeIf { !it.isBlank() }?.let {
                        fragment.binding?.btnDeactivateRush?.isEnabled = true
                        (fragment.binding?.btnDeactivateRush as SushiButton?)?.text = it
                    }
                }
            }
            // The error toast falls back to the generic message when the result has none, and the
            // sheet is then dismissed.
            Resource.Status.ERROR -> {
                fragment.binding?.statusView?.visibility = View.GONE
                fragment.context?.let {
                    showToast(R.color.sushi_merchant_grey_800, it, result.message ?: AppContextHolder.mContext.getString(R.string.something_went_wrong))
                }
                fragment.dismissAllowingStateLoss()
            }
            else -> Unit
        }
        (fragment.binding?.btnDeactivateRush as SushiButton?)
            ?.setOnSafeClickListener(RushModeDeactivateClickListener(fragment))
    }

    /**
     * Kind 9 tracks a feedback submission: the loader shows only during LOADING, success shows a
     * snackbar and error shows a toast.
     */
    private fun renderFeedbackState(value: Any?) {
        val fragment = owner as ShareFeedbackFragment
        val result = value as Resource<*>
        fragment.binding?.loader?.visibility =
            if (result.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        val status = result.status
        if (status == Resource.Status.SUCCESS) {
            // Handler() with no looper binds to the calling thread's looper, which here is the
            // main thread where observers run.
            fragment.showSnackbar(
                message = AppContextHolder.getString(R.string.feedback_submit_success),
                isSuccess = true,
                handler = Handler(),
                icon = AppContextHolder.getString(R.string.iconfont_tick),
                iconColor = AppContextHolder.getColor(R.color.sushi_green_500),
                showIcon = true
            )
        } else if (status == Resource.Status.ERROR) {
            fragment.context?.let {
                showToast(R.color.sushi_merchant_grey_800, it, result.message)
            }
        }
    }

    /**
     * Kind 10 handles the dynamic feature module state and does nothing once the feature fragment
     * is already present. A true value opens the feature.
     */
    private fun renderPlaceholderState(value: Any?) {
        val fragment = owner as FeaturePlaceholderFragment
        val moduleFetched = value as Boolean
        if (fragment.findFeatureFragment() == null) {
            if (moduleFetched) {
                fragment.openFeature()
            } else {
                // A false value hides the placeholder group and switches the no-content view to
                // offer a retry through the listener.
                fragment.binding!!.groupFeaturePlaceholder.visibility = View.GONE
                val noContentView = fragment.binding!!.featurePlaceholderNcv as NoContentView
                noContentView.updateContent(1, pListener = PlaceholderRetryListener(fragment))
                // observeForever is not tied to a lifecycle, so the install state observer stays
                // registered until removeObserver is called for it. Each false emission registers
                // the same instance again, which LiveData accepts as long as that instance was
                // never bound to a lifecycle.
                fragment.getFeatureViewModel().getInstallState().observeForever(fragment.installStateObserver)
            }
        }
    }

    /**
     * Kind 13 binds the outlet edit screen. A null emission leaves it untouched.
     */
    private fun renderOutletDetails(value: Any?) {
        val fragment = owner as HPEditOutletFragment
        val details = value as OutletDetails?
        if (details != null) {
            val binding = fragment.binding!!
            val root = binding.root
            // The keyboard is hidden, errors are cleared and focus is dropped before the new
            // values are written, so the fields show the server values with no stale error or
            // active cursor.
            root.hideKeyboard()
            binding.tvNameError.visibility = toVisibility(false)
            binding.tvAddressError.visibility = toVisibility(false)
            val etOutletName = binding.etOutletName
            etOutletName.clearFocus()
            val etAddress = binding.etAddress
            etAddress.clearFocus()
            // The help text and the contact list come from the global config, not from the emitted
            // details.
            val profileMeta = GetConfigTask.getConfig()?.profileMeta
            binding.headerInfoHitv.setData(
                details.headerInfo,
                startDrawable = R.drawable.ic_outlet_order_progress_error
            )
            // The header container is shown only when the header info is non-empty.
            binding.headerInfoContainer.visibility = toVisibility(!details.headerInfo.isNullOrEmpty())
            etOutletName.setText(details.outletName)
            val helpText = profileMeta?.helpText
            val showHelp = !profileMeta?.helpText.isNullOrBlank()
            binding.helpInfoHitv!!.setData(
                helpText,
                startDrawable = R.drawable.ic_profile_help_info,
                isVisible = showHelp
            )
            val contactList = GetConfigTask.getConfig()?.contactUsList
            val contactContainer = binding.llContactUs
            // The contact rows are cleared and inflated again on each emission. Inflating with
            // attach set to true adds each row to the container directly.
            contactContainer.removeAllViews()
            if (contactList != null) {
                for (contact in contactList) {
                    val inflater = LayoutInflater.from(fragment.requireContext())
                    val itemBinding = LabelRowBinding.inflate(inflater, contactContainer, true)
                    val titleView = itemBinding.titleHitv
                    val title = contact.title
                    val showTitle = !contact.title.isNullOrBlank()
                    titleView!!.setData(title, parseHtml = true, isVisible = showTitle)
                    val font = contact.icon
                    // The icon glyph comes from parsing the hex code, and the icon view is hidden
                    // when that parse yields a blank string. The colour is applied only when it
                    // parses.
                    val iconText = font?.iconUnicode.parseHexChar()
                    val iconView = itemBinding.tvIcon
                    iconView.text = iconText
                    parseColorOrNull(font?.color)?.let { iconView.setTextColor(it) }
                    iconView.visibility = toVisibility(!font?.iconUnicode.parseHexChar().isBlank())
                    itemBinding.clContainer.setOnClickListener(DispatchingClickListener(8, contact, fragment))
                }
            }
            // The contact container is hidden when the list is null or empty.
            contactContainer.visibility = toVisibility(!contactList.isNullOrEmpty())
            etAddress.setText(details.address)
            val documents = details.panDetails
            val documentsContainer = binding.llDocuments
            // The document rows are rebuilt the same way. A null entry still gets a row, but its
            // input layout is hidden.
            documentsContainer.removeAllViews()
            if (documents != null) {
                for (document in documents) {
                    val inflater = LayoutInflater.from(fragment.requireContext())
                    val itemBinding = TextInputSheetBinding.inflate(inflater, documentsContainer, true)
                    itemBinding.tilDocument.visibility = toVisibility(document != null)
                    itemBinding.tilDocument.hint = document?.label
                    itemBinding.etDocument.setText(document?.number)
                    // The status label has three outcomes. Verified shows "Verified" in green with
                    // the document icon and the regular font. Unverified with a verify action
                    // shows "Verify" in red with the semibold font. Unverified without an action
                    // is hidden. A null isVerified counts as unverified.
                    val isVerified = document != null && document.isVerified == true
                    val showStatus = isVerified || document?.verifyAction != null
                    val statusText = if (isVerified) "Verified" else "Verify"
                    val statusIcon = if (isVerified) document?.icon else null
                    val statusColor = if (isVerified) "#24963F" else "#EF4F5F"
                    val statusView = itemBinding.hitvVerify!!
                    statusView.setData(
                        statusText,
                        textColor = statusColor,
                        startIcon = statusIcon,
                        isVisible = showStatus
                    )
                    statusView.typeface = ResourcesCompat.getFont(
                        fragment.requireContext(),
                        if (isVerified) R.font.ginger_regular else R.font.ginger_semibold
                    )
                    // The click dispatcher receives the document itself, so one listener type
                    // serves verified and unverified rows alike.
                    statusView.setOnClickListener(ClickDispatcher(7, fragment, document))
                }
            }
            binding.etGstin.setText(details.gstin)
        }
    }

    /**
     * Kind 14 binds the profile card from the signed-in user response.
     */
    private fun bindProfile(value: Any?) {
        val fragment = owner as HPProfileFragment
        val account = value as SignedInUserResponse?
        val binding = fragment.binding!!
        val profileContainer = binding.clProfileInfoContainer
        // The card is hidden for a null account, but every row below is still bound, with null
        // values.
        profileContainer.visibility = toVisibility(account != null)
        setRoundedBackground(
            profileContainer,
            ContextCompat.getColor(fragment.requireContext(), R.color.white),
            floatArrayOf(
                0f, 0f, 0f, 0f,
                dpToPxFloat(20f), dpToPxFloat(20f), dpToPxFloat(20f), dpToPxFloat(20f)
            ),
            ContextCompat.getColor(fragment.requireContext(), R.color.white),
            1
        )

        val user = account?.user
        val accountDetails = account?.accountDetails
        // The name and phone rows show only for non-blank values, while the email row is always
        // shown and prints "-" for a null or blank email.
        binding.nameContainer.visibility = toVisibility(!user?.name.isNullOrBlank())
        binding.nameHintHitv.setData("User name")
        binding.nameHitv.setData(user?.name)
        binding.phoneContainer.visibility = toVisibility(!user?.phone.isNullOrBlank())
        binding.phoneNoHintHitv.setData("Login phone number")
        binding.phoneNoHitv.setData(user?.phone)
        binding.emailContainer.visibility = toVisibility(true)
        binding.emailHintHitv.setData("Email address")
        val email = user?.email?.nullIfBlank() ?: "-"
        binding.emailHitv.setData(email)

        val panDetails = accountDetails?.panDetails
        binding.panCardContainer.visibility = toVisibility(!panDetails?.number.isNullOrBlank())
        binding.panCardHintHitv.setData("PAN card number")
        binding.panCardHitv.setData(panDetails?.number, endIcon = panDetails?.icon)
        // The document error shows unless isVerified is exactly true, so a null flag also shows
        // it.
        binding.panCardError.setData(
            panDetails?.errorMessage,
            isVisible = !(panDetails?.isVerified == true)
        )

        binding.legalEntityContainer.visibility = toVisibility(!panDetails?.legalName.isNullOrBlank())
        binding.legalEntityHintHitv.setData("Legal entity name")
        binding.legalEntityHitv.setData(panDetails?.legalName)

        val businessDetails = accountDetails?.businessDetails
        binding.businessContainer.visibility = toVisibility(!businessDetails?.value.isNullOrBlank())
        binding.businessHintHitv.setData(businessDetails?.label)
        binding.businessHitv.setData(businessDetails?.value)
        // The last container is made visible whatever the response holds.
        binding.clAadhaarInfoContainer.visibility = toVisibility(true)
    }

    /**
     * Kind 17 binds the credit onboarding screen. Every field is read through nullable chains, so
     * a null payload binds empty values instead of failing.
     */
    private fun bindCreditOnboard(value: Any?) {
        val fragment = owner as CreditOnboardFragment
        val data = value as CreditOnboardPOJO?
        fragment.binding.tvLimitTitle.text = data?.response?.offerLimit?.title
        fragment.binding.tvLimitSubtitle.text = data?.response?.offerLimit?.subtitle
        fragment.binding.introImageHpmv.loadMedia(data?.response?.offerLimit?.image)
        val tag = data?.response?.offerLimit?.tag
        val tagText = tag?.text
        val tagTextColor = tag?.textColor
        val tagBackgroundColor = tag?.backgroundColor
        val tagIcon = tag?.icon
        // The tag gets 14dp of padding on both axes, a grey border of width 1 and corner radius
        // 10.
        val verticalPadding = dpToPx(14f)
        val horizontalPadding = dpToPx(14f)
        fragment.binding.tagHitv!!.setData(
            tagText,
            textColor = tagTextColor,
            startIcon = tagIcon,
            backgroundColor = tagBackgroundColor,
            borderColor = "#C1C1C1",
            borderWidth = 1,
            topLeftRadius = 10f,
            topRightRadius = 10f,
            bottomRightRadius = 10f,
            bottomLeftRadius = 10f,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding
        )
        fragment.binding.creditOnboardBannerImage.clear()
        fragment.binding.creditOnboardBannerImage.loadMedia(data?.response?.banner?.imageUrl)

        // The CTA text is set here and again below from the same source, so both writes show the
        // same value.
        fragment.binding.btnCta.text = data?.response?.offerLimit?.cta?.text
        val actionUrl = data?.response?.offerLimit?.cta?.action?.url
        // The button is disabled only when an action URL is present and empty. A null URL leaves
        // it enabled: "" disables the button, and null enables it.
        fragment.binding.btnCta.isEnabled = !(actionUrl != null && actionUrl.length <= 0)
        val cta = data?.response?.offerLimit?.cta
        val button = fragment.binding.btnCta
        // The button is visible only for non-blank CTA text. The text and background colours
        // change only when they parse; otherwise the button keeps its current colours.
        button.visibility = toVisibility(!cta?.text.isNullOrBlank())
        button.text = cta?.text
        button.cornerRadius = dpToPx(8f)
        parseColorOrNull(cta?.textColor)?.let { button.setTextColor(it) }
        parseColorOrNull(cta?.backgroundColor)?.let { button.setBackgroundColor(it) }

        val warningText = data?.response?.offerLimit?.warning?.text
        // The warning is shown for any non-empty text, whitespace included, unlike the blank
        // checks used elsewhere in this file.
        val showWarning = data?.response?.offerLimit?.warning?.text?.let { it.length > 0 } ?: false
        fragment.binding.tvWarning.setData(warningText, parseHtml = true, isVisible = showWarning)

        fragment.binding.tvUspTitle.text = data?.response?.usps?.title
        // The four USP slots read fixed indexes 0 to 3; a slot with no item at its index is
        // bound with nulls.
        fragment.binding.reasonImg1.loadMedia(data?.response?.usps?.items?.getOrNull(0)?.image)
        fragment.binding.reason1.setData(data?.response?.usps?.items?.getOrNull(0)?.text, parseHtml = true)
        fragment.binding.reasonImg2.loadMedia(data?.response?.usps?.items?.getOrNull(1)?.image)
        fragment.binding.reason2.setData(data?.response?.usps?.items?.getOrNull(1)?.text, parseHtml = true)
        fragment.binding.reasonImg3.loadMedia(data?.response?.usps?.items?.getOrNull(2)?.image)
        fragment.binding.reason3.setData(data?.response?.usps?.items?.getOrNull(2)?.text, parseHtml = true)
        fragment.binding.reasonImg4.loadMedia(data?.response?.usps?.items?.getOrNull(3)?.image)
        fragment.binding.reason4.setData(data?.response?.usps?.items?.getOrNull(3)?.text, parseHtml = true)

        // The demo and terms sections are bound without visibility checks, so null values show up
        // as empty views.
        fragment.binding.demoIconImg.loadMedia(data?.response?.demo?.iconUrl)
        fragment.binding.titleDemoHitv.setData(data?.response?.demo?.title)
        fragment.binding.demoDescricptionHitv.setData(data?.response?.demo?.description)

        fragment.binding.icTancNoteImg.loadMedia(data?.response?.termsAndConditions?.image)
        fragment.binding.hitvTAndC.setData(
            data?.response?.termsAndConditions?.value,
            endIcon = data?.response?.termsAndConditions?.icon
        )
    }

    /**
     * Kind 15 binds the referral screen. A null emission leaves it untouched.
     */
    private fun bindReferral(value: Any?) {
        val activity = owner as HPReferralActivity
        val referralDetails = value as ReferralDetails?
        if (referralDetails != null) {
            val binding = activity.binding
            binding.referEarnHeaderTv.text = referralDetails.headerText
            binding.codeText.text = referralDetails.code?.uppercase(java.util.Locale.getDefault())
            val shareNote = referralDetails.shareMessage
            // From API 24 the two-argument fromHtml with legacy mode is used; older versions fall
            // back to the single-argument form.
            val spanned = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(shareNote, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(shareNote)
            }
            binding.referEarnMessageTv.text = spanned
            // Both listeners capture this details object, so copy and share act on the values from
            // the latest emission.
            binding.referEarnCopyWrapper.setOnClickListener(ReferralClickListener(0, activity, referralDetails, binding))
            binding.shareBtn.setOnClickListener(ActionClickListener(9, activity, referralDetails))
        }
    }

    /**
     * Kind 26 binds the order summary screen section by section. Each section's container is shown
     * only when its info object is present.
     */
    private fun bindOrderSummary(value: Any?) {
        val fragment = owner as HPOrderDetailsSummaryFragment
        val summaryInfo = value as HPOrderDetailsInteractor.OrderDetailsSummaryInfo
        val orderBannerInfo = summaryInfo.carouselConfig
        if (orderBannerInfo != null) {
            // The carousel is bound only when a config exists; otherwise it is just hidden and
            // keeps its previous content.
            fragment.binding.carouselWidget.visibility = toVisibility(true)
            fragment.binding.carouselWidget.bind(orderBannerInfo)
        } else {
            fragment.binding.carouselWidget.visibility = toVisibility(false)
        }

        val tags = summaryInfo.redirectionTagInfo
        fragment.binding.tagsContainer.visibility = toVisibility(tags != null)
        if (tags != null) {
            // The tag rows are rebuilt on every emission. Missing colours fall back to fixed
            // strings, and Color.parseColor throws IllegalArgumentException for a malformed colour
            // string.
            fragment.binding.tagsContainer.removeAllViews()
            for (redirectBlock in tags.blocks ?: ArrayList()) {
                val binding = OrderDetailsRedirectionBaseBinding.inflate(
                    fragment.layoutInflater,
                    fragment.binding.tagsContainer,
                    true
                )
                val container = binding.clContainer
                val backgroundColor = Color.parseColor(redirectBlock.backgroundColor ?: "#FEFCF9")
                val radii = floatArrayOf(
                    dpToPxFloat(20f), dpToPxFloat(20f), dpToPxFloat(20f), dpToPxFloat(20f),
                    dpToPxFloat(20f), dpToPxFloat(20f), dpToPxFloat(20f), dpToPxFloat(20f)
                )
                val borderColor = Color.parseColor(redirectBlock.borderColor ?: "#F9D0A9")
                // All eight corner radii are 20dp, with a border width of 1.
                setRoundedBackground(container, backgroundColor, radii, borderColor, 1)
                binding.orderDetailsRedirectionTagImageHitv!!.setData(startIcon = redirectBlock.icon)
                binding.orderDetailsRedirectionTagTitleHitv!!.setData(redirectBlock.title)
                val subtitle = redirectBlock.subtitle
                binding.orderDetailsRedirectionTagSubtitleHitv.setData(
                    subtitle,
                    isVisible = !redirectBlock.subtitle.isNullOrBlank()
                )
                binding.clContainer.setOnClickListener(ClickDispatcher(15, fragment, redirectBlock))
            }
        }

        val deliveryStatusInfo = summaryInfo.deliveryStatusInfo
        fragment.binding.deliveryStatusLayout.container.visibility = toVisibility(deliveryStatusInfo != null)
        if (deliveryStatusInfo != null) {
            // The refund and delivery layouts exclude each other. An isRefund of exactly true
            // shows the refund group and hides the delivery info and OTP card. Any other value,
            // null included, hides the refund group.
            if (deliveryStatusInfo.isRefund == true) {
                val layout = fragment.binding.deliveryStatusLayout
                layout.refundStatusGroup.visibility = toVisibility(true)
                layout.deliveryInfoGroup.visibility = toVisibility(false)
                layout.otpCard.visibility = toVisibility(false)
                val refundTitle = deliveryStatusInfo.title
                layout.refundOrderStatusTitleHitv.setData(
                    refundTitle, parseHtml = true, isVisible = !refundTitle.isNullOrBlank()
                )
                val refundSubtitle = deliveryStatusInfo.subtitle
                layout.refundOrderStatusSubtitleHitv.setData(
                    refundSubtitle, parseHtml = true, isVisible = !refundSubtitle.isNullOrBlank()
                )
                val refundImage = layout.refundOrderStatusImageHpmv
                refundImage.loadMedia(deliveryStatusInfo.imageUrl)
                val imageUrl = deliveryStatusInfo.imageUrl
                // The refund image is loaded first and then hidden when its URL is null or blank.
                android.support.v4.media.DecoderSelectorAndConcatHelpers.setViewVisibility(!imageUrl.isNullOrBlank(), refundImage)
            } else {
                val layout = fragment.binding.deliveryStatusLayout
                layout.refundStatusGroup.visibility = toVisibility(false)
                val deliveryInfo = deliveryStatusInfo.deliveryStatus
                layout.deliveryInfoGroup.visibility = toVisibility(deliveryInfo != null)
                AtomicViewUtils.setTextData(
                    layout.deliveryStatusText,
                    ZTextData.create(12, deliveryInfo?.statusText)
                )
                val header = deliveryInfo?.header
                layout.deliveryInfoHeaderHitv.setData(
                    header, isVisible = !deliveryInfo?.header.isNullOrBlank()
                )
                val subHeader = deliveryInfo?.subHeader
                layout.deliveryInfoSubHeaderHitv.setData(
                    subHeader, isVisible = !deliveryInfo?.subHeader.isNullOrBlank()
                )
                val neftText = deliveryInfo?.neftDetail?.text
                val showNeft = !deliveryInfo?.neftDetail?.text.isNullOrBlank()
                val neftIcon = deliveryInfo?.neftDetail?.icon
                val neftView = layout.neftDetailHitv!!
                neftView.setData(neftText, endIcon = neftIcon, isVisible = showNeft)
                // These click dispatchers receive deliveryInfo even when it is null.
                neftView.setOnClickListener(ClickDispatcher2(18, deliveryInfo, fragment))
                layout.divider.visibility = toVisibility(deliveryInfo?.showDivider)
                val ctaText = deliveryInfo?.cta?.text
                val showCta = !deliveryInfo?.cta?.text.isNullOrBlank()
                val ctaTextColor = deliveryInfo?.cta?.textColor
                val ctaIcon = deliveryInfo?.cta?.icon
                val ctaView = layout.ctaHitv!!
                ctaView.setData(ctaText, textColor = ctaTextColor, startIcon = ctaIcon, isVisible = showCta)
                ctaView.setOnClickListener(DispatchingClickListener(17, fragment, deliveryInfo))
                // Glide is asked to load even a null URL. The image view is then hidden when the
                // URL is null or blank.
                val request = Glide.with(fragment.requireContext()).load(deliveryInfo?.imageUrl)
                val deliveryImage = layout.deliveryImage
                request.into(deliveryImage)
                deliveryImage.visibility = toVisibility(!deliveryInfo?.imageUrl.isNullOrBlank())
                deliveryImage.setOnClickListener(ClickDispatcher(17, fragment, deliveryInfo))
                val otpTag = deliveryInfo?.otpTag
                val otpText = otpTag?.text
                layout.otpHitv.setData(
                    otpText,
                    textColor = otpTag?.textColor,
                    startIcon = otpTag?.icon,
                    isVisible = !otpText.isNullOrBlank()
                )
                val otpCard = layout.otpCard
                // The OTP card follows the OTP text, and its background changes only when the
                // colour parses.
                otpCard.visibility = toVisibility(!otpText.isNullOrBlank())
                parseColorOrNull(otpTag?.backgroundColor)?.let { otpCard.setCardBackgroundColor(it) }
            }
        }

        val refundInfo = summaryInfo.refundInfo
        fragment.binding.refundContainer.visibility = toVisibility(refundInfo != null)
        if (refundInfo != null) {
            fragment.binding.refundTitle.text = refundInfo.titleCta?.text
            val linkView = fragment.binding.refundLinkHitv
            linkView.text = refundInfo.linkCta?.text
            linkView.visibility = toVisibility(!refundInfo.linkUrl.isNullOrBlank())
            linkView.setOnClickListener(DispatchingClickListener(16, fragment, refundInfo))
            val listContainer = fragment.binding.refundListContainer
            // The refund rows are rebuilt on each emission, with one row for every mode of every
            // instance. The outer index is not used.
            listContainer.removeAllViews()
            refundInfo.instances?.forEachIndexed { _, instance ->
                instance.modes?.forEachIndexed { index, mode ->
                    val actionButtonBinding = CardActionBinding.inflate(
                        fragment.layoutInflater,
                        listContainer,
                        true
                    )
                    // Within an instance, the title shows on the first mode's row and a divider on
                    // each later one. An instance with three modes gives rows with title, divider,
                    // divider.
                    actionButtonBinding.tvInstanceTitle.visibility = toVisibility(index == 0)
                    actionButtonBinding.tvInstanceTitle.text = instance.title
                    actionButtonBinding.viewDivider.visibility = toVisibility(index != 0)

                    val image = mode.image
                    // The image is requested only for a non-blank URL; otherwise the freshly
                    // inflated row keeps its layout default.
                    if (image != null && !image.isBlank()) {
                        Glide.with(fragment.requireContext().applicationContext)
                            .load(mode.image)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .into(actionButtonBinding.modeImage)
                    }
                    val tag = mode.tag
                    // A missing tag falls back to fixed colour strings for the background and the
                    // text.
                    val backgroundColor = Color.parseColor(tag?.backgroundColor ?: "#F2F4F7")
                    val radii = floatArrayOf(
                        dpToPxFloat(4f), dpToPxFloat(4f), dpToPxFloat(4f), dpToPxFloat(4f),
                        dpToPxFloat(4f), dpToPxFloat(4f), dpToPxFloat(4f), dpToPxFloat(4f)
                    )
                    val borderColor = Color.parseColor(mode.tag?.backgroundColor ?: "#F2F4F7")
                    val tagView = actionButtonBinding.tvTag
                    setRoundedBackground(tagView, backgroundColor, radii, borderColor, 1)
                    tagView.text = mode.tag?.text
                    tagView.setTextColor(Color.parseColor(mode.tag?.textColor ?: "#596378"))
                    val modeHitv = actionButtonBinding.modeHitv!!
                    modeHitv.setData(
                        mode.title,
                        endDrawable = R.drawable.ic_right_arrow_search,
                        parseHtml = true
                    )
                    actionButtonBinding.dateHitv.setData(mode.date, parseHtml = true)
                    // The row's click dispatcher receives this mode, so each row acts on its own
                    // refund mode.
                    actionButtonBinding.clickArea.setOnClickListener(ClickDispatcher(16, fragment, mode))
                }
            }
            val nudge = refundInfo.nudge
            val nudgeText = nudge?.text
            val showNudge = !nudge?.text.isNullOrEmpty()
            val nudgeIcon = nudge?.icon
            val nudgeView = fragment.binding.nudgeHitv!!
            nudgeView.setData(nudgeText, startIcon = nudgeIcon, parseHtml = true, isVisible = showNudge)
            // The nudge background is set only when a colour is provided, and a malformed colour
            // throws.
            nudge?.backgroundColor?.let { nudgeView.setBackgroundColor(Color.parseColor(it)) }
        }

        val ratingInfo = summaryInfo.ratingInfo
        fragment.binding.ratingContainer.visibility = toVisibility(ratingInfo != null)
        if (ratingInfo != null) {
            val titleCta = ratingInfo.titleCta
            fragment.binding.ratingTitleHitv.setData(titleCta?.text, startDrawable = titleCta?.iconRes)
            val dateCta = ratingInfo.dateCta
            fragment.binding.ratingDateHitv.setData(dateCta?.text, isVisible = !dateCta?.text.isNullOrBlank())
            val feedbackCta = ratingInfo.feedbackCta
            fragment.binding.ratingFeedbackHitv.setData(
                feedbackCta?.text, isVisible = !feedbackCta?.text.isNullOrBlank()
            )
            val ratingView = fragment.binding.ratingView
            // The rating view is read-only here. Clicks still reach the handler, but they do not
            // update the view, it is not editable, and it is enabled only when isEnabled is
            // exactly true.
            ratingView.setRatingInfoList(ratingInfo.ratings)
            ratingView.setOnRatingClick(RateOrderLambda(fragment))
            ratingView.setRatingEnabled(ratingInfo.isEnabled == true)
            ratingView.setUpdateRatingUIOnClickEnabled(false)
            ratingView.isEditable = false
            ratingView.setSelectedRating(ratingInfo.selectedRating)
        }

        // Items and bill are rendered by the fragment itself, in this order, between the sections
        // bound here. Invoice and support follow the same pattern at the end.
        fragment.renderItems(summaryInfo.itemsInfo)
        fragment.renderBill(summaryInfo.billInfo)

        val paymentCtaInfo = summaryInfo.paymentCtaInfo
        fragment.binding.paymentContainer.visibility = toVisibility(paymentCtaInfo != null)
        if (paymentCtaInfo != null) {
            // The payment button uses corner radius 6 and is hidden when its text is blank.
            val cta = paymentCtaInfo.cta
            fragment.binding.paymentCtaHitv!!.setData(
                cta?.text,
                textColor = cta?.textColor,
                endDrawable = cta?.iconRes,
                backgroundColor = cta?.backgroundColor,
                borderColor = cta?.borderColor,
                topLeftRadius = 6f,
                topRightRadius = 6f,
                bottomRightRadius = 6f,
                bottomLeftRadius = 6f,
                isVisible = !cta?.text.isNullOrBlank()
            )
            // The click is taken on the whole payment area rather than on the button view.
            fragment.binding.paymentClickArea.setOnClickListener(InvoiceDownloadClickListener(fragment, 1))
        }

        fragment.renderInvoice(summaryInfo.invoiceInfo)
        fragment.renderSupport(summaryInfo.supportInfo)
    }
}
