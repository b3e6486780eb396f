/*
 * Shows the final step of the feature tour: the step texts, a confetti animation, and a Finish
 * button that logs analytics and calls viewModel.markTourCompleted(). viewModel comes from
 * TourBaseFragment and provides the current tourStep. When the view is created, the tour aerobar
 * flag is turned off. Unless the partner was switched, GsonProvider.lastSyncTime is also reset and
 * OnboardWork is scheduled through WorkManager.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.work.OnboardWork
import com.application.services.partner.zmfeaturetour.R
import com.application.services.partner.zmfeaturetour.databinding.FinishOnboardingBinding
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.facebook.internal.security.GsonProvider
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import java.util.concurrent.TimeUnit

class OnboardingCompletedFragment : TourBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FinishOnboardingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_finish_onboarding, container, false)
        binding = FinishOnboardingBinding.bind(view)
        // The listener is attached right after binding, while the view is still being created.
        binding?.btnFinish?.setOnDebouncedClickListener {
            // The step is read at click time; a null step or null stepNumber is logged as the text
            // "null".
            val currentStepData = viewModel.tourStep.value
            AnalyticsEvent(
                "tour_finish_click",
                arrayOf(
                    AppPreferences2.getPrimaryTrackingId(),
                    currentStepData?.stepNumber.toString(),
                    currentStepData?.id,
                    AppPreferences2.getSecondaryTrackingId()
                )
            ).send()
            viewModel.markTourCompleted()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once, when the view is created; if it is null, both texts keep their layout values.
        val currentStepData = viewModel.tourStep.value
        currentStepData?.let { data ->
            binding?.let { binding ->
                binding.tvStepDetails.setTextOrHide(
                    data.stepDescription?.let { OrderingStateAndCurlRecorder.highlightFirst(it, data.descHighlight, null) }
                )
                binding.tvStepMessage.setTextOrHide(
                    data.stepMessage
                )
            }
        }
        // The layout's lottieView is the confetti animation view (the binding types it as a View).
        (binding?.lottieView as? com.airbnb.lottie.LottieAnimationView)?.apply {
            // If lottieView is not a LottieAnimationView, the safe cast yields null and this whole
            // block is skipped.
            visibility = View.VISIBLE
            // The failure listener is attached before setAnimation, so a failure while loading the
            // confetti resource reaches LottieLoadListener.
            setFailureListener(LottieLoadListener(this))
            setAnimation(com.application.services.partner.R.raw.confetti)
        }
        // Written every time the view is created, not only on the first visit.
        AppPreferences2.putBoolean("show_tour_aerobar", false)

        if (viewModel.isPartnerSwitched.not()) {
            // Resets the last sync time to zero before the sync work is queued.
            GsonProvider.lastSyncTime = 0L
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(OnboardWork::class.java)
                .setInitialDelay(30L, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            val workManager = MerchantApp.getInstance().getWorkManager()
            // Unique work under OnboardWork.TAG with REPLACE cancels any pending request of the
            // same name, so re-entering this screen leaves only one pending OnboardWork.
            workManager.enqueueUniqueWork(OnboardWork.TAG, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }

    companion object
}
