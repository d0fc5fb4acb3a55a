/*
 * Each get builds a new ChargeeDeviceOnboardingSession from parameters 0 and 1.
 */
package energy.chargee.onboarding.chargeedevice

import energy.chargee.core.di.module

val chargeeDeviceOnboardingModule = module {
    factory { ChargeeDeviceOnboardingSession(it[0], it[1]) }
}
