/*
 * Each get builds a new PeblarOnboardingSession from parameters 0, 1 and 2.
 */
package energy.chargee.onboarding.peblar

import energy.chargee.core.di.module

val peblarOnboardingModule = module {
    factory { PeblarOnboardingSession(it[0], it[1], it[2]) }
}
