package energy.chargee.data.chargeedevice.enums

/** The Chargee devices. */
enum class ChargeeDeviceType {
    /**
     * Passed to onboarding sessions as the Chargee device's type.
     */
    SPARKY,
    FLINT,
}
