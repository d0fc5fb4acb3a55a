/*
 * Registers one shared HttpClient per registry, built on first resolve, that sends requests
 * relative to the Environment's base URL with bearer tokens from the TokenProvider.
 */
package energy.chargee.core.network

import energy.chargee.core.di.get
import energy.chargee.core.di.module
import energy.chargee.core.network.providers.TokenProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.defaultRequest

/** The SDK's one [HttpClient], at the [Environment], with the [TokenProvider]'s tokens. */
val networkModule = module {
    // The Environment and TokenProvider must already be registered, or this first resolve fails.
    single {
        val environment = get<Environment>()
        val tokenProvider = get<TokenProvider>()
        HttpClient(CIO) {
            defaultRequest { url(environment.baseUrl) }
            install(Auth) {
                bearer {
                    // Both loading and refreshing ask the TokenProvider, so after a 401 Ktor
                    // retries with whatever tokens it returns next.
                    loadTokens { tokenProvider.getTokens() }
                    refreshTokens { tokenProvider.getTokens() }
                }
            }
        }
    }
}
