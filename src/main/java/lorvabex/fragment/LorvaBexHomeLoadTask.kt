/*
 * When run, this Runnable launches a coroutine in the fragment's lifecycleScope that calls
 * processLoadJob for its position.
 */
package lorvabex.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class LorvaBexHomeLoadTask(
    private val fragment: LorvaBexHomeFragment, private val position: Int
) : Runnable {

    override fun run() {
        fragment.lifecycleScope.launch {
            processLoadJob(fragment, position)
        }
    }
}
