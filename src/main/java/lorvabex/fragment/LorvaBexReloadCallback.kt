/*
 * Ignores its argument and refreshes the home view model.
 */
package lorvabex.fragment

class LorvaBexReloadCallback(private val fragment: LorvaBexHomeFragment) : (Unit?) -> Unit {
	override fun invoke(p1: Unit?) {
		fragment.viewModel.refresh()
	}
}
