/*
 * Registers one SmartMeterRepository per registry, created on its first resolve.
 */
package energy.chargee.data.smartmeter

import energy.chargee.core.di.module
import energy.chargee.data.smartmeter.repositories.SmartMeterRepository

val smartMeterDataModule = module { single { SmartMeterRepository() } }
