/*
 * Registers one FlintRepository per registry, created on its first resolve.
 */
package energy.chargee.data.flint

import energy.chargee.core.di.module
import energy.chargee.data.flint.repositories.FlintRepository

val flintDataModule = module { single { FlintRepository() } }
