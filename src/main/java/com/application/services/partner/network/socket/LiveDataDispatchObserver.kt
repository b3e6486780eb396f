/*
 * Routes each emission from an observed LiveData to one handler, chosen by the integer kind fixed
 * at construction, and applies it to the target passed alongside it. Each handler first casts the
 * target and the emitted value to the types it expects, so kind and target must be paired by
 * whoever creates the observer. Handlers are either private methods or inline branches of
 * onChanged; most of them read a Resource status (LOADING, SUCCESS, ERROR) and toggle views, show
 * toasts or dialogs, or submit lists to adapters. The socket handler also debounces alerts through
 * the target service's handler and keeps the pending task on that service. No state is held here
 * beyond the two constructor values, so one instance can be reused for repeated emissions of the
 * same source.
 */
package com.application.services.partner.network.socket

import com.application.services.partner.utils.reformatDefaultDateTime
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer

import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.AnalyticsLogger
import com.application.services.partner.analytics.MerchantRelayMetric
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.AutoTurnOnOption
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.RestaurantOff
import com.application.services.partner.data.model.customerinfoaccess.CustomerInfoAccessModel
import com.application.services.partner.data.model.login.ScheduleResponse
import com.application.services.partner.data.model.support.ResDeliveryStatusResponse
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteResponse
import com.application.services.partner.screens.contactdetailszfb.view.AddUserFragment
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ContactDetailsRefreshAction
import com.application.services.partner.screens.contactdetailszfb.view.LiveDataObserver
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.locationaudio.LocationAudioBottomSheet
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderFragment
import com.application.services.partner.screens.verifyotp.OtpVerificationFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.fragments.DisableCustomerInfoBottomSheet
import com.application.services.partner.ui.fragments.MoreFragment
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.PosPlaceHolderMenuFragment
import com.application.services.partner.ui.fragments.ProfileBottomSheet
import com.application.services.partner.ui.fragments.ResDeliveryStatusFragment
import com.application.services.partner.ui.fragments.UnregisterCloseClickListener
import com.application.services.partner.ui.fragments.DisableCustomerInfoClickHandler
import com.application.services.partner.ui.fragments.ResDeliveryMenuClickListener
import com.application.services.partner.ui.fragments.manageoutlet.TurnOffOutletFragment
import com.application.services.partner.ui.fragments.MoreRefreshAction2
import com.application.services.partner.ui.fragments.ProfileSheetAction
import com.application.services.partner.ui.fragments.ResultCallbackAdapter
import com.application.services.partner.ui.fragments.ClickCallbackListener
import com.application.services.partner.ui.fragments.NegativeClickListener
import com.application.services.partner.ui.viewmodels.NpsRating
import com.application.services.partner.ui.viewrenderers.TextWithRightRadioModel
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment
import com.application.services.partner.utils.dynamicfeatures.PlaceholderRefreshListenerB as PlaceholderRefreshListener
import com.application.services.partner.utils.dynamicfeatures.PlaceholderReloadListener
import com.application.services.partner.utils.dynamicfeatures.PlaceholderRetryListener
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoPreviewFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.NotificationSoundPlayer
import com.application.services.uikit.customviews.CustomAlertDialog
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.snippet.DateTimeSelectorRVData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.showGreyToast
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.bindTextView
import com.google.gson.Gson
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.profile.HPChangePasswordFragment
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.referral.HPReferralActivity
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.MerchantPostPOJO
import com.elsavo.app.v2.checkout.HPCheckoutDeliveryDetailsActivity
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.creditonboarding.CreditPlansFragment
import com.elsavo.app.v2.creditonboarding.continueButton
import com.elsavo.app.v2.creditpayment.HPCreditPaymentFragment
import com.elsavo.app.v2.faq.HPFaqActivity
import com.elsavo.app.v2.faq.headerTextview
import com.elsavo.app.v2.merchantonboarding.MerchantPromotionFragment
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.navigationview.SideNavFragment
import com.elsavo.network.GsonHolder

import kotlinx.coroutines.launch

import java.io.File
import java.util.Calendar
import com.google.android.play.core.appupdate.featureNavigation

/**
 * One observer type shared by many screens: [kind] selects the handler and [target] is the
 * screen or service that owns the observed data.
 */
