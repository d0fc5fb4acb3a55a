package energy.chargee.onboarding.solaredge

import energy.chargee.data.chargeedevice.enums.ChargeeDeviceType

/** Onboarding of a SolarEdge device for a Chargee device. */
class SolarEdgeOnboardingSession(
    val addressUuid: String,
    val chargeeDeviceUuid: String,
    val chargeeDeviceType: ChargeeDeviceType,
)
