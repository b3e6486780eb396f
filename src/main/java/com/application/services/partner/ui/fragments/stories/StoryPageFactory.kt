/*
 * Builds the stories page for a pager position, passing the campaign fragment's story type, with
 * null turned into empty, and the position.
 */
package com.application.services.partner.ui.fragments.stories

import androidx.fragment.app.Fragment
import com.application.services.partner.utils.nullToEmpty

class StoryPageFactory(private val campaignsFragment: CampaignsFragment) :
    (Int) -> Fragment {

    override fun invoke(position: Int): Fragment =
        StoriesFragment.newInstance(
            campaignsFragment.storyType.nullToEmpty(),
            position
        )


}
