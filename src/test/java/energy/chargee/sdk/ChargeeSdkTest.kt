/*
 * Checks the SDK's wiring through its public surface: repositories are singletons per SDK,
 * onboarding sessions are new on every call and keep their parameters in order, overrides replace
 * defaults, unknown types fail by name, and token handling is checked against a local HTTP server.
 * Each test builds its own SDK, so registries and their cached singletons never leak between
 * tests.
 */
package energy.chargee.sdk

import com.sun.net.httpserver.HttpServer
import energy.chargee.core.di.get
import energy.chargee.core.di.module
import energy.chargee.core.network.Environment
import energy.chargee.core.network.providers.TokenProvider
import energy.chargee.data.chargeedevice.enums.ChargeeDeviceType
import energy.chargee.data.chargeedevice.enums.ChargeeDeviceType.FLINT
import energy.chargee.data.chargeedevice.enums.ChargeeDeviceType.SPARKY
import energy.chargee.data.price.repositories.PriceRepository
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotSame
import kotlin.test.assertSame

class ChargeeSdkTest {
    /**
     * Counts token loads across the whole test instance, so the number in each token shows how
     * many loads or refreshes came before it.
     */
    private var tokensLoaded = 0

    /**
     * The loopback default suits tests that never send a request; only the token test passes a
     * real server address.
     */
    private fun sdk(baseUrl: String = "http://127.0.0.1/") = object : ChargeeSdk(
        Environment(baseUrl),
        object : TokenProvider {
            override suspend fun getTokens() = BearerTokens("token${++tokensLoaded}", null)
        },
    ) {}

    /**
     * Two calls with distinct values catch a session that swaps or reuses positional parameters,
     * since the factories read them by index.
     */
    private fun <T> assertSessions(create: (String, String, ChargeeDeviceType) -> T, parameters: T.() -> List<Any>) {
        assertEquals(listOf("a", "c", SPARKY), create("a", "c", SPARKY).parameters())
        assertEquals(listOf("b", "d", FLINT), create("b", "d", FLINT).parameters())
    }

    @Test
    fun logoutOrA401MakesTheNextRequestLoadNewTokens() {
        // Port 0 lets the system pick a free port, read back when building the base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val authorization = exchange.requestHeaders.getFirst("Authorization")
            // Only token2 is rejected, and the header is echoed as the body, so each response
            // shows which token the client finally sent.
            exchange.sendResponseHeaders(if (authorization == "Bearer token2") 401 else 200, authorization.length.toLong())
            exchange.responseBody.use { it.write(authorization.toByteArray()) }
        }
        server.start()
        val sdk = sdk("http://127.0.0.1:${server.address.port}/")
        // The empty override still gives back the registry, so the client can be resolved
        // directly.
        val client = sdk.overrideDependencies {}.get<HttpClient>()
        val authorizations = runBlocking {
            val before = List(2) { client.get("me").bodyAsText() }
            sdk.logout()
            before + client.get("me").bodyAsText()
        }
        server.stop(0)
        // token1 twice means tokens are loaded once and reused; token3 means that after logout a
        // new load gave token2, the server rejected it with 401, and the refresh gave token3.
        assertEquals(listOf("Bearer token1", "Bearer token1", "Bearer token3"), authorizations)
    }

    @Test
    fun eachRepositoryIsSharedWithinItsSdk() {
        val data = sdk().data
        listOf(
            { data.correctionFactor }, { data.energy }, { data.featureFlags }, { data.flint },
            { data.liveElectricity }, { data.price }, { data.smartMeter }, { data.sparky }, { data.device },
        ).forEach { repository -> assertSame(repository(), repository()) }
        // A second SDK has its own registry, so it caches its own PriceRepository.
        assertNotSame(data.price, sdk().data.price)
    }

    @Test
    fun eachSessionIsNewAndCarriesItsParameters() {
        val onboarding = sdk().onboarding
        val chargeeDevice = List(2) { onboarding.chargeeDevice.createSession("a", FLINT) }
        assertEquals(listOf("a", FLINT), listOf(chargeeDevice[0].addressUuid, chargeeDevice[0].deviceType))
        assertNotSame(chargeeDevice[0], chargeeDevice[1])
        assertSessions(onboarding.solarEdge::createSession) { listOf(addressUuid, chargeeDeviceUuid, chargeeDeviceType) }
        assertSessions(onboarding.goodwe::createSession) { listOf(addressUuid, chargeeDeviceUuid, chargeeDeviceType) }
        assertSessions(onboarding.huawei::createSession) { listOf(addressUuid, chargeeDeviceUuid, chargeeDeviceType) }
        assertSessions(onboarding.peblar::createSession) { listOf(addressUuid, chargeeDeviceUuid, chargeeDeviceType) }
        assertSessions(onboarding.alfen::createSession) { listOf(addressUuid, chargeeDeviceUuid, chargeeDeviceType) }
        assertEquals(mapOf("code" to 1), onboarding.json.decodeFromString<Map<String, Int>>("""{"code":1}"""))
    }

    @Test
    fun overrideDependenciesReplacesADefault() {
        val sdk = sdk()
        val price = PriceRepository()
        // Resolving first caches the default singleton, so the override must replace an already
        // cached instance.
        sdk.data.price
        // The later module replaces the earlier provider under the same key, so the cached default
        // is no longer returned.
        sdk.overrideDependencies { it.registerModule(module { single { price } }) }
        assertSame(price, sdk.data.price)
    }

    @Test
    fun resolvingAnUnregisteredTypeFailsWithItsName() {
        // HttpServer is never registered, so resolve raises the IllegalStateException that error
        // builds, with the qualified name in its message.
        val error = assertFailsWith<IllegalStateException> { sdk().overrideDependencies {}.get<HttpServer>() }
        assertContains(error.message.orEmpty(), "com.sun.net.httpserver.HttpServer")
    }
}
