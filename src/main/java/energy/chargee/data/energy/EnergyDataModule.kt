/*
 * Registers one EnergyRepository per registry, created on its first resolve.
 */
package energy.chargee.data.energy

import energy.chargee.core.di.module
import energy.chargee.data.energy.repositories.EnergyRepository

val energyDataModule = module { single { EnergyRepository() } }
