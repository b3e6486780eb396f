/*
 * Builds a SingleStoryFragment for a pager position, passing the story at that position, the
 * position as arg_index and the host's current item position as arg_campaign. A position past the
 * end, or a null list, gives a page whose story argument is null.
 */
package com.application.services.partner.ui.fragments.stories

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.services.partner.data.model.stories.Story

class StoryPageFactory2(
    private val fragment: StoriesFragment,
    private val stories: List<Story>?
) : (Int) -> Fragment {

    override fun invoke(position: Int): Fragment {
        val story = stories?.getOrNull(position)
        val itemPosition = fragment.getItemPosition()
        return SingleStoryFragment().apply {
            arguments = Bundle().apply {
                putParcelable("story", story)
                putInt("arg_index", position)
                putInt("arg_campaign", itemPosition)
            }
        }
    }

}
