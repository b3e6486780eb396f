/*
 * Shows story campaigns in a ViewPager2, one campaign per page, with stories loaded through
 * StoriesViewModel once the enter animation ends, or at once on restore. newInstance packs the
 * arguments; onViewCreated binds the views by hand, seeds the view model from the arguments, and
 * wires the status bar, the pager and the view model's UI state to each other. A page swipe writes
 * a new campaign index into storyUiState, and a campaign-type state change either moves the pager
 * or closes the screen. onDestroyView empties the preload caches, restores the status bar colour
 * saved at creation and logs how long the screen was open.
 */
package com.application.services.partner.ui.fragments.stories

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.PagerBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.AcknowledgeType
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.StoriesViewModel
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.mediaCaching.StoriesPreloader
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.LottiePreloadHelper
import com.application.services.uikit.utils.isDarkMode
import com.application.services.uikit.utils.setStatusBarColor
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CampaignsFragment : BaseFragment(R.layout.campaign_fragment) {

    var binding: PagerBinding? = null

    private var statusBarColor: Int? = null
    val storyType by lazy { arguments?.getString(ARG_SOURCE_SCREEN) }
    /**
     * Nullable only because arguments may be null; a bundle without the id yields -1.
     */
    val campaignId by lazy { arguments?.getLong(ARG_CAMPAIGN_ID, -1L) }
    /**
     * Set when the fragment object is built, not when its view is shown; onDestroyView divides the
     * elapsed milliseconds by 1000 with integer division, so 12,900 ms logs as 12.
     */
    private val startTimeMillis: Long = System.currentTimeMillis()

    companion object Factory {
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"
        private const val ARG_CAMPAIGN_ID = "arg_campaign_id"

        fun newInstance(
            sourceScreen: String,
            campaignId: Long? = null,
            storyType: String? = null,
            storyUrl: String? = null,
        ): CampaignsFragment {
            val fragment = CampaignsFragment()
            val args = Bundle().apply {
                putString(ARG_SOURCE_SCREEN, sourceScreen)
                // The id is stored only when one is given, which is why the reader above falls
                // back to -1.
                campaignId?.let { putLong(ARG_CAMPAIGN_ID, it) }
                // Both keys are read back as plain strings in onViewCreated, where a null entry
                // reads as null.
                putString("story_type", storyType)
                putString("story_url", storyUrl)
            }
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel: StoriesViewModel by viewModels {
        PartnerViewModelFactory(requireContext())
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A nextAnim of 0 or an unknown resource throws here; returning null then means no
        // listener is set, and with no enter animation the stories load at once.
        val animation = try {
            AnimationUtils.loadAnimation(activity, nextAnim)
        } catch (e: Exception) {
            null
        }
        if (animation == null && enter) loadStories()

        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                loadStories()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
        return animation
    }

    private fun loadStories() {
        // Stories are loaded and observed only after the enter animation ends, so heavy page
        // setup does not compete with the transition; if the view is already gone by then,
        // nothing is loaded. Earlier observers of this view are replaced.
        if (view != null) {
            viewModel.loadStories()
            viewModel.storiesAssets.removeObservers(viewLifecycleOwner)
            viewModel.storiesAssets.observe(viewLifecycleOwner) { event ->
                CampaignsStateConsumer(this@CampaignsFragment).invoke(event)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both caches are reached statically and are emptied completely, so everything preloaded
        // in them is dropped when this view goes.
        StoriesPreloader.memoryCache.cache.evictAll()
        LottiePreloadHelper.cacheLazy.value.compositions.evictAll()

        // Restores the colour captured in onViewCreated, with dark icons when the app is not in
        // dark mode; if no colour was captured, the bar keeps whatever was last set.
        statusBarColor?.let { color ->
            val isUseDarkIcons = !(MerchantApp.getContext().isDarkMode())
            setStatusBarColor(color, isUseDarkIcons)
        }

        val duration = (System.currentTimeMillis() - startTimeMillis) / 1000
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "source_story_campaign_Screen_closed",
                PartnerSettings.getResId(),
                storyType,
                duration.toString(),
            ),
        ).send()
        // Cleared once the view is gone so the fragment keeps no views until the next
        // onViewCreated; the pager collector reads it through a safe call.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each required child is looked up by id, and a missing one fails at once with its
        // resource name; the root must be a ConstraintLayout or the cast throws.
        val binding = view.let {
            val noContentView =
                ViewBindings.findChildViewById<NoContentView>(it, R.id.ncv)
            if (noContentView == null) {
                val missingId =
                    view.resources.getResourceName(R.id.ncv)
                throw NullPointerException(
                    "Missing required view with ID: $missingId"
                )
            }
            val progressBar =
                ViewBindings.findChildViewById<ProgressBar>(it, R.id.progress_bar)
            if (progressBar == null) {
                val missingId =
                    view.resources.getResourceName(R.id.progress_bar)
                throw NullPointerException(
                    "Missing required view with ID: $missingId"
                )
            }
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(it, R.id.view_pager)
            if (viewPager == null) {
                val missingId =
                    view.resources.getResourceName(R.id.view_pager)
                throw NullPointerException(
                    "Missing required view with ID: $missingId"
                )
            }
            PagerBinding(it as ConstraintLayout, noContentView, progressBar, viewPager)
        }

        this.binding = binding

        val source = arguments?.getString("story_type")
        // An absent or unknown story_type matches nothing, so every value other than the Badges
        // key ends up as Default.
        val type = AcknowledgeType.all.firstOrNull { it.key == source }
        if (type == AcknowledgeType.Badges) {
            viewModel.loadingState = AcknowledgeType.Badges
        } else {
            viewModel.loadingState = AcknowledgeType.Default
        }

        val storyUrl = arguments?.getString("story_url")
        // A null or blank URL leaves the view model's current story key as it was.
        if (!storyUrl.isNullOrBlank()) {
            viewModel.currentStoryKey = storyUrl
        }


        // Read before any page recolours the bar, so it is the colour to return to when the
        // selection clears or the view is destroyed; null when there is no activity or window.
        statusBarColor = activity?.window?.statusBarColor

        viewModel.selectedCampaignIndex.observe(viewLifecycleOwner) {
            // -1 is ignored, null restores the saved colour, and any other value is used as a
            // colour: white has luminance 1.0 and gets dark icons, black has 0.0 and gets light
            // ones.
            if (it != -1) {
                if (it == null) {
                    statusBarColor?.let { color ->
                        val isUseDarkIcons = !(MerchantApp.getContext().isDarkMode())
                        setStatusBarColor(color, isUseDarkIcons)
                    }
                } else {
                    // Luminance at or above 0.5 is a light bar, which needs dark icons, hence the
                    // flag passed on as is.
                    val isUseDarkIcons = ColorUtils.calculateLuminance(it) >= 0.5
                    setStatusBarColor(it, isUseDarkIcons)
                }
            }
        }

        // Collected only while the view is at least STARTED, so changes made while stopped are
        // acted on, as the latest state, after a restart.
        viewModel.storyUiState.asStateFlow().collectWithLifecycle(
            lifecycleOwner = viewLifecycleOwner,
            minActiveState = Lifecycle.State.STARTED,
        ) {
            if (it.changeType == StoryUiType.TYPE_CAMPAIGN) {
                val campaign = it.currentCampaign
                // A campaign index of -1 closes the screen through the activity's back handling
                // instead of moving the pager.
                if (campaign == -1) {
                    activity?.onBackPressed()
                } else {
                    this@CampaignsFragment.binding?.viewPager?.setCurrentItem(campaign)
                }
            }
        }

        // Keeps one page on each side of the visible one built, so neighbours are ready for a
        // swipe without building every campaign.
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {

                val context = AppContextHolder.mContext
                // Each page selection first resets the bar to this colour with light icons.
                val color = context.getColor(R.color.sushi_black)
                setStatusBarColor(color, false)
                // This check stops a loop with the collector above: a swipe writes the new index,
                // the collector then calls setCurrentItem with that same index, and any selection
                // it causes finds the index already equal and writes nothing.
                if (viewModel.storyUiState.value.currentCampaign != position) {
                    viewModel.storyUiState.update {
                        // The new state starts the chosen campaign at its first story.
                        StoryUiState(
                            currentStory = 0,
                            currentCampaign = position,
                            changeType = StoryUiType.TYPE_CAMPAIGN
                        )
                    }
                }
            }
        })
        // A restored screen gets no enter animation, so its stories load at once.
        if (savedInstanceState != null) loadStories()

        // This opening impression carries no duration; the closing one in onDestroyView adds the
        // whole seconds the screen was open.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "source_story_campaign_Screen",
                PartnerSettings.getResId(),
                storyType,
            ),
        ).send()
    }

}
