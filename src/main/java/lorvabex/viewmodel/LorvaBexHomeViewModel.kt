package lorvabex.viewmodel

/** The home screen and the view model factory name [LorvaBexHomeVM] under this name. */
typealias LorvaBexHomeViewModel = LorvaBexHomeVM
