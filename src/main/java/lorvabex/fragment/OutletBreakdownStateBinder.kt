package lorvabex.fragment

import android.view.View

class OutletBreakdownStateBinder(
    private val fragment: ReportingOutletBreakdownFragment
) : Function1<Int?, Unit> {

    override fun invoke(state: Int?) {
        val binding = fragment.binding
        
        if (state == null) {
            binding?.noContentView?.visibility = View.GONE
        } else if (state == 3 || state == 5) {
            binding?.noContentView?.updateContent(state)
        } else {
            // Other states offer a retry that reloads the breakdown
            binding?.noContentView?.updateContent(
                state, 
                null, 
                null, 
                null, 
                null, 
                OutletBreakdownResetHandler(fragment)
            )
        }
        
        binding?.contentContainer?.let {
            // The same null check sets this visibility, so exactly one of the two views is
            // visible.
            it.visibility = if (state == null) View.VISIBLE else View.GONE
        }
    }
}
