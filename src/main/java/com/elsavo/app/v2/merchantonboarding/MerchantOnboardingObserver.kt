/*
 * Runs one LiveData observer class for many screens: kind picks a branch that casts target to one
 * specific fragment or activity and value to the type that branch expects, then updates that
 * screen. The branches cover a loading dialog, redirections, widget lists handed to adapters,
 * error display, a fragment transaction, an image picker, popups and closing activities. Nothing
 * checks the pairing when the observer is built, so a kind given the wrong target or value type
 * throws ClassCastException on its first value. Any kind outside 0 to 17 forwards the value to
 * target as a ChangeObserver.
 */
package com.elsavo.app.v2.merchantonboarding

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.bumptech.glide.Glide
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.navigationview.HPAccountFragment
import com.elsavo.app.v2.navigationview.SideNavFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingActivity
import com.elsavo.app.v2.nps.HPNPSActivity
import com.elsavo.app.v2.nps.HPNPSFragment
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.elsavo.app.v2.nps.HPNPSPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment
import com.elsavo.app.v2.popup.HPCheckoutDeliverySlotsPopupActivity
import com.elsavo.app.v2.popup.HPVerifyOTPPopup
import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductBigImageV2Fragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Activity
import com.elsavo.app.v2.refunddetails.HPRefundDetailsActivityV2
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.webpage.ApiSignUpAction
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.webpage.HPWebPageInteractor
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import com.zomato.android.zcommons.v2_filters.bottomsheet.ShouldUpdateItemReference
import com.zomato.android.zcommons.v2_filters.bottomsheet.ShowMoreV2FiltersFragment
import com.zomato.lifecycle.ChangeObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.notifyMatchingItems
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Observer shared by several screens; [kind] selects which handler runs for [target].
 */
