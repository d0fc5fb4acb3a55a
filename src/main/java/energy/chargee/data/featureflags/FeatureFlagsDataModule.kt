/*
 * Registers one FeatureFlagsRepository per registry, created on its first resolve.
 */
package energy.chargee.data.featureflags

import energy.chargee.core.di.module
import energy.chargee.data.featureflags.repositories.FeatureFlagsRepository

val featureFlagsDataModule = module { single { FeatureFlagsRepository() } }
