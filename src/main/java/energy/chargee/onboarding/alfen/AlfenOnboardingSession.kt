package energy.chargee.onboarding.alfen

import energy.chargee.data.chargeedevice.enums.ChargeeDeviceType

/** Onboarding of an Alfen device for a Chargee device. */
class AlfenOnboardingSession(
    val addressUuid: String,
    val chargeeDeviceUuid: String,
    val chargeeDeviceType: ChargeeDeviceType,
)
