/*
 * Adds no serializers, so it changes no Json format that includes it.
 */
package energy.chargee.onboarding.chargeedevice

import kotlinx.serialization.modules.SerializersModule

val chargeeDeviceErrorCodeSerializersModule = SerializersModule {}
