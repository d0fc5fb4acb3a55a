package energy.chargee.core.di.providers

import energy.chargee.core.di.DependencyRegistry
import energy.chargee.core.di.Parameters

/** Gives the instance registered for one type. */
fun interface DependencyProvider<T : Any> {
    /**
     * Receives the registry so a provider can resolve its own dependencies.
     */
    fun get(registry: DependencyRegistry, parameters: Parameters): T
}
