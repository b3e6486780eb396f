/*
 * Type token for StepperV2Data, used for "stepper_v2" Zia option content.
 */
package com.zomato.chatsdk.chatcorekit.network.deserializers

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data

class ZiaStepperType : TypeToken<StepperV2Data>()
