/*
 * Shows a waiting screen while a menu score is calculated. It reads the source screen and a
 * parcelled MenuScoreDetailsResponse from the fragment arguments, then fills the toolbar and title
 * and, when a URL is given, plays a Lottie animation. It then posts a DelayedFragmentRunnable on
 * the shared Handler after the response's wait time, and onDestroyView clears that Handler. When
 * the response argument is missing, nothing is bound and only a Crashlytics log line is written.
 */
package com.application.services.partner.menu.menuscore.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.catalogue.ui.fragment.DelayedFragmentRunnable
import com.application.services.partner.menu.catalogue.ui.fragment.NavigateBackClickListener
import com.application.services.partner.menu.databinding.FragmentMenuScoreCalculationBinding
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreCalculationScreenData
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.FunctionAdapter

class MenuScoreCalculationFragment : BaseFragment() {

    companion object {}

    /**
     * Set in onViewCreated before the impression event reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sourceScreen: String
    /**
     * Holds a value only between onCreateView and onDestroyView, so view code reaches it through
     * binding?.let.
     */
    var binding: FragmentMenuScoreCalculationBinding? = null
    var menuScoreDetails: MenuScoreDetailsResponse? = null
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment.
     */
    val handler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container; the returned root is what the fragment
        // manager attaches.
        return FragmentMenuScoreCalculationBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        // The null token removes every pending callback, including the runnable posted in
        // onViewCreated, so that runnable cannot fire after the view and its binding are gone.
        binding = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "menu_score_intro_screen" when no source screen was passed; the value is
        // only sent with the impression event.
        sourceScreen = arguments?.getString("arg_source_screen") ?: "menu_score_intro_screen"
        menuScoreDetails = arguments?.getParcelable("arg_menu_score_detail_response")
        if (menuScoreDetails != null) {
            binding?.let { bindingItem ->
                val toolbar = bindingItem.tbMenuScoreCalc
                val navigationIcon = AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
                toolbar.setNavigationIcon(navigationIcon)
                toolbar.setNavigationOnClickListener(NavigateBackClickListener(this, 6))

                // return@let leaves only the binding block, so with no calculation data the title,
                // animation and delayed runnable are skipped, but the impression event below is
                // still tracked.
                val calculationData = menuScoreDetails?.getCalculationScreenData() ?: return@let
                bindingItem.tvMenuScoreCalcTitle.text = calculationData.getTitle()

                val lottieUrl = calculationData.getLottieUrl()
                // A null or blank URL starts nothing and leaves the animation view's visibility as
                // the layout sets it.
                if (!lottieUrl.isNullOrBlank()) {
                    bindingItem.menuScoreCalLottieView.apply {
                        setVisibility(View.VISIBLE)
                        setAnimationFromUrl(lottieUrl)
                        playAnimation()
                    }
                }
                // Fires once after the response's wait time, e.g. a value of 3000 runs it about
                // three seconds later, unless onDestroyView removes it first.
                handler.postDelayed(DelayedFragmentRunnable(this, 4), calculationData.getCalculationScreenWaitMs())

            }
            AnalyticsEvent("menu_score_calculating_impression", sourceScreen, AppPreferences2.getResId()).track()
        } else {
            // In this branch no view is bound and no event is tracked, so the screen stays as
            // inflated.
            FirebaseCrashlytics.getInstance().log("Menu score details argument data not received in MenuScoreCalculationFragment")
        }
    }

    // Observer that forwards to a function and compares equal by that function.
    class MenuScoreCalcObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

        /** Forwards the arc's progress values (floats) to [listener]. */
        constructor(listener: MenuScoreCalculationListener) : this({ value: Any? -> listener(value as? Float) })

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(t: Any?) {
            // Passes every emitted value, including null, straight to the wrapped function.
            return function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
            // The other object must be both an Observer and a FunctionAdapter; two adapters
            // wrapping the same function then compare equal.
            if(other is Observer<*> && other is FunctionAdapter){
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            // Hashes the wrapped function, so adapters that are equal also share a hash code.
            return function.hashCode()
        }
    }
}

// The calculation screen's data under the getter names the screen reads.
private fun MenuScoreDetailsResponse.getCalculationScreenData() = calculationScreenData

private fun MenuScoreCalculationScreenData.getTitle() = title

private fun MenuScoreCalculationScreenData.getLottieUrl() = lottieUrl

private fun MenuScoreCalculationScreenData.getCalculationScreenWaitMs() = calculationScreenWaitMs
