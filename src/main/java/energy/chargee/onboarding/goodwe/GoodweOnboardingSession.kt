package energy.chargee.onboarding.goodwe

import energy.chargee.data.chargeedevice.enums.ChargeeDeviceType

/** Onboarding of a Goodwe device for a Chargee device. */
class GoodweOnboardingSession(
    val addressUuid: String,
    val chargeeDeviceUuid: String,
    val chargeeDeviceType: ChargeeDeviceType,
)
