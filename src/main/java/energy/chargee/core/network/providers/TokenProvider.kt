package energy.chargee.core.network.providers

import io.ktor.client.plugins.auth.providers.BearerTokens

/** The bearer tokens of the SDK's HTTP client; the SDK's caller implements it. */
interface TokenProvider {
    /**
     * Called for the first request and again after a 401.
     */
    suspend fun getTokens(): BearerTokens?
}
