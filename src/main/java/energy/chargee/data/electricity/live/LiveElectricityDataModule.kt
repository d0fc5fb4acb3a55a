/*
 * Registers one LiveElectricityRepository per registry, created on its first resolve.
 */
package energy.chargee.data.electricity.live

import energy.chargee.core.di.module
import energy.chargee.data.electricity.live.repositories.LiveElectricityRepository

val liveElectricityDataModule = module { single { LiveElectricityRepository() } }
