package com.zomato.android.zcommons.v2_filters.repo

/**
 * Repository of the V2 filters sheet. The sheet builds one per view model (through
 * V2FiltersViewModel.ViewModelFactory); the filters it shows come from the init model.
 */
class V2FiltersRepositoryImpl
