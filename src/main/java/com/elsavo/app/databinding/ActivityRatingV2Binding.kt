package com.elsavo.app.databinding

/**
 * The binding of layout activity_rating_v2; DataBinderMapperImpl binds that layout with [FragmentRatingReviewBinding].
 */
typealias ActivityRatingV2Binding = FragmentRatingReviewBinding
