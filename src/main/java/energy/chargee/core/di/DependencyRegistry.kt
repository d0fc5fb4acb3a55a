package energy.chargee.core.di

import energy.chargee.core.di.providers.DependencyProvider
import kotlin.reflect.KClass
import kotlin.reflect.cast

/** The SDK's dependency providers by type; a later module replaces an earlier one's. */
class DependencyRegistry {
    /** The type that a provider is registered for. */
    data class DependencyKey(val type: KClass<*>)

    /**
     * Keys compare by exact class, so a provider registered for a subtype never answers a request
     * for its supertype.
     */
    private val providers = mutableMapOf<DependencyKey, DependencyProvider<*>>()

    /**
     * Register and resolve share one lock. A single's first creation and its swap to a cached
     * instance therefore happen once per registry. The lock is reentrant, so nested gets inside a
     * provider are fine.
     */
    @Synchronized
    fun registerModule(module: Module) {
        /**
         * Entries with the same key overwrite earlier ones; overrides and cached singletons take
         * over this way.
         */
        providers += module.dependencies
    }

    @Synchronized
    fun <T : Any> resolve(type: KClass<T>, parameters: Parameters): T {
        val provider = providers[DependencyKey(type)] ?: error("No dependency registered for ${type.qualifiedName}")
        return type.cast(provider.get(this, parameters))
    }
}
