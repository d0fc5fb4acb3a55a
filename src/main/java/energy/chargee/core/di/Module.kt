package energy.chargee.core.di

import energy.chargee.core.di.DependencyRegistry.DependencyKey
import energy.chargee.core.di.providers.DependencyProvider
import energy.chargee.core.di.providers.SingletonDependencyProvider

/** Providers that [DependencyRegistry.registerModule] adds. */
class Module {
    val dependencies = mutableMapOf<DependencyKey, DependencyProvider<*>>()

    /** A [T] made on first use, then kept by the registry that made it. */
    inline fun <reified T : Any> single(noinline create: DependencyRegistry.(Parameters) -> T) = factory {
        // The first resolve creates the instance with that call's parameters, then replaces this
        // factory in that registry only. The module keeps the factory, so every registry builds
        // its own instance.
        create(it).also { instance ->
            registerModule(module { dependencies[DependencyKey(T::class)] = SingletonDependencyProvider(T::class, instance) })
        }
    }

    /** A new [T] from the parameters on every get. */
    inline fun <reified T : Any> factory(noinline create: DependencyRegistry.(Parameters) -> T) {
        // Registering the same type twice in one module keeps the last.
        dependencies[DependencyKey(T::class)] = DependencyProvider { registry, parameters -> registry.create(parameters) }
    }
}

fun module(block: Module.() -> Unit): Module = Module().apply(block)
