/*
 * Renders each loading, success or error emission of stories assets onto the campaigns screen.
 * Every emission sets progress bar visibility and clears the empty view. On success it picks a
 * starting campaign and story, writes them to the shared storyUiState, then builds the pager. On
 * error it toasts the message and shows a retry-capable empty state.
 */
package com.application.services.partner.ui.fragments.stories

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.stories.StoriesAssets
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.utils.DataHolder
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.animations.CubeOutTransformer
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showLongToast
import kotlinx.coroutines.flow.update

class CampaignsStateConsumer(private val fragment: CampaignsFragment) : (Resource<StoriesAssets>) -> Unit {

    override fun invoke(storiesAssetsResource: Resource<StoriesAssets>) {
        fragment.binding?.progressBar?.visibility =
                if (ListUtils.isLoading(storiesAssetsResource)) View.VISIBLE else View.GONE
        // Cleared first so an earlier error state does not stay on screen during loading or after
        // success.
        fragment.binding?.emptyView?.setStateData(null, null)

        when (storiesAssetsResource.status) {
            Resource.Status.SUCCESS -> {
                val campaigns = storiesAssetsResource.data?.campaigns

                val targetId = fragment.campaignId

                // Prefer the requested campaign, else the first one that still has unread stories
                val resolvedIndex = if (targetId != null) {
                    // indexOfFirst gives -1 when nothing matches; takeIf turns that into null so
                    // the next fallback is used.
                    val byId = campaigns?.indexOfFirst { it?.assetID == targetId }
                            ?.takeIf { it != -1 }

                    val byUnseen = campaigns?.indexOfFirst { campaign ->
                        val idx = campaign?.readIndex?.minus(1)?.takeIf { it >= 0 } ?: 0
                        idx < (campaign?.stories?.result?.collection?.stories?.size ?: 0)
                    }?.takeIf { it >= 0 }

                    // The unseen search only runs when an id was requested; with null campaigns
                    // every branch ends at 0.
                    val resolved = byId ?: byUnseen ?: 0

                    resolved
                } else {
                    0
                }

                // readIndex minus one, kept only inside the story list: readIndex 4 with 3 stories
                // gives 3, out of range, so 0.
                val readIndex = fragment.viewModel.getCampaign(resolvedIndex)?.readIndex
                        ?.minus(1)
                        ?.takeIf { idx ->
                            idx >= 0 && idx < (fragment.viewModel.getStories(resolvedIndex)?.size ?: 0)
                        } ?: 0

                // Replaces the whole state rather than copying it, resetting changeType to
                // TYPE_STORY.
                fragment.viewModel.storyUiState.update {
                    StoryUiState(
                            currentStory = readIndex,
                            currentCampaign = resolvedIndex,
                            changeType = StoryUiType.TYPE_STORY
                    )
                }

                // Page count is campaigns size, null when campaigns are null; pages come from
                // StoryPageFactory.
                fragment.binding?.viewPager?.adapter = DataHolder(fragment.childFragmentManager, fragment.lifecycle, campaigns?.size, StoryPageFactory(fragment))
                // false jumps straight to the page instead of scrolling through the earlier ones.
                fragment.binding?.viewPager?.setCurrentItem(resolvedIndex, false)

                fragment.binding?.viewPager?.setPageTransformer(CubeOutTransformer())
            }

            Resource.Status.ERROR -> {
                fragment.context?.let { showLongToast(it, storiesAssetsResource.message) }
                // Without a throwable this stays null and the empty view gets no state data.
                val exceptionStateData = storiesAssetsResource.throwable?.let {
                    NoContentViewStateMapper.forException(it).run {
                        copy(
                                title = title?.copy(
                                        textColor = AppContextHolder.mContext.resources.getColor(
                                                R.color.sushi_white,
                                                AppContextHolder.mContext.theme
                                        )
                                ),
                                subTitle = subTitle?.copy(
                                        textColor = AppContextHolder.mContext.resources.getColor(
                                                R.color.sushi_merchant_grey_400,
                                                AppContextHolder.mContext.theme
                                        )
                                )
                        )
                    }
                }
                fragment.binding?.emptyView?.setStateData(
                        exceptionStateData, NoContentRetryHandler(fragment)
                )
            }

            else -> Unit
        }
    }
}
