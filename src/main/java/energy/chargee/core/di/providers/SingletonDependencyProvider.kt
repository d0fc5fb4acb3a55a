package energy.chargee.core.di.providers

import energy.chargee.core.di.DependencyRegistry
import energy.chargee.core.di.Parameters
import kotlin.reflect.KClass

/** Gives the same [instance] of [type] on every get. */
class SingletonDependencyProvider<T : Any>(val type: KClass<T>, private val instance: T) : DependencyProvider<T> {
    /**
     * Parameters are ignored, so arguments passed after the first resolve have no effect.
     */
    override fun get(registry: DependencyRegistry, parameters: Parameters): T = instance
}
