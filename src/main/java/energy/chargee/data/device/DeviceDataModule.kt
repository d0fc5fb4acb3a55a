/*
 * Registers one DeviceRepository per registry, created on its first resolve.
 */
package energy.chargee.data.device

import energy.chargee.core.di.module
import energy.chargee.data.device.repositories.DeviceRepository

val deviceDataModule = module { single { DeviceRepository() } }
