package com.application.services.partner.utils.machinelearning.models

/** A model the photo checks need on the device, as the menu info lists it (machine_learning_models). */
typealias MLModel = MLSupportData
