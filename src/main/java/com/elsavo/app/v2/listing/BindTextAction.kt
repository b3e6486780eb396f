/*
 * Binds hint text with its icon hidden, underlined only when the text is non-blank; null or blank
 * text is not underlined.
 */
package com.elsavo.app.v2.listing

internal class BindTextAction(private val fragment: HPListingFragment) : (String?) -> Unit {
    override fun invoke(text: String?) {
        val binding = fragment.binding
        binding.hintText.bind(
            text = text,
            hideIcon = true,
            isUnderline = text?.isNullOrBlank()?.not() ?: false
        )
    }
}
