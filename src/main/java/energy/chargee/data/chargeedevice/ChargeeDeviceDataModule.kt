/*
 * Registers no providers, so registering it leaves every registry unchanged.
 */
package energy.chargee.data.chargeedevice

import energy.chargee.core.di.module

val chargeeDeviceDataModule = module {}
