/*
 * Puts the pair's first text in the title view and the second in the subtitle view of the
 * activity.
 */
package com.elsavo.app.v2.locationaccuracy

class TitleSubtitleBinder(private val activity: HpMapLocationActivity) : (Pair<CharSequence, CharSequence>) -> Unit {

    override fun invoke(text: Pair<CharSequence, CharSequence>) {
        with(activity.binding) {
            titleIcon.setText(text.first)
            subtitleIcon.setText(text.second)
        }
    }
}
