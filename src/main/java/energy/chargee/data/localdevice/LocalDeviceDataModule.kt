/*
 * Registers no providers, so registering it leaves every registry unchanged.
 */
package energy.chargee.data.localdevice

import energy.chargee.core.di.module

val localDeviceDataModule = module {}
