package energy.chargee.core.di

/** Resolves [T], handing [parameters] to its provider. */
inline fun <reified T : Any> DependencyRegistry.get(parameters: Parameters = parametersOf()): T =
    resolve(T::class, parameters)
