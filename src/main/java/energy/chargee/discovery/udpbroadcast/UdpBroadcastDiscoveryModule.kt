/*
 * Registers no providers, so registering it leaves every registry unchanged.
 */
package energy.chargee.discovery.udpbroadcast

import energy.chargee.core.di.module

val udpBroadcastDiscoveryModule = module {}