class MerchantOnboardingObserver(
    private val target: Any,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                with(target as MerchantTCFragment) {
            // The value must be a non-null Boolean, because a null value makes this cast throw.
            val isLoading = value as Boolean
            // Only the MERCHANT_ANDROID client ever shows the dialog. For any other client type,
            // both true and false end up dismissing it.
            if (ElsaVoManager.getClientType() == "MERCHANT_ANDROID") {
                if (isLoading) {
                    progressDialog?.show()
                } else {
                    progressDialog?.dismiss()
                }
            } else {
                if (isLoading) {
                    viewModel
                }
                progressDialog?.dismiss()
            }
                }
            }
            1 -> {
                with(target as HPAccountFragment) {
            val redirectionData = value as RedirectionController.RedirectionRequest
            // A request that arrives while the fragment is not visible is dropped, not kept for
            // later.
            if (isFragmentVisible)
                RedirectionController.handleFragmentAction(
                    this,
                    redirectionData
                )
        }
            }
            2 -> {
                with(target as SideNavFragment) {
            // If widgetAdapter is null, the list is not shown anywhere.
            val x = value as List<UniversalRvData?>?
            widgetAdapter?.submitList(x)
        }
            }
            3 -> {
                with(target as HPNotificationSettingActivity) {
            val error = value as HPError?
            showError(error)
        }
            }
            4 -> {
                with(target as HPNPSActivity) {
            val fragment = HPNPSFragment()
            val transaction = supportFragmentManager.beginTransaction()
            // The enter and exit animations both slide in from below, and 0 for the pop animations
            // means none is played.
            transaction.setCustomAnimations(
                R.anim.hp_slide_in_up,
                R.anim.hp_slide_in_up,
                0,
                0
            )
            // The fragment is added rather than replaced, so each value adds another HPNPSFragment
            // to the container.
            transaction.add(binding.fragmentContainer.id, fragment, null)
            transaction.commit()
        }
            }
            5 -> {
                with(target as HPNPSPopup) {
            val data = value as HPNPSInteractor.StaticData
            binding.headerHitv.setIconText(data.heading)
            binding.includedBinding.apply {
                // The image view hides when the URL is null or blank, but Glide is still called
                // with that URL.
                imageView.visibility = (!data.imageURL.isNullOrBlank()).toVisibility()
                Glide.with(requireContext()).load(data.imageURL).into(imageView)
                descriptionHitv.setIconText(data.description)
            }
        }
            }
            6 -> {
                with(target as HPReportIssuesFragment) {
            val cta = value as CTA?
            binding.headerLayout.isVisible = cta != null
            // The !! requires the layout to provide actionIconTextView. The header hides when cta
            // is null, and the text view hides when the text is blank even if the header stays
            // visible. All four corners get a 6f radius.
            binding.actionIconTextView!!.setIconText(
                text = cta?.text, textColor = cta?.textColor, startDrawable = cta?.imageIcon, bgColor = cta?.bgColor,
                borderWidth = 0, topLeftRadius = 6f, topRightRadius = 6f, bottomRightRadius = 6f, bottomLeftRadius = 6f,
                isVisible = !(cta?.text.isNullOrBlank())
            )
        }
            }
            7 -> {
                with(target as HPReportIssuesItemFragment) {
            // This builds a system picker limited to openable image content. Results come back to
            // the fragment with request code 123.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))

            try {

                // With no attached activity the method returns before launching anything. If no
                // app can handle the intent, nothing starts, and any exception thrown while
                // launching is swallowed.
                if (intent.resolveActivity(activity?.packageManager ?: return) != null) {
                    startActivityForResult(intent, 123)
                }

            } catch (e: Exception) {
                //ignored
            }
        }
            }
            8 -> {
                with(target as HPCheckoutDeliverySlotsPopupActivity) {
            // A null string skips the toast, but the popup closes either way.
            val flag = value as String?
            flag?.let { showToast(HPToastPOJO(it)) }
            closePopup()
        }
            }
            9 -> {
                with(target as HPVerifyOTPPopup) {
            val isVisible = value as Boolean
            binding.footerLayout.visibility = isVisible.toVisibility()
        }
            }
            10 -> {
                with(target as HPProductBigImageFragment) {
            // The pager adapter must be an HPProductImagePagerAdapter, and notifyDataSetChanged
            // rebinds every page with the new list.
            val images = value as List<com.elsavo.app.v2.beans.ProductMedia>?
            (pagerAdapter as HPProductDetailsFragment.HPProductImagePagerAdapter).apply {
                this.images = images
                notifyDataSetChanged()
            }
        }
            }
            11 -> {
                with(target as HPProductBigImageV2Fragment) {
            val data = value as List<UniversalRvData?>?
            val widgetsList = data?.extractWidgetConfigs()
            widgetsList?.filterIsInstance<HPProductImageWidgetConfig>()?.forEach {
                // Each image config is set to 97 dp converted to pixels before the list is
                // submitted. At density 2.0 that is 194 px, and at 1.5 it is 145.5, which
                // Math.round turns into 146.
                it.imageWidth = Math.round(97 * requireContext().resources.displayMetrics.density)
            }
            widgetAdapter.submitList(widgetsList)
        }
            }
            12 -> {
                with(target as HPProductDetailsV2Activity) {
            finish()
        }
            }
            13 -> {
                with(target as HPRefundDetailsActivityV2) {
            val data = value as List<UniversalRvData?>?
            widgetAdapter?.submitList(data)
        }
            }
            14 -> {
                with(target as HPSemiServiceableFragment) {
            // The value must be a non-null list. The included layout shows only when the list is
            // empty, and then offers the refresh button while the subtitle stays INVISIBLE,
            // keeping its space.
            val list = value as MutableList<UniversalRvData>
            widgetAdapter?.submitList(list)
            binding.includedBinding.apply {
                root.isVisible = list.isEmpty()
                refreshButton.isVisible = true
                refreshButton.text = getString(R.string.refresh_page_text)
                subtitleText.visibility = View.INVISIBLE
            }
        }
            }
            15 -> {
                with(target as HPWebPageActivity) {
            closeWithRefresh()
        }
            }
            16 -> {
                with(target as HPWebPageFragment) {
            val data = value as HPWebPageInteractor.WebPageData?

            data!!.let {
                val actionType = it.ctaActionType
                if (actionType != null)
                    RedirectionController.handleFragmentAction(
                        this,
                        RedirectionController.RedirectionRequest(
                            actionType,
                            it.ctaActionData,
                            arrayOf(),
                            actionCallback = RedirectionController.ActionCallback(
                                null,
                                ApiSignUpAction(this, it)
                            )
                        )
                    )
            }
        }
            }
            17 -> {
                with(target as ShowMoreV2FiltersFragment) {
            // Comparing with false also rejects a null recyclerView, so a value is applied only
            // when there is a view model and a RecyclerView that is not laying out. Values
            // arriving mid-layout are dropped.
            if (value != null && viewModel != null && recyclerView?.isComputingLayout == false) {
                adapter?.notifyMatchingItems(value, ShouldUpdateItemReference(viewModel!!))
            }
        }
            }
            else -> {
    // The value is passed through unchanged, so the target handles both its type and a null value.
    val observer = target as ChangeObserver<Any?>
    observer.onChanged(value)
}
        }
    }
}
