/*
 * Each get builds a new HuaweiOnboardingSession from parameters 0, 1 and 2.
 */
package energy.chargee.onboarding.huawei

import energy.chargee.core.di.module

val huaweiOnboardingModule = module {
    factory { HuaweiOnboardingSession(it[0], it[1], it[2]) }
}
