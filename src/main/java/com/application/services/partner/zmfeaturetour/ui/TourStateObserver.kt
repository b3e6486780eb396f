/*
 * Observes tour LiveData for two screens by mode: mode 0 hands each step to the menu tour
 * fragment, other modes render the home fragment's load state from a Resource. On the home screen
 * the spinner tracks LOADING; SUCCESS either resumes at the saved step or fills the intro header,
 * and ERROR shows a retry action and hides the start button. The fragment is cast to the mode's
 * type and its binding is read with !!, so an emission after the view is destroyed throws.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.zmfeaturetour.model.TourStepData
import com.application.services.partner.zmfeaturetour.ui.home.TourHomeFragment
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader

class TourStateObserver(val fragment: TourBaseFragment, val mode: Int) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                fragment as MenuTourFragment
                fragment.applyStep(it as TourStepData)
            }

            else -> {
                fragment as TourHomeFragment
                val resource = it as Resource<*>
                // The spinner shows only during LOADING and is hidden for every other status.
                fragment.binding!!.pbLoading.visibility =
                    if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                // ncv is reset on each emission before the status checks, so only the ERROR branch
                // leaves it with content.
                fragment.binding!!.ncv.updateContent(null)
                // Any status other than SUCCESS and ERROR changes only the spinner and ncv.
                if (resource.status == Resource.Status.SUCCESS) {
                    val binding = fragment.binding!!
                    // Resuming emits the saved step through currentStep instead of rendering the
                    // header; currentStepIndex must be within steps or the lookup throws.
                    if (fragment.viewModel.shouldResume) {
                        // Emit the current step directly instead of showing the intro header
                        val model = fragment.viewModel
                        val stepData = model.steps[model.currentStepIndex] as TourStepData?
                        if (stepData != null) {
                            // A null entry at that index emits nothing, so neither a step nor the
                            // header is shown.
                            model.currentStep.value = stepData
                        }
                    } else {
                        // A null header leaves the intro views and btnGetStarted as they were.
                        val tourHeader = fragment.viewModel.tourHeader
                        if (tourHeader != null) {
                            val tvTitle = binding.tvTitle
                            tvTitle.setTextOrHide(tourHeader.title)
                            val tvSubtitle = binding.tvSubtitle
                            tvSubtitle.setTextOrHide(tourHeader.subtitle)
                            val tvBottomMsg = binding.tvBottomMsg
                            tvBottomMsg.setTextOrHide(tourHeader.bottomMessage)
                            binding.btnGetStarted.run {
                                visibility = View.VISIBLE
                                // A null or blank btnText keeps the button's current text.
                                tourHeader.btnText?.takeIf { s -> s.isNotBlank() }
                                    ?.let { s -> setText(s) }
                            }
                            ZImageLoader.loadUrlSimple(binding.image, tourHeader.imageUrl, null)
                        }
                    }
                } else if (resource.status == Resource.Status.ERROR) {
                    // On ERROR the Resource message, a "try again" label and a
                    // TourHomeFragment.ReloadTourStateLambda listener are passed to ncv.
                    fragment.binding!!.ncv.let { n ->
                        n.updateContent(
                            2,
                            resource.message,
                            pButtonText = AppContextHolder.mContext.resources.getString(R.string.try_again),
                            pListener = TourHomeFragment.ReloadTourStateLambda(fragment)
                        )
                    }
                    // btnGetStarted is made visible again only by a later SUCCESS that renders a
                    // header, not by the resume path.
                    fragment.binding!!.btnGetStarted.visibility = View.GONE
                }
            }
        }
    }
}
