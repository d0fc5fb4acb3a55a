/*
 * Registers one CorrectionFactorRepository per registry, created on its first resolve.
 */
package energy.chargee.data.correctionfactor

import energy.chargee.core.di.module
import energy.chargee.data.correctionfactor.repositories.CorrectionFactorRepository

val correctionFactorDataModule = module { single { CorrectionFactorRepository() } }
