/*
 * Each get builds a new AlfenOnboardingSession from parameters 0, 1 and 2.
 */
package energy.chargee.onboarding.alfen

import energy.chargee.core.di.module

val alfenOnboardingModule = module {
    factory { AlfenOnboardingSession(it[0], it[1], it[2]) }
}
