/*
 * Adds no serializers, so it changes no Json format that includes it.
 */
package energy.chargee.onboarding.core

import kotlinx.serialization.modules.SerializersModule

val engineErrorCodeSerializersModule = SerializersModule {}
