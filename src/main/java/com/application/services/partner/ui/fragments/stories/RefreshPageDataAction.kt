package com.application.services.partner.ui.fragments.stories

/**
 * Hands the current page's video URL, possibly null, to playVideo.
 */
class RefreshPageDataAction(private val fragment: SingleStoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.playVideo(fragment.pageData?.getVideoUrl())
    }
}
