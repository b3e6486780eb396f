/*
 * Shows the menu score introduction and lets the user start or postpone the calculation. A
 * fragment-scoped view model supplies two streams, connection state events and menu score details
 * wrapped in Resource. Both are observed through function-backed observer adapters tied to the
 * view lifecycle. A LOADING status shows the progress overlay. SUCCESS loads the top image, binds
 * the tips in a coroutine and reveals each button only when its text is present, while ERROR shows
 * a toast. Opening the view records that the intro was shown, and the later choice writes a false
 * calculated flag before leaving.
 */
package com.application.services.partner.menu.menuscore.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.MenuViewModelFactory
import com.application.services.partner.menu.catalogue.ui.fragment.FragmentClickListener
import com.application.services.partner.menu.databinding.FragmentMenuScoreIntroBinding
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreIntroViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showShortToast
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionAdapter

class MenuScoreIntroFragment : BaseFragment() {

    var binding: FragmentMenuScoreIntroBinding? = null
    lateinit var sourceScreen: String
    val markdownParser: MarkdownParser by lazy { MarkdownParser() }
    /**
     * Lazy because requireContext only works once the fragment is attached; the first access is in
     * onViewCreated. ViewModelProvider(this) scopes the instance to this fragment.
     */
    val viewModel by lazy {
        val appContext = requireContext().applicationContext
        ViewModelProvider(this, MenuViewModelFactory(appContext)).get(MenuScoreIntroViewModel::class.java)
    }

    companion object {
        /**
         * A null sourceScreen is stored as-is; onViewCreated then substitutes "menu_screen".
         */
        fun newInstance(sourceScreen: String?) = MenuScoreIntroFragment().apply {
            arguments = Bundle().apply { putString("arg_source_screen", sourceScreen) }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentMenuScoreIntroBinding.inflate(inflater, container, false).let {
            binding = it
            return@let it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered with viewLifecycleOwner stop with the view, and any callback that
        // still runs sees a null binding through binding?.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sourceScreen = arguments?.getString("arg_source_screen") ?: "menu_screen"
        // Registered against viewLifecycleOwner, so the observer is removed when the view is
        // destroyed and added again when it is recreated.
        viewModel.connectionStateEvents.observe(viewLifecycleOwner, MenuScoreIntroObserverAdapter(MenuScoreIntroContentListener(this)))
        binding?.tbMenuScoreIntro?.let {
            val backDrawable = AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_back_arrow, AppContextHolder.mContext.theme)
            it.setNavigationIcon(backDrawable)
            it.setNavigationOnClickListener(FragmentClickListener(this, 5))
        }
        observeIntroState()
        AnalyticsEvent("menu_score_intro_impression", sourceScreen, AppPreferences2.getResId()).track()
        // Marked as shown once the view is created (the menu screen opens the intro only until then).
        AppPreferences2.putBoolean2("is_menu_score_intro_shown", true)
    }

    /**
     * Handles each emission in turn: the progress overlay is visible only for LOADING, and
     * statuses other than SUCCESS and ERROR change nothing else.
     */
    fun observeIntroState() {
        viewModel.getMenuScoreDetails().observe(viewLifecycleOwner, MenuScoreIntroObserverAdapter {
            // Unchecked cast, since the adapter hands values over as Any?; the stream is expected
            // to carry Resource of MenuScoreDetailsResponse.
            val menuScoreRes = it as Resource<MenuScoreDetailsResponse?>
            binding?.flProgressBar?.visibility = if (menuScoreRes.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            when (menuScoreRes.status) {
                Resource.Status.SUCCESS -> {
                    // Null when the response or its intro is missing; the calls below then receive
                    // null URLs and texts.
                    val introInfo = menuScoreRes.data?.intro
                    binding?.apply {
                        // Replaces the back arrow set in onViewCreated with the white variant once
                        // content has loaded.
                        tbMenuScoreIntro.navigationIcon = AppContextHolder.mContext.resources.getDrawable(R.drawable.ic_back_arrow_white, AppContextHolder.mContext.theme)
                        ivTop.visibility = View.VISIBLE
                        ZImageLoader.loadUrl(
                                ivTop, null, introInfo?.imageUrl, 0, null,
                                R.drawable.bg_menu_item_image, R.drawable.bg_menu_item_image, null, true
                        )

                        // Runs in the fragment's lifecycleScope, so the tip binding is cancelled
                        // when the fragment is destroyed, not when only its view is.
                        lifecycleScope.launch {
                            MenuIntroTipsBinder(this@apply, this@MenuScoreIntroFragment, introInfo).bind()
                        }

                        // Each button is configured and revealed only when its text is non-blank;
                        // a later emission never hides a button that is already shown.
                        if (!introInfo?.positiveBtnText.isNullOrBlank()) {
                            btnPositive.text = introInfo?.positiveBtnText
                            btnPositive.setDebouncedClick(MenuScoreIntroCalculateClick(this@MenuScoreIntroFragment))
                            btnPositive.visibility = View.VISIBLE
                        }
                        if (!introInfo?.negativeBtnText.isNullOrBlank()) {
                            btnNegative.text = introInfo?.negativeBtnText
                            btnNegative.setDebouncedClick(MenuScoreIntroDismissClick(this@MenuScoreIntroFragment))
                            btnNegative.visibility = View.VISIBLE
                        }
                    }
                }

                Resource.Status.ERROR -> {
                    // When the fragment is detached, context is null and no toast appears; a null
                    // message falls back to the something_went_wrong string.
                    context?.let { cxt ->
                        val errorMessage = menuScoreRes.message ?: AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                        showShortToast(cxt, errorMessage)
                    }
                }

                else -> {}
            }
        })
    }

    /**
     * Stores false for the calculated flag, leaves through the activity's back handling, then
     * tracks the tap; sourceScreen is already set because this runs after onViewCreated.
     */
    fun onCalculateLaterClicked() {
        AppPreferences2.putBoolean("is_menu_score_calculated", false)
        activity?.onBackPressed()
        AnalyticsEvent("menu_score_intro_calculate_later_tap",
                sourceScreen, AppPreferences2.getResId()).track()
    }

    // Observer that forwards to a function and compares equal by that function.
    class MenuScoreIntroObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

        /** Forwards the connection state (an Int?) to the no-content listener. */
        @Suppress("UNCHECKED_CAST")
        constructor(listener: MenuScoreIntroContentListener) : this(listener as Function1<Any?, Unit>)

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(t: Any?) {
            // Each value, null included, goes unchanged to the wrapped function.
            return function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
            // Equality holds only against another Observer that is also a FunctionAdapter wrapping
            // an equal function.
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            // Uses the wrapped function's hash so the result agrees with equals.
            return function.hashCode()
        }
    }
}
