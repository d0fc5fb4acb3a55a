/*
 * Each get builds a new GoodweOnboardingSession from parameters 0, 1 and 2.
 */
package energy.chargee.onboarding.goodwe

import energy.chargee.core.di.module

val goodweOnboardingModule = module {
    factory { GoodweOnboardingSession(it[0], it[1], it[2]) }
}
