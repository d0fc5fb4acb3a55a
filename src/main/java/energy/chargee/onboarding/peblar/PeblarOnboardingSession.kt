package energy.chargee.onboarding.peblar

import energy.chargee.data.chargeedevice.enums.ChargeeDeviceType

/** Onboarding of a Peblar device for a Chargee device. */
class PeblarOnboardingSession(
    val addressUuid: String,
    val chargeeDeviceUuid: String,
    val chargeeDeviceType: ChargeeDeviceType,
)
