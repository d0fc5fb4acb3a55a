package energy.chargee.onboarding.chargeedevice

import energy.chargee.data.chargeedevice.enums.ChargeeDeviceType

/** Onboarding of a Chargee device of [deviceType] at an address. */
class ChargeeDeviceOnboardingSession(
    val addressUuid: String,
    val deviceType: ChargeeDeviceType,
)