class LiveDataDispatchObserver(val target: Any?, val kind: Int) : Observer<Any?> {
    /**
     * Every emission goes through this single when on kind: 0 to 13 delegate to the private
     * handlers below, 14 to 28 are handled inline, and any other value, negative ones included,
     * falls to the final branch, which casts the target to SideNavFragment. A kind paired with the
     * wrong target or value type ends in a ClassCastException at the first cast of the chosen
     * branch.
     */
    override fun onChanged(o1: Any?) {
        val b1 = target
        when (kind) {
            0 -> handleSocketAlert(o1)

            1 -> handleAddUserState(o1)

            2 -> handleContactDetailsState(o1)

            3 -> handleContactDeleteState(o1)

            4 -> openPhotoSelector(o1)

            5 -> updateAudioProgress(o1)

            6 -> handleOnBoardingList(o1)

            7 -> updateResendState(o1)

            8 -> refreshMainTabs(o1)

            9 -> bindDisableInfo(o1)

            10 -> handleLogoutState(o1)

            11 -> bindNpsOptions(o1)

            12 -> updateMenuVisibility(o1)

            13 -> handleProfileLogoutState(o1)

            14 -> {
                val fragment = b1 as ResDeliveryStatusFragment
                val resource = o1 as Resource<*>
                // A null payload counts as failure whatever the status is; the resource message is
                // shown instead and the details layout is hidden.
                if (resource.data != null) {
                    val contactMode = (resource.data as ResDeliveryStatusResponse).contactMode
                    // Any contactMode other than 3, null included, gets the helpline wording; only
                    // 3 switches to the email wording, the email icon and the hasSupportEmail
                    // flag, which the fragment's click handling can read later.
                    if (contactMode == null || contactMode != 3) {
                        fragment.binding!!.toolbar.setTitle(
                            AppContextHolder.mContext.getString(R.string.zomato_helpline)
                        )
                        fragment.binding!!.helplineText.text =
                            AppContextHolder.mContext.getString(R.string.no_call_helpline)
                    } else {
                        fragment.hasSupportEmail = true
                        fragment.binding!!.toolbar.setTitle(AppContextHolder.getString(R.string.zomato_helpline_email))
                        fragment.binding!!.helplineText.text = AppContextHolder.getString(R.string.no_email_helpline)
                        fragment.binding!!.helplineIcon.setImageDrawable(AppContextHolder.getDrawable(R.drawable.ic_email))
                    }
                    val body = resource.data as ResDeliveryStatusResponse
                    val deliveryStatus = body.deliveryStatus
                    // A null or nonzero deliveryStatus paints the title in the red colour; only
                    // exactly 0 uses the theme's primary text colour, resolved from the fragment's
                    // own context so a themed screen gets its own value.
                    val textColor = if (deliveryStatus == null || deliveryStatus != 0) {
                        AppContextHolder.mContext.resources.getColor(
                            R.color.sushi_red_500, AppContextHolder.mContext.theme
                        )
                    } else {
                        val context = fragment.requireContext()
                        val typedValue = TypedValue()
                        context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
                        val resourceId = typedValue.resourceId
                        // When the attribute resolves to a raw colour rather than a resource,
                        // resourceId is 0 and the raw data value is the colour itself.
                        if (resourceId == 0) {
                            typedValue.data
                        } else {
                            AppContextHolder.mContext.resources.getColor(resourceId, AppContextHolder.mContext.theme)
                        }
                    }
                    fragment.binding!!.tvTitle.setTextColor(textColor)
                    body.title?.let { fragment.binding!!.tvTitle.text = it }
                    body.message?.let { fragment.binding!!.messageText.text = it }
                    // This reads the text back from the view instead of body.message, so when the
                    // response has no message the analytics event reports whatever text the view
                    // already held.
                    val message: CharSequence? = fragment.binding!!.messageText.text
                    if (message != null) {
                        // The attributes are positional: screen name, outlet id and message, in
                        // that order, so reordering them shifts every field the event carries.
                        val attr = arrayOf("res_offline_screen", PartnerSettings.getResId(), message.toString())
                        AnalyticsEvent("full_menu_offline_message", attr).send()
                    }
                    fragment.ctaDeeplink = body.ctaDeeplink
                    fragment.binding!!.tvCTA.text = body.ctaText
                    // TextUtils.isEmpty is true for both null and an empty string, so the CTA is
                    // hidden in either case and shown for any other text.
                    fragment.binding!!.tvCTA.visibility =
                        if (!TextUtils.isEmpty(body.ctaText)) View.VISIBLE else View.GONE
                    fragment.binding!!.thanksLayout.visibility = View.VISIBLE
                    val contactType = body.contactMode
                    // The CTA listener gets the contact mode captured from this response, so a
                    // later response with another mode needs this line to run again to change the
                    // CTA behaviour.
                    fragment.binding!!.tvCTA.setDebouncedClick(ResDeliveryMenuClickListener(contactType, fragment))
                    // One shared listener is set on all six views, so it has to tell the views
                    // apart by itself; replacing it here changes the behaviour of every one of
                    // them.
                    val clickListener = fragment.optionClickListener
                    fragment.binding!!.backButton.setOnClickListener(clickListener)
                    fragment.binding!!.callLayout.setOnClickListener(clickListener)
                    fragment.binding!!.closeButton.setOnClickListener(clickListener)
                    fragment.binding!!.helplineText.setOnClickListener(clickListener)
                    fragment.binding!!.contactLayout.setOnClickListener(clickListener)
                    fragment.binding!!.helplineIcon.setOnClickListener(clickListener)
                } else {
                    fragment.binding!!.messageText.text = resource.message
                    fragment.binding!!.thanksLayout.visibility = View.GONE
                }
            }

            15 -> {
                val fragment = b1 as TurnOffOutletFragment
                val resource = o1 as Resource<*>?
                when (resource?.status) {
                    Resource.Status.LOADING -> {
                        // The loading placeholder is shown here, and the SUCCESS branch hides it
                        // again; an ERROR status matches no branch and leaves the screen as it is.
                        fragment.binding?.noContentView?.updateContent(5)
                    }

                    Resource.Status.SUCCESS -> {
                        fragment.binding?.noContentView?.visibility = View.GONE
                        // The response is stored before anything else in this branch; the strip
                        // banner lookup further down reads fragment.restaurantOff, so moving this
                        // assignment later would bind the banner from the previous response.
                        fragment.restaurantOff = resource?.data as RestaurantOff?
                        fragment.setupHeader()

                        // On step 2 the default turn-on time is reset on every success to now plus
                        // four hours and written into the date selector's data, so an earlier pick
                        // is replaced.
                        if (fragment.currentStep() == 2) {
                            val calendar = Calendar.getInstance()
                            // Calendar.add carries past midnight: at 13:00 the default becomes
                            // 17:00 on the same day, while at 22:30 it becomes 02:30 on the next
                            // day.
                            calendar.add(Calendar.HOUR_OF_DAY, 4)
                            fragment.selectedDate = calendar.time
                            val dateTimeData = fragment.dateTimeData.value as DateTimeSelectorRVData
                            dateTimeData.selectedDate = fragment.selectedDate
                        }

                        fragment.updateContinueButton()

                        // Step 1 lists the turn-off reasons as radio rows, and step 2 lists the
                        // auto turn-on options of the chosen reason; any other step submits no
                        // list, so the adapter keeps its old rows.
                        if (fragment.currentStep() == 1) {
                            val adapter = fragment.mAdapter
                            val itemList = ArrayList<ListItem>()
                            fragment.offReasons()?.forEachIndexed { index, offReason ->
                                val key = offReason.id.toString()
                                val text = TextData(
                                    offReason.text.toString(),
                                    textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                                    fontWeight = 500
                                )
                                text.layoutConfigData = LayoutConfigData(
                                    marginStart = R.dimen.sushi_spacing_base,
                                    marginEnd = R.dimen.sushi_spacing_base,
                                    paddingTop = R.dimen.sushi_spacing_base,
                                    paddingBottom = R.dimen.sushi_spacing_base
                                )
                                // Selection is matched by list position, not by reason id, so the
                                // stored index only stays right while the reasons keep their order
                                // between responses.
                                val isSelected = fragment.selectedReasonIndex == index
                                itemList.add(TextWithRightRadioModel(key, text, isSelected = isSelected))
                                // reason "1007" carries an extra input item below it
                                if (offReason.id == "1007") {
                                    // Example: with reasons [A, B, 1007] and selectedReasonIndex 2
                                    // the list gets four rows, A, B, 1007 and the input row filled
                                    // from otherReasonText; with index 0 it gets three rows and
                                    // the input item is removed.
                                    if (fragment.selectedReasonIndex == index) {
                                        fragment.otherReasonItem().text = fragment.otherReasonText
                                        itemList.add(fragment.otherReasonItem())
                                    } else {
                                        fragment.removeOtherReasonItem(fragment.otherReasonItem())
                                    }
                                }
                            }
                            adapter.submitList(itemList)
                        } else if (fragment.currentStep() == 2) {
                            val adapter = fragment.mAdapter
                            val itemList = ArrayList<ListItem>()
                            val reasons = fragment.offReasons()
                            if (reasons != null) {
                                // This relies on selectedReasonIndex being a valid position in the
                                // reasons list, since it indexes the list directly; step 2 is only
                                // meaningful once a reason has been chosen in step 1.
                                val reason = reasons[fragment.selectedReasonIndex]
                                // Option ids are looked up as strings in autoTurnOnOptionsMap, and
                                // an id with no entry is skipped without a row, so the list can be
                                // shorter than autoTurnOnOptionIds.
                                reason?.autoTurnOnOptionIds?.forEach { optionId ->
                                    val option =
                                        fragment.autoTurnOnOptionsMap[optionId.toString()] as AutoTurnOnOption?
                                    if (option != null) {
                                        val key = option.id
                                        val text = TextData(
                                            option.title.toString(),
                                            textSize = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_textsize_400),
                                            fontWeight = 500
                                        )
                                        text.layoutConfigData = LayoutConfigData(
                                            marginStart = R.dimen.sushi_spacing_base,
                                            marginEnd = R.dimen.sushi_spacing_base,
                                            paddingTop = R.dimen.sushi_spacing_base,
                                            paddingBottom = R.dimen.sushi_spacing_base
                                        )
                                        val subtitleText = option.subtitle
                                        // A subtitle row is only built for a non-blank subtitle;
                                        // null, empty or whitespace-only text gives a row with a
                                        // title alone.
                                        val subtitle = if (subtitleText != null && !subtitleText.isBlank()) {
                                            TextData(
                                                option.subtitle.toString(),
                                                textSize = AppContextHolder.mContext.resources.getDimension(
                                                    R.dimen.sushi_textsize_200
                                                )
                                            ).apply {
                                                layoutConfigData = LayoutConfigData(
                                                    marginStart = R.dimen.sushi_spacing_extra,
                                                    paddingTop = R.dimen.sushi_spacing_base,
                                                    paddingBottom = R.dimen.sushi_spacing_base
                                                )
                                            }
                                        } else {
                                            null
                                        }
                                        // Unlike the step 1 rows, no isSelected value is passed
                                        // here, so every option row starts out with the model's
                                        // default selection.
                                        itemList.add(TextWithRightRadioModel(key, text, subtitle))
                                    }
                                }
                            }
                            adapter.submitList(itemList)
                        }

                        val bannerText = fragment.binding?.stripBannerText
                        // When the layout has no banner view nothing is bound; when the response
                        // has no strip banner title, null is passed to bindTextView.
                        if (bannerText != null) {
                            var textData: TextData? = null
                            val config = fragment.restaurantOff?.stripBanner?.title
                            if (config != null) {
                                textData = config.toTextData()
                                textData.layoutConfigData = LayoutConfigData.emptyConfig()
                            }
                            bannerText.bindTextView(textData)
                        }
                    }

                    else -> {}
                }
            }

            16 -> {
                val fragment = b1 as FeaturePlaceholderFragment
                val installState = o1 as com.application.services.partner.utils.dynamicfeatures.FeatureInstaller.InstallState
                // The install state can name several feature ids, and it is acted on only when
                // this fragment's feature is among them, so progress for other modules leaves this
                // screen as it is.
                if (fragment.featureName in installState.featureIds) {
                    when (installState) {
                        is com.application.services.partner.utils.dynamicfeatures.FeatureInstaller.InstallState.Pending -> {
                            fragment.binding!!.featurePlaceholderNcv.visibility = View.GONE
                            fragment.binding!!.groupFeaturePlaceholder.visibility = View.VISIBLE
                            fragment.binding!!.progressBar.isIndeterminate = false
                            fragment.binding!!.progressBar.progress = installState.progress
                            fragment.binding!!.statusText.text =
                                AppContextHolder.mContext.getString(R.string.downloading)
                        }

                        is com.application.services.partner.utils.dynamicfeatures.FeatureInstaller.InstallState.Downloading -> {
                            fragment.binding!!.featurePlaceholderNcv.visibility = View.GONE
                            fragment.binding!!.groupFeaturePlaceholder.visibility = View.VISIBLE
                            fragment.binding!!.progressBar.isIndeterminate = false
                            fragment.binding!!.progressBar.progress = installState.progress
                            fragment.binding!!.statusText.text =
                                AppContextHolder.mContext.getString(R.string.installing)
                        }

                        is com.application.services.partner.utils.dynamicfeatures.FeatureInstaller.InstallState.RequiresConfirmation -> {
                        }

                        is com.application.services.partner.utils.dynamicfeatures.FeatureInstaller.InstallState.Failed -> {
                            fragment.binding!!.groupFeaturePlaceholder.visibility = View.GONE
                            val noContentView = fragment.binding!!.featurePlaceholderNcv
                            // The failure view gets a retry button whose listener holds this
                            // fragment, so the retry runs the fragment's own refresh path.
                            noContentView.updateContent(
                                2,
                                pHeader = AppContextHolder.mContext.getString(R.string.failed_to_download_module),
                                pButtonText = AppContextHolder.mContext.getString(R.string.try_again),
                                pListener = PlaceholderRefreshListener(fragment)
                            )
                        }

                        is com.application.services.partner.utils.dynamicfeatures.FeatureInstaller.InstallState.Installed -> {
                            fragment.binding!!.featurePlaceholderNcv.visibility = View.GONE
                            fragment.binding!!.groupFeaturePlaceholder.visibility = View.GONE
                            // Installation is checked again through the installer before
                            // navigating, so an Installed event for a module that is not usable
                            // yet only hides the placeholder views.
                            if (fragment.installer.isInstalled(fragment.featureName!!)) {
                                val feature = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(
                                    fragment.installer,
                                    fragment.featureName!!
                                )
                                if (feature != null) {
                                    // A tabs fragment built from featureArg and featureArgs is
                                    // shown inside this fragment; only when the feature gives none
                                    // does it fall back to an intent, and a missing context,
                                    // intent or activity ends the chain quietly.
                                    val tabFragment = feature.createTabsFragment(fragment.featureArg, fragment.featureArgs)
                                    if (tabFragment != null) {
                                        fragment.showFragment(tabFragment)
                                    } else {
                                        fragment.context?.let { context ->
                                            feature.createIntent(context)?.let { intent ->
                                                fragment.activity?.let { activity ->
                                                    io.perfmark.NavigationHelpers.startScreen(activity, intent)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        is com.application.services.partner.utils.dynamicfeatures.FeatureInstaller.InstallState.Initiated -> {
                            fragment.binding!!.groupFeaturePlaceholder.visibility = View.GONE
                            // Initiated and Requested both hide the progress group and show the
                            // no-content view, with different content codes and with the retry or
                            // reload listener respectively.
                            fragment.binding!!.featurePlaceholderNcv.updateContent(
                                1,
                                pListener = PlaceholderRetryListener(fragment)
                            )
                        }

                        is com.application.services.partner.utils.dynamicfeatures.FeatureInstaller.InstallState.Requested -> {
                            fragment.binding!!.groupFeaturePlaceholder.visibility = View.GONE
                            fragment.binding!!.featurePlaceholderNcv.updateContent(
                                2,
                                pListener = PlaceholderReloadListener(fragment)
                            )
                        }

                        else -> {}
                    }
                }
            }

            17 -> {
                val fragment = b1 as PhotoCropFragment
                val resource = o1 as Resource<*>
                // While loading, the loader shows and Done is disabled; any other status hides the
                // loader and enables the button again, failure included.
                fragment.binding?.pbLoader?.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                fragment.binding?.btnDone?.isEnabled = resource.status != Resource.Status.LOADING
                val status = resource.status
                if (status == Resource.Status.SUCCESS) {
                    val pair = resource.data as Pair<*, *>?
                    if (pair != null) {
                        // In preview mode the crop result is not returned directly; it is posted
                        // as a fragment result under "preview_photo_request" with the path, the
                        // tags and an operation_result of -1, and only when the path is non-blank.
                        if (fragment.isResultForPreview) {
                            val path = pair.first as String?
                            val tags = pair.second as List<*>?
                            if (path != null && !path.isBlank()) {
                                val bundle = Bundle()
                                bundle.putString("arg_photo_path", path)
                                bundle.putStringArrayList("arg_photo_tag_list", ArrayList(tags as Collection<String>))
                                bundle.putInt("operation_result", -1)
                                fragment.parentFragmentManager.setFragmentResult("preview_photo_request", bundle)
                            }
                        } else {
                            fragment.binding?.btnDone?.visibility = View.VISIBLE
                            val path = pair.first as String?
                            val tags = pair.second as List<String>?
                            var handled = false
                            if (path != null && !path.isBlank()) {
                                // allowedUploadSize comes from the PhotoAdditionalInfo in the
                                // fragment arguments; when it is missing, any file size is
                                // accepted and the photo is returned at once.
                                val maxFileSize = fragment.arguments
                                    ?.getParcelable<PhotoAdditionalInfo>("arg_additional_info")
                                    ?.allowedUploadSize
                                if (maxFileSize != null) {
                                    val fileSize = if (fragment.viewModel != null) File(path).length() else 0L
                                    // Example: with allowedUploadSize 2,000,000 a 3,500,000-byte
                                    // file goes through compressPhoto and its result is handled by
                                    // LiveDataObserver kind 3 with the same tags, while a
                                    // 1,500,000-byte file is returned unchanged.
                                    if (fileSize > maxFileSize) {
                                        val viewModel = fragment.viewModel
                                        if (viewModel != null) {
                                            viewModel.compressPhoto(path)
                                                .observe(fragment.viewLifecycleOwner, LiveDataObserver(3, fragment, tags ?: emptyList<String>()))
                                            handled = true
                                        }
                                    } else {
                                        fragment.returnCroppedPhoto(path, tags)
                                        handled = true
                                    }
                                } else {
                                    fragment.returnCroppedPhoto(path, tags)
                                    handled = true
                                }
                            }
                            // handled stays false when the path is null or blank, and then the
                            // generic error toast is shown instead of any result.
                            if (!handled) {
                                fragment.context?.let { context ->
                                    showToast(
                                        R.color.sushi_merchant_grey_800,
                                        context,
                                        AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                                    )
                                }
                            }
                        }
                    }
                } else if (status == Resource.Status.ERROR) {
                    // A failure shows the resource's own message when it has one, and the generic
                    // error text otherwise.
                    fragment.context?.let { context ->
                        val message = resource.message
                            ?: AppContextHolder.mContext.getString(R.string.something_went_wrong)
                        showToast(R.color.sushi_merchant_grey_800, context, message)
                    }
                }
            }

            18 -> {
                val fragment = b1 as PhotoPreviewFragment
                val resource = o1 as Resource<*>
                fragment.binding!!.progressBar.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                val status = resource.status
                // Send is enabled only on SUCCESS, so it stays disabled while loading and after an
                // error until a later success.
                fragment.binding!!.btnSend.isEnabled = status == Resource.Status.SUCCESS
                when (status) {
                    Resource.Status.SUCCESS -> {
                        PhotoPreviewFragment.trackEvent("photo_rotate_success")
                        val data = resource.data
                        if (data is Bitmap) {
                            fragment.binding!!.ivCaptured.setImageBitmap(data)
                        } else if (data is Pair<*, *>) {
                            // The second member of the pair is used as the path only when it is a
                            // String; a value of any other type or null counts as no path and
                            // shows the error toast.
                            val second = data.second
                            val path = (if (second != null && second !is String) null else second) as String?
                            if (path != null) {
                                // The path is stored before either next step runs. The first
                                // member decides between them: Pair(true, "/x.jpg") continues to
                                // cropping, while false, null or a non-Boolean value finishes the
                                // preview.
                                fragment.setPhotoPath(path)
                                val first = data.first
                                if ((if (first is Boolean) first else null) == true) {
                                    fragment.proceedWithCrop()
                                } else {
                                    fragment.finishPreview()
                                }
                            } else {
                                fragment.context?.let { context ->
                                    showToast(
                                        R.color.sushi_merchant_grey_800,
                                        context,
                                        AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                                    )
                                }
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        PhotoPreviewFragment.trackEvent("photo_rotate_fail")
                        fragment.context?.let { context ->
                            showToast(
                                R.color.sushi_merchant_grey_800,
                                context,
                                AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    }

                    else -> {}
                }
            }

            19 -> {
                val fragment = b1 as HPChangePasswordFragment
                // Any emission, whatever its value, pops the top of the host activity's back
                // stack; nothing happens when the fragment is not attached.
                fragment.activity?.supportFragmentManager?.popBackStack()
            }

            20 -> {
                val fragment = b1 as HPProfileFragment
                // true shows the progress dialog and false dismisses it; a fragment with no dialog
                // ignores both values.
                val status = o1 as Boolean
                if (status) {
                    fragment.progressDialog?.show()
                } else {
                    fragment.progressDialog?.dismiss()
                }
            }

            21 -> {
                val activity = b1 as HPReferralActivity
                val status = o1 as Boolean
                val dialog = activity.getProgressDialog()
                if (status) {
                    dialog.show()
                } else {
                    dialog.dismiss()
                }
                // The referral content is hidden while the dialog is up and shown again once it is
                // dismissed, so the two always swap together.
                activity.binding.referralCl.visibility =
                    if (status) View.GONE else View.VISIBLE
            }

            22 -> {
                val fragment = b1 as BaseHPFragment
                val block = o1 as suspend () -> Unit
                // The emitted suspend block runs in a new coroutine in the fragment's scope and
                // context, so onChanged returns before the block finishes and any cancellation of
                // that scope cancels the block.
                fragment.launch(fragment.coroutineContext) {
                    block()
                }
            }

            23 -> {
                val activity: BaseHPActivity = b1 as HPCheckoutDeliveryDetailsActivity
                val toastPojo = o1 as HPToastPOJO
                activity.showHPToast(toastPojo)
            }

            24 -> {
                val fragment = b1 as HPCreditFragment
                val result = o1 as List<Any?>
                // The emitted list is handed to the adapter as is; nothing happens while the
                // adapter is null.
                fragment.creditAdapter?.submitList(result)
            }

            25 -> {
                val fragment = b1 as CreditPlansFragment
                val status = o1 as Boolean
                // The continue button follows the emitted flag on every emission, enabled for true
                // and disabled for false.
                fragment.requireBinding().continueButton.isEnabled = status
            }

            26 -> {
                val fragment = b1 as HPCreditPaymentFragment
                val dataMap = o1 as Map<*, *>?
                val paymentAmount = dataMap?.get("payment_option_amount") as String
                fragment.paymentController?.updatePaymentOptionAmount(paymentAmount)
            }

            27 -> {
                val activity = b1 as HPFaqActivity
                val text = o1 as String
                // The emitted string replaces the header text, reached through the lazily created
                // binding in bindingDelegate.
                activity.bindingDelegate.value.headerTextview.text = text
            }

            28 -> {
                val fragment = b1 as MerchantTCFragment
                val jsonString = o1 as String
                // The container is hidden and the frame shown before parsing, so the promotion
                // screen replaces the terms view even when the JSON cannot be read.
                fragment.binding.container.visibility = View.GONE
                fragment.binding.frame.visibility = View.VISIBLE
                val promotionFragment = MerchantPromotionFragment()
                val bundle = Bundle()
                try {
                    // One Gson instance is kept in GsonHolder, created here on first use and
                    // shared with later calls.
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val gson = GsonHolder.gson!!
                    val response = gson.fromJson(jsonString, MerchantPostPOJO::class.java).response
                    // Promotion arguments are added only when promotionStatus is exactly true; a
                    // false or null status, or no response object, gives the promotion fragment an
                    // empty bundle.
                    if (response != null && response.promotionStatus == true) {
                        bundle.putString("promotion", response.promotionMessage)
                        bundle.putString("valid_till", response.promotionExpiryString)
                    }
                } catch (ignored: Exception) {
                    // unreadable promotion data leaves the arguments empty
                }
                promotionFragment.arguments = bundle
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction.replace(R.id.mx_container, promotionFragment, null)
                // commit() schedules the replacement in mx_container of the child fragment
                // manager, so the promotion fragment is attached after this method returns, not
                // inside it.
                transaction.commit()
            }

            else -> {
                val fragment = b1 as SideNavFragment
                // Only in drawer mode is anything done: the view three parents up must be the
                // DrawerLayout, and when it is anything else the emission is ignored.
                if (fragment.isDrawerMode()) {
                    val parent = fragment.view?.parent?.parent?.parent
                    if (parent is DrawerLayout) {
                        parent.closeDrawers()
                    }
                }
            }
        }
    }

    private fun handleSocketAlert(o1: Any?) {
        val b1 = target as SocketService
        val alertEvent = o1 as AlertEvent?
        if (alertEvent != null) {
            var orderId: String?
            var isFcmOrder = false
            val alertType: Int
            // The alert type code is chosen by event class: 0 for ResOrderAlert and NewOrderEvent,
            // 5 or -1 for AlertExpiryEvent depending on its action, 6 for DeliveryStatusAlert, and
            // -1 for any other event.
            when (alertEvent) {
                is AlertEvent.ResOrderAlert -> {
                    orderId = alertEvent.orderId
                    alertType = 0
                }

                is AlertEvent.NewOrderEvent -> {
                    orderId = alertEvent.orderId
                    // Only NewOrderEvent marks the order as arriving by FCM, which later picks the
                    // event name for the log and the relay mode of the metric.
                    isFcmOrder = true
                    alertType = 0
                }

                is AlertEvent.AlertExpiryEvent -> {
                    alertType = if (alertEvent.action == "live_customer_complaint") 5 else -1
                    orderId = alertEvent.orderId
                }

                is AlertEvent.DeliveryStatusAlert -> {
                    orderId = null
                    alertType = 6
                }

                else -> {
                    orderId = null
                    alertType = -1
                }
            }

            // A blank order id is treated as none, so no analytics are sent for it and the task
            // below gets an empty string.
            if (orderId != null && orderId.isBlank()) {
                orderId = null
            }
            if (orderId != null) {
                val sessionId = b1.sessionId
                // New orders, type 0, send the full delivery report; for any other type with an
                // order id, only events flagged isOnceMore or afterForceShowPopUp send the shorter
                // update event.
                if (alertType == 0) {
                    // The attributes are positional: order id, session id, the FCM flag, silent
                    // state, notification settings, ring volume, ring-in-silent, overlay
                    // permission, battery optimisation and notifications disabled, all as strings,
                    // so the order must stay fixed.
                    val attributes = arrayOf<String?>(
                        orderId,
                        sessionId,
                        isFcmOrder.toString(),
                        NotificationSoundPlayer.isSilent.toString(),
                        (PartnerSettings.isOrderNotificationsAlter() && !PartnerSettings.isOrderNotificationsEnabled()).toString(),
                        NotificationSoundPlayer.ringVolumePercent.toString(),
                        PartnerSettings.isRingEnabledSilentMode().toString(),
                        AppUtils.canDrawOverlays(MerchantApp.getInstance()).toString(),
                        if (AppUtils.isBatteryOptimizationIgnored()) "battery_not_optimised" else "battery_optimised",
                        (!PartnerSettings.isOrderNotificationsEnabled()).toString()
                    )
                    AnalyticsEvent("socket_new_order", attributes, sendImmediately = true).send()
                    AnalyticsLogger.log(if (isFcmOrder) "fcm_new_order" else "socket_new_order")
                    // toLongOrNull turns a non-numeric id into null instead of throwing: an order
                    // id of "12345" is sent as 12345, while "abc" is sent as null in both the
                    // metadata and the entity.
                    val metaData = MerchantRelayMetric.MetaData(
                        orderId.toLongOrNull(),
                        PartnerSettings.getResId().toLongOrNull()
                    )
                    val builder = MerchantRelayMetric.Builder()
                    builder.eventName = MerchantRelayMetric.EventName.EVENT_NAME_NEW_ORDER
                    builder.entity = MerchantRelayMetric.EntityModel(
                        MerchantRelayMetric.EntityType.ENTITY_TYPE_ORDER,
                        orderId.toLongOrNull()
                    )
                    builder.metaData = metaData
                    builder.relayMode = if (isFcmOrder) MerchantRelayMetric.RelayMode.RELAY_MODE_FCM
                    else MerchantRelayMetric.RelayMode.RELAY_MODE_SOCKET
                    // The metric is built from the fields set on the builder just above, so a
                    // field left unset on the builder reaches the metric as its default.
                    val metric = MerchantRelayMetric(builder.eventName, builder.metaData, builder.relayMode, builder.entity)
                    AnalyticsEvent(metric).send()
                } else if (alertEvent.isOnceMore || alertEvent.afterForceShowPopUp) {
                    AnalyticsEvent("socket_imp_order_update", arrayOf(orderId, sessionId)).send()
                }
            }

            val afterForceShowPopUp = alertEvent.afterForceShowPopUp
            val isOnceMore = alertEvent.isOnceMore

            // a newer event replaces the pending one, which then runs after 500 ms
            b1.socketManager?.let {
                b1.handler.removeCallbacks(it)
            }
            val socketJob = SocketServiceTask(b1, alertType, isOnceMore, afterForceShowPopUp, orderId ?: "")
            b1.handler.postDelayed(socketJob, 500L)
            // The posted task is kept on the service so the next alert can cancel it; that field
            // always holds the most recently posted task.
            b1.socketManager = socketJob
        }
    }

    private fun handleAddUserState(o1: Any?) {
        val b1 = target as AddUserFragment

        // null hides the no-content view; state 3 shows that state with an empty header and leaves
        // the rest of the layout as it is; any other state is shown with a retry that fetches the
        // invite config again, and the four content sections are hidden.
        val state = o1 as Int?
        if (state != null) {
            if (state == 3) {
                b1.binding?.noContentView?.updateContent(3, pHeader = "")
            } else {
                b1.binding?.noContentView?.updateContent(state, pListener = { b1.viewModel?.fetchInviteConfig() })
                b1.binding?.footerLayout?.visibility = View.GONE
                b1.binding?.contentLayout?.visibility = View.GONE
                b1.binding?.divider?.visibility = View.GONE
                b1.binding?.actionLayout?.visibility = View.GONE
            }
        } else {
            b1.binding?.noContentView?.visibility = View.GONE
        }
    }

    private fun handleContactDetailsState(o1: Any?) {
        val b1 = target as ManageContactDetailsFragment

        val resource = o1 as Resource<*>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                b1.binding?.loadingLayout?.visibility = View.GONE
                // The dialog title is the response message; the dialog cannot be cancelled, so it
                // closes only through its positive button, which runs the contact details refresh.
                val response = (resource.data as SendInviteResponse?)?.message.toString()
                val success = AppContextHolder.mContext.getString(R.string.iconfont_tick)
                val handler = Handler()
                val okay = AppContextHolder.mContext.getString(R.string.okay)
                b1.showTitledDialog(
                    title = response,
                    cancelable = false,
                    dialogHandler = handler,
                    icon = success,
                    onPositive = ContactDetailsRefreshAction(b1),
                    positiveText = okay
                )
            }

            Resource.Status.LOADING -> {
                b1.binding?.loadingLayout?.visibility = View.VISIBLE
            }

            else -> {
                b1.binding?.loadingLayout?.visibility = View.GONE
                b1.context?.let { showToast(R.color.sushi_merchant_grey_800, it, resource.message) }
            }
        }
    }

    private fun handleContactDeleteState(o1: Any?) {
        val b1 = target as ZFBEditContactDetailsFragment

        val resource = o1 as Resource<*>
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                b1.context?.let {
                    // On success the payload is a pair whose first member is a BaseResponse, and
                    // only its message is shown.
                    val message = ((resource.data as Pair<*, *>?)?.first as BaseResponse?)?.message
                    showToast(R.color.sushi_merchant_grey_800, it, message)
                }
                b1.binding?.progressLayout?.visibility = View.GONE
                // The result is posted before popping so that a listener registered for
                // "request_key_delete" in the parent manager can react to the deletion; the bundle
                // is empty, so the key alone carries the signal.
                b1.parentFragmentManager.setFragmentResult("request_key_delete", bundleOf())
                b1.parentFragmentManager.popBackStack()
            }

            Resource.Status.LOADING -> {
                b1.binding?.progressLayout?.visibility = View.VISIBLE
            }

            else -> {
                b1.binding?.progressLayout?.visibility = View.GONE
                b1.context?.let { showToast(R.color.sushi_merchant_grey_800, it, resource.message) }
            }
        }
    }

    private fun openPhotoSelector(o1: Any?) {
        val b1 = target as EditContactDetailsFragment

        // The emitted value is not read; any emission opens the picker, and only when the host
        // activity is a BaseActivity.
        val activity = b1.activity as? BaseActivity
        activity?.showFragment(
            SelectPhotoFragment.newInstance(
                showClose = false,
                sourceTag = "EditContactDetailsFragment",
                info = PhotoAdditionalInfo(
                    additionalInfoText = null,
                    shouldShowOverlay = false,
                    shouldShowPreview = false,
                    aspectRatioX = 1,
                    aspectRatioY = 1,
                    minWidth = 400,
                    minHeight = 400
                ),
                listener = null,
                sourceScreen = "edit_menu_screen"
            )
        )
    }

    private fun updateAudioProgress(o1: Any?) {
        val b1 = target as LocationAudioBottomSheet

        val progress = o1 as Int?
        if (progress != null && progress != 0) {
            b1.binding?.audioPlayer?.animateSeekBarProgress(progress)
        } else {
            b1.binding?.audioPlayer?.seekBar?.progress = 0
        }
    }

    private fun handleOnBoardingList(o1: Any?) {
        val b1 = target as OnBoardingPlaceholderFragment

        val resource = o1 as Resource<*>

        // While loading, the loading layout replaces the container; every other status shows the
        // container, and only SUCCESS and ERROR do more than that.
        val isLoading = resource.status == Resource.Status.LOADING
        b1.binding?.loadingLayout?.visibility = if (isLoading) View.VISIBLE else View.GONE
        b1.binding?.container?.visibility = if (!isLoading) View.VISIBLE else View.GONE
        when (resource.status) {
            Resource.Status.SUCCESS -> b1.adapter.submitList(resource.data as List<com.application.services.uikit.utils.recyclerview.data.list.ListItem>?)
            Resource.Status.ERROR -> b1.context?.showGreyToast(resource.message)
            else -> {}
        }
    }

    private fun updateResendState(o1: Any?) {
        val b1 = target as OtpVerificationFragment

        val resource = o1 as Resource<*>
        // Any status other than SUCCESS and LOADING is treated as a failed resend: the button
        // comes back and the failure toast is shown.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                b1.binding!!.verifyOtpResendProgressBar.visibility = View.GONE
                b1.binding!!.verifyOtpResendButton.visibility = View.VISIBLE
                b1.context?.let {
                    it.showGreyToast(AppContextHolder.mContext.resources.getString(R.string.otp_sent_successfully))
                }
            }

            Resource.Status.LOADING -> {
                b1.binding!!.verifyOtpResendProgressBar.visibility = View.VISIBLE
                b1.binding!!.verifyOtpResendButton.visibility = View.GONE
            }

            else -> {
                b1.binding!!.verifyOtpResendProgressBar.visibility = View.GONE
                b1.binding!!.verifyOtpResendButton.visibility = View.VISIBLE
                b1.context?.let {
                    it.showGreyToast(AppContextHolder.mContext.resources.getString(R.string.failed_to_send_otp))
                }
            }
        }
    }

    private fun refreshMainTabs(o1: Any?) {
        val a1 = target as TabbedMainActivity

        // The emitted value is not read; each emission posts the status notification again through
        // the NotificationHelper instance for this activity.
        NotificationHelper.getInstance(a1).showStatusNotification(a1)
    }

    private fun bindDisableInfo(o1: Any?) {
        val b1 = target as DisableCustomerInfoBottomSheet

        val res = o1 as Resource<*>
        // Only SUCCESS is handled; loading and error emissions leave the sheet unchanged.
        if (res.status == Resource.Status.SUCCESS) {
            val unregisterFormItem = (res.data as CustomerInfoAccessModel?)?.unregisterForm
            if (unregisterFormItem != null) {
                b1.topBinding?.titleTxt?.text = unregisterFormItem.title
                b1.topBinding?.headerTxt?.setDebouncedClick(UnregisterCloseClickListener(b1))
                b1.bottomBinding?.let {
                    val button = it.actionButton
                    button.text = unregisterFormItem.buttonText
                    button.isEnabled = true
                    button.visibility = View.VISIBLE
                    it.divider2.visibility = View.VISIBLE
                    button.setDebouncedClick(DisableCustomerInfoClickHandler(b1)::invoke)
                    it.headerTxt.setTextOrHide(unregisterFormItem.header)
                }
            } else {
                b1.context?.showLongToast(
                    AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                )
                b1.dismissAllowingStateLoss()
            }
        }
    }

    private fun handleLogoutState(o1: Any?) {
        val b1 = target as MoreFragment

        val resource = o1 as Resource<*>?
        resource?.let {
            val status = it.status
            // The logout progress view is shown only while loading and hidden for every other
            // status.
            b1.binding!!.fmLogout.visibility = if (status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            val data = it.data
            if (status == Resource.Status.ERROR) {
                // On error the data field tells the cases apart: "lastDevice" asks for
                // confirmation with a dialog whose positive action is MoreRefreshAction2, null
                // shows the message as a toast, and any other data is ignored.
                if (data == "lastDevice") {
                    val message = b1.getString(R.string.logout_forced_warning)
                    val logout = AppContextHolder.mContext.getString(R.string.logout)
                    val cancel = AppContextHolder.mContext.getString(R.string.cancel)
                    b1.showLogoutDialog(message, logout, cancel, MoreRefreshAction2(b1))
                } else if (data == null) {
                    b1.context?.showGreyToast(it.message.toString())
                }
            } else if (status == Resource.Status.SUCCESS && data is ScheduleResponse) {
                if (!b1.isNestedScreen()) {
                    val moreViewModel = b1.viewModel
                    // The current tab position comes from the tabbed view model, and defaults to 0
                    // when that view model or its value is missing.
                    val position = b1.tabbedViewModel()?.currentTabPosition?.value as Int? ?: 0
                    moreViewModel.refreshOutletStatus(position, b1.outletSource)
                }
                // Only schedule type 0 shows the offline period toast, with start and end
                // reformatted through the fragment's dateFormat.
                if (data.type == 0) {
                    b1.context?.let { context ->
                        val start = reformatDefaultDateTime(b1.dateFormat, data.startTime)
                        val end = reformatDefaultDateTime(b1.dateFormat, data.endTime)
                        context.showLongToast(
                            AppContextHolder.mContext.resources.getString(R.string.offline_period, start, end)
                        )
                    }
                }
            }
        }
    }

    private fun bindNpsOptions(o1: Any?) {
        val b1 = target as NPSFragment

        val ratingOptions = o1 as List<*>?
        if (!ratingOptions.isNullOrEmpty()) {
            b1.binding?.rvRating?.let { container ->
                ratingOptions.forEachIndexed { index, option ->
                    val npsOption = option as NpsRating
                    val ratingButton = ZButton(b1.requireContext())
                    ratingButton.buttonType = 2
                    b1.updateRatingButtonStyle(ratingButton, npsOption)
                    ratingButton.setPaddingRelative(0, 0, 0, 0)
                    // Each button keeps its NpsRating in its tag, and the click listener gets the
                    // option, the fragment and the container.
                    ratingButton.tag = npsOption
                    ratingButton.text = npsOption.rating.toString()
                    ratingButton.setDebouncedClick(NPSFragment.RatingOptionClickListener(npsOption, b1, container))
                    // buttons from the eleventh on get a slightly larger weight
                    val weight = if (index / 10 >= 1) 1.1f else 1.0f
                    // Width 0 with a weight shares the row's width between the buttons by weight,
                    // and -1 is MATCH_PARENT for the height. Example: 11 options give ten buttons
                    // of weight 1.0 and a last one of 1.1.
                    container.addView(ratingButton, LinearLayout.LayoutParams(0, -1, weight))

                    // A divider follows every button except the last, so n options add n buttons
                    // and n - 1 dividers to the container.
                    if (index != ratingOptions.lastIndex) {
                        val divider = View(b1.requireContext())
                        divider.layoutParams = LinearLayout.LayoutParams(
                            AppContextHolder.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                            -1
                        )
                        divider.setBackgroundColor(
                            AppContextHolder.mContext.resources.getColor(
                                R.color.textColorTertiary,
                                AppContextHolder.mContext.theme
                            )
                        )
                        container.addView(divider)
                    }
                }
            }
        }
    }

    private fun updateMenuVisibility(o1: Any?) {
        val b1 = target as PosPlaceHolderMenuFragment

        val renderBellIcon = o1 as Boolean
        // A null isEmbedded counts as not embedded; the bell view is only touched when the screen
        // stands alone, and it is shown only when an update is available and the emitted flag is
        // true.
        if (b1.isEmbedded != true) {
            b1.binding!!.appUpdateView.root.visibility =
                if (PartnerSettings.appUpdateAvailable && renderBellIcon) View.VISIBLE else View.GONE
        }
        // Tab details are loaded on every emission; Bundle.getInt gives 0 when the "tab_id" key is
        // missing, and null is passed when the fragment has no arguments.
        b1.viewModel?.loadTabPosDetails(b1.arguments?.getInt("tab_id"))
    }

    private fun handleProfileLogoutState(o1: Any?) {
        val b1 = target as ProfileBottomSheet

        val resource = o1 as Resource<*>?
        resource?.let {
            val status = it.status
            // The progress layout is shown only while loading and hidden for every other status.
            b1.binding?.progressLayout?.visibility =
                if (status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            if (status == Resource.Status.ERROR) {
                val data = it.data
                // This follows the same rule as the More screen: "lastDevice" asks for
                // confirmation, null data shows the message, and any other data does nothing.
                if (data == "lastDevice") {
                    val title = b1.getString(R.string.logout_forced_warning)
                    val logout = AppContextHolder.mContext.getString(R.string.logout)
                    val cancel = AppContextHolder.mContext.getString(R.string.cancel)
                    val logoutAction = ProfileSheetAction(b1)
                    val icon = AppContextHolder.mContext.getString(R.string.iconfont_logout)
                    b1.context?.let { context ->
                        val dialog = CustomAlertDialog(context, title, "")
                        dialog.setIcon(icon)
                        dialog.setPositiveButton(logout, listener = ResultCallbackAdapter(logoutAction))
                        val accessoryListener = ClickCallbackListener(null)
                        dialog.accessoryIcon = null
                        dialog.accessoryText = null
                        dialog.accessoryClickListener = accessoryListener
                        dialog.setNegativeButton(cancel, listener = NegativeClickListener(null))
                        dialog.show()
                    }
                } else if (data == null) {
                    b1.context?.showGreyToast(it.message.toString())
                }
            }
        }
    }
}
