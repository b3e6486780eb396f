package com.elsavo.app.v2.listing

/** Shows the search header's hint text above the listing; a blank hint hides it. */
class SearchHeaderBinder(private val fragment: HPListingFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val hint = value as String?
        fragment.binding.hintText.setData(hint, isVisible = !hint.isNullOrBlank())
    }
}
