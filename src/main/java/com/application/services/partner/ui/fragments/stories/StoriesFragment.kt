package com.application.services.partner.ui.fragments.stories

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.application.services.partner.R
import com.application.services.partner.data.model.stories.StoryAckRequest
import com.application.services.partner.databinding.FragmentStoriesBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.StoriesViewModel
import com.application.services.partner.utils.collectWithLifecycle
import com.application.services.partner.utils.mediaCaching.StoriesPreloader
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One campaign's page of CampaignsFragment's pager: its stories in an inner pager
 * (SingleStoryFragment pages), the segmented progress bar that times them, the tap areas, the
 * close and sound buttons, and the campaign's background audio. The stories state is the
 * StoriesViewModel shared with CampaignsFragment.
 */
class StoriesFragment : BaseFragment(R.layout.fragment_stories), StoryPlaybackListener {

    var binding: FragmentStoriesBinding? = null

    /** The campaign's background audio player, built by StoriesStateObserver when it has audio. */
    var player: ExoPlayer? = null

    @get:JvmName("viewModel")
    val viewModel: StoriesViewModel by viewModels(
        ownerProducer = { parentFragment ?: this }
    ) { PartnerViewModelFactory(requireContext()) }

    /** This page's campaign index in the pager. */
    @get:JvmName("itemPosition")
    val itemPosition: Int by lazy { arguments?.getInt(ARG_POSITION) ?: 0 }

    val sourceScreen: Lazy<String?> = lazy { arguments?.getString(ARG_STORY_TYPE) }

    val preloader: Lazy<StoriesPreloader> = lazy {
        StoriesPreloader().apply {
            context = requireContext()
            coroutineScope = lifecycleScope
        }
    }

    fun getViewModel(): StoriesViewModel = viewModel

    fun getItemPosition(): Int = itemPosition

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStoriesBinding.bind(view)

        viewModel.storiesAssets.observe(viewLifecycleOwner) { StoriesStateObserver(this).invoke(it) }

        viewModel.storyUiState.asStateFlow().collectWithLifecycle(
            lifecycleOwner = viewLifecycleOwner,
            minActiveState = Lifecycle.State.STARTED,
            collector = StoryStateCollector(this)
        )

        viewModel.isMuted.observe(viewLifecycleOwner) { isMuted ->
            MuteLabelObserver(this).invoke(isMuted == true)
            VolumeObserver(this).invoke(isMuted == true)
        }
        binding?.soundButton?.setOnClickListener {
            viewModel.isMuted.value = viewModel.isMuted.value != true
        }
    }

    /**
     * Acknowledges the story at page as seen, for a campaign that asks for acknowledgement
     * (story_index counts from 1).
     */
    fun trackStoryView(page: Int) {
        val campaign = viewModel.getCampaign(itemPosition) ?: return
        if (!campaign.acknowledge) return
        viewModel.viewModelScope.launch {
            viewModel.repo.acknowledge(
                viewModel.loadingState,
                StoryAckRequest(
                    actionID = campaign.assetID,
                    entityId = campaign.entityID,
                    entityType = campaign.entityType,
                    storyIndex = page + 1
                )
            )
        }
    }

    override fun pause() {
        PauseStoryAction(this).invoke()
    }

    override fun resume() {
        ResumeStoryAction(this).invoke()
    }

    override fun next() {
        ClearProgressAction(this).invoke()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
        binding = null
    }

    companion object {
        private const val ARG_STORY_TYPE = "arg_story_type"
        private const val ARG_POSITION = "arg_position"

        fun newInstance(storyType: String, position: Int): StoriesFragment =
            StoriesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STORY_TYPE, storyType)
                    putInt(ARG_POSITION, position)
                }
            }

        /**
         * Moves on to the next campaign; after the last one the state's campaign becomes -1, which
         * closes the stories screen (CampaignsFragment).
         */
        fun advanceStory(fragment: StoriesFragment) {
            val campaignCount = fragment.viewModel.storiesAssets.value?.data?.campaigns?.size ?: 0
            fragment.viewModel.storyUiState.update {
                val next = it.currentCampaign + 1
                StoryUiState(0, if (next < campaignCount) next else -1, StoryUiType.TYPE_CAMPAIGN)
            }
        }
    }
}
