/*
 * Reacts to each stories resource update for one campaign page. It first shows or hides the
 * loader. On success it takes the campaign at the fragment's item position from the view model's
 * current value, not from the argument, and wires up the pager, the segmented progress bar, the
 * two tap areas, the back button and any background audio. On error it shows a long toast. A later
 * success builds a new adapter, new callbacks and a new player, and releases the previous player
 * first.
 */
package com.application.services.partner.ui.fragments.stories

import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Status
import com.application.services.partner.data.model.stories.StoriesAssets
import com.application.services.partner.ui.customviews.segmentedprogressbar.SegmentedProgressBarCallbacks
import com.application.services.partner.utils.DataHolder
import com.application.services.partner.utils.isLoading
import com.application.services.partner.utils.setClickListeners
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.applyBackgroundConfig
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showShortToast
import com.google.common.collect.ImmutableList

class StoriesStateObserver(val storiesFragment: StoriesFragment) : (Resource<StoriesAssets>) -> Unit {
    override fun invoke(it: Resource<StoriesAssets>) {
        // The loader is visible only while the resource is loading, so it is hidden for both
        // success and error.
        storiesFragment.binding?.loader?.visibility =
            if (it.isLoading()) View.VISIBLE else View.GONE


        when (it.status) {

            Status.SUCCESS -> {

                // If any link in this chain is null, storiesCampaign is null and everything below
                // works with zero stories.
                val storiesCampaign = (storiesFragment.getViewModel().storiesAssets.value?.data
                    as StoriesAssets?)?.campaigns?.get(storiesFragment.getItemPosition())

                val stories = storiesCampaign?.stories?.result?.collection?.stories
                // Only an empty list toasts and leaves the screen. A null list fails this check,
                // because null == 0 is false, and goes on with zero items.
                if (stories?.size == 0) {
                    storiesFragment.context?.showShortToast(
                        AppContextHolder.mContext.resources.getString(R.string.no_stories_found)
                    )

                    storiesFragment.activity?.onBackPressed()
                    return
                }

                // Each segment's duration is the story's duration times 1000, so 3 becomes 3000L.
                // A story with no duration gets 5000L, and a null list gives an empty list.
                val durations = stories?.map { s ->
                    if ((s?.duration) != null)
                        (s.duration!! * 1000L).toLong() else 5000L
                }.orEmpty()

                // readIndex is one-based. With 5 stories, readIndex 3 selects index 2. A readIndex
                // of 0 (giving -1) or 6 (giving 5) is out of range and becomes null, and the pager
                // then starts at 0.
                val initSelected = storiesCampaign?.readIndex?.minus(1)?.let {
                    if (it < 0 || it >= (stories?.size ?: 0)) null else it
                }
                storiesFragment.binding?.viewPager?.apply {
                    adapter = DataHolder(
                        fragmentManager = storiesFragment.childFragmentManager,
                        lifecycle = storiesFragment.lifecycle,
                        itemCount = stories?.size,
                        onCreateFragment =
                        StoryPageFactory2(storiesFragment, stories)
                    )

                }
                // Swiping is turned off, so pages change only through the progress-bar callbacks
                // and tap areas set up below.
                storiesFragment.binding?.viewPager?.isUserInputEnabled = false


                //Set up progress
                storiesFragment.binding?.progressBar?.setupSegments(initSelected, stories?.size ?: 0, durations)

                //Move to readIndex
                storiesFragment.binding?.viewPager?.setCurrentItem(initSelected ?: 0, false)


                /// Click Listeners
                storiesFragment.binding?.previousArea?.setClickListeners(
                    ProgressRestartAction(storiesFragment),
                    PauseStoryAction(storiesFragment),
                    ResumeStoryAction(storiesFragment)
                )
                // The next area gets its own tap, pause and resume actions, matching the three
                // given to the previous area.
                storiesFragment.binding?.nextArea?.setClickListeners(
                    ClearProgressAction(storiesFragment),
                    StoriesPauseAction(storiesFragment),
                    StoriesResumeAction(storiesFragment)
                )


                // Handle Progress Bar Events
                storiesFragment.binding?.progressBar?.callbacks = SegmentedProgressBarCallbacks(
                    StoryPageChangeHandler(storiesFragment, stories.orEmpty()),
                    StoriesAdvanceAction(storiesFragment),
                    PauseStoriesAction(storiesFragment),
                    ResumeStoriesAction(storiesFragment)
                )



                // The back button uses a debounced click so that repeated taps do not fire the
                // action more than once in quick succession.
                storiesFragment.binding?.imageButton?.setDebouncedClick(BackPressAction(storiesFragment))


                // Background audio of the campaign, if it has one
                val curAudio = storiesFragment.getViewModel().getAudio(storiesFragment.getItemPosition())
                // Audio is set up only when the campaign has an audio URL. Otherwise any existing
                // player is left as it is.
                curAudio?.url?.let { url ->
                    storiesFragment.apply {
                        // The old player is released before it is replaced, so a repeated success
                        // does not leave an earlier player holding resources.
                        player?.release()
                        player = ExoPlayer.Builder(requireContext()).build().apply {
                            // REPEAT_MODE_ONE loops the single track for as long as the page is
                            // shown.
                            repeatMode = Player.REPEAT_MODE_ONE
                        }

                        val mediaItem = MediaItem.Builder()
                            .setUri(Uri.parse(url))
                            .build()
                        player?.apply {
                            setMediaItems(ImmutableList.of(mediaItem))
                            prepare()
                            // With playWhenReady set, playback starts by itself once prepare() has
                            // finished buffering.
                            playWhenReady = true
                        }
                    }
                }

                // The back and sound buttons get the same translucent, circular background.
                storiesFragment.binding?.imageButton?.applyBackgroundConfig(
                    BgConfigData(
                        bckColor =
                        AppContextHolder.mContext.resources.getColor(
                            R.color.color_black_alpha_forty_four,
                            AppContextHolder.mContext.theme
                        ),
                        isCircular = true,
                    )
                )
                storiesFragment.binding?.soundButton?.applyBackgroundConfig(
                    BgConfigData(
                        bckColor =
                        AppContextHolder.mContext.resources.getColor(
                            R.color.color_black_alpha_forty_four,
                            AppContextHolder.mContext.theme
                        ),
                        isCircular = true,
                    )
                )

            }

            Status.ERROR -> {
                // Only the error message is shown. Loading is already handled by the loader line
                // above, and any other status does nothing.
                storiesFragment.context?.showLongToast(it.message)

            }

            else -> {}
        }

    }


}
