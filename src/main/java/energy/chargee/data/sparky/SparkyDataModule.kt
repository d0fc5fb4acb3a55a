/*
 * Registers one SparkyRepository per registry, created on its first resolve.
 */
package energy.chargee.data.sparky

import energy.chargee.core.di.module
import energy.chargee.data.sparky.repositories.SparkyRepository

val sparkyDataModule = module { single { SparkyRepository() } }
