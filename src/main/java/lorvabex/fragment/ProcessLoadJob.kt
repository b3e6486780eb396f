package lorvabex.fragment

/**
 * The banner card reload that LorvaBexHomeLoadTask and LorvaBexHomeReloadTask launch once posted
 * (a banner was dismissed or opened): the home view model loads the card data for [bannerId] again.
 */
internal fun processLoadJob(fragment: LorvaBexHomeFragment, bannerId: Int) {
    fragment.viewModel.loadResInfoCardData(bannerId)
}
