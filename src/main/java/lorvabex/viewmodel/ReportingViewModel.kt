package lorvabex.viewmodel

/** The reporting screens and the view model factory name [ReportingVM] under this name. */
typealias ReportingViewModel = ReportingVM
