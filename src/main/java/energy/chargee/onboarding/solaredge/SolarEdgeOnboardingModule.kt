/*
 * Each get builds a new SolarEdgeOnboardingSession from parameters 0, 1 and 2.
 */
package energy.chargee.onboarding.solaredge

import energy.chargee.core.di.module

val solarEdgeOnboardingModule = module {
    factory { SolarEdgeOnboardingSession(it[0], it[1], it[2]) }
}
