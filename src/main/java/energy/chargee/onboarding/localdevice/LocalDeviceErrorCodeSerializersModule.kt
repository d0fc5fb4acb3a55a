/*
 * Adds no serializers, so it changes no Json format that includes it.
 */
package energy.chargee.onboarding.localdevice

import kotlinx.serialization.modules.SerializersModule

val localDeviceErrorCodeSerializersModule = SerializersModule {}
