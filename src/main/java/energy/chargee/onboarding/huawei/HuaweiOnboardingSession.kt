package energy.chargee.onboarding.huawei

import energy.chargee.data.chargeedevice.enums.ChargeeDeviceType

/** Onboarding of a Huawei device for a Chargee device. */
class HuaweiOnboardingSession(
    val addressUuid: String,
    val chargeeDeviceUuid: String,
    val chargeeDeviceType: ChargeeDeviceType,
)
