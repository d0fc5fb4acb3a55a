/*
 * Registers no providers, so registering it leaves every registry unchanged.
 */
package energy.chargee.discovery.portscan

import energy.chargee.core.di.module

val portScanDiscoveryModule = module {}
