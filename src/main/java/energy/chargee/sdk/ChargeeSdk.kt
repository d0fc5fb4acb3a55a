/*
 * Builds one dependency registry per SDK instance and fills it in the constructor: first a module
 * holding the given environment and token provider as singletons, then the network, data,
 * discovery and onboarding modules. Callers reach repositories through data and onboarding session
 * factories through onboarding. Both are created lazily, so the registry is fully populated before
 * either can be used. Every repository getter and createSession call asks the registry again, so
 * changes made through overrideDependencies show up on the next access. logout works on the HTTP
 * client taken from the same registry.
 */
package energy.chargee.sdk

import energy.chargee.core.di.DependencyRegistry
import energy.chargee.core.di.DependencyRegistry.DependencyKey
import energy.chargee.core.di.get
import energy.chargee.core.di.module
import energy.chargee.core.di.parametersOf
import energy.chargee.core.di.providers.SingletonDependencyProvider
import energy.chargee.core.network.Environment
import energy.chargee.core.network.networkModule
import energy.chargee.core.network.providers.TokenProvider
import energy.chargee.data.chargeedevice.chargeeDeviceDataModule
import energy.chargee.data.chargeedevice.enums.ChargeeDeviceType
import energy.chargee.data.correctionfactor.correctionFactorDataModule
import energy.chargee.data.correctionfactor.repositories.CorrectionFactorRepository
import energy.chargee.data.device.deviceDataModule
import energy.chargee.data.device.repositories.DeviceRepository
import energy.chargee.data.electricity.live.liveElectricityDataModule
import energy.chargee.data.electricity.live.repositories.LiveElectricityRepository
import energy.chargee.data.energy.energyDataModule
import energy.chargee.data.energy.repositories.EnergyRepository
import energy.chargee.data.featureflags.featureFlagsDataModule
import energy.chargee.data.featureflags.repositories.FeatureFlagsRepository
import energy.chargee.data.flint.flintDataModule
import energy.chargee.data.flint.repositories.FlintRepository
import energy.chargee.data.localdevice.localDeviceDataModule
import energy.chargee.data.price.priceDataModule
import energy.chargee.data.price.repositories.PriceRepository
import energy.chargee.data.smartmeter.smartMeterDataModule
import energy.chargee.data.smartmeter.repositories.SmartMeterRepository
import energy.chargee.data.sparky.sparkyDataModule
import energy.chargee.data.sparky.repositories.SparkyRepository
import energy.chargee.discovery.portscan.portScanDiscoveryModule
import energy.chargee.discovery.udpbroadcast.udpBroadcastDiscoveryModule
import energy.chargee.onboarding.alfen.AlfenOnboardingSession
import energy.chargee.onboarding.alfen.alfenOnboardingModule
import energy.chargee.onboarding.chargeedevice.ChargeeDeviceOnboardingSession
import energy.chargee.onboarding.chargeedevice.chargeeDeviceErrorCodeSerializersModule
import energy.chargee.onboarding.chargeedevice.chargeeDeviceOnboardingModule
import energy.chargee.onboarding.core.engineErrorCodeSerializersModule
import energy.chargee.onboarding.goodwe.GoodweOnboardingSession
import energy.chargee.onboarding.goodwe.goodweOnboardingModule
import energy.chargee.onboarding.huawei.HuaweiOnboardingSession
import energy.chargee.onboarding.huawei.huaweiOnboardingModule
import energy.chargee.onboarding.localdevice.localDeviceErrorCodeSerializersModule
import energy.chargee.onboarding.peblar.PeblarOnboardingSession
import energy.chargee.onboarding.peblar.peblarOnboardingModule
import energy.chargee.onboarding.solaredge.SolarEdgeOnboardingSession
import energy.chargee.onboarding.solaredge.solarEdgeOnboardingModule

import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.clearAuthTokens

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.plus

/**
 * Base class for Chargee SDK implementations.
 *
 * This class composes all module definitions, provides access to all data repositories and
 * onboarding session factories, and manages authentication lifecycle.
 *
 * @param environment The API environment to use.
 * @param tokenProvider Provider for auth tokens used by the HTTP client.
 */
abstract class ChargeeSdk protected constructor(
    environment: Environment,
    tokenProvider: TokenProvider,
) {
    /** Access to the underlying dependency registry for advanced use cases. */
    protected val dependencyRegistry = DependencyRegistry()

    /**
     * The constructor arguments are not kept as fields; the rest of the SDK can only reach them
     * through these two registry entries, keyed by Environment and TokenProvider.
     */
    init {
        dependencyRegistry.registerModule(module {
            dependencies[DependencyKey(Environment::class)] =
                SingletonDependencyProvider(Environment::class, environment)
            dependencies[DependencyKey(TokenProvider::class)] =
                SingletonDependencyProvider(TokenProvider::class, tokenProvider)
        })
        // Modules are registered one after another in this block, so a subclass's own setup, which
        // runs after this init, finds every entry already present. The discovery modules have no
        // accessor in this class and are reachable only through dependencyRegistry or
        // overrideDependencies.
        dependencyRegistry.registerModule(networkModule)
        dependencyRegistry.registerModule(chargeeDeviceDataModule)
        dependencyRegistry.registerModule(localDeviceDataModule)
        dependencyRegistry.registerModule(correctionFactorDataModule)
        dependencyRegistry.registerModule(energyDataModule)
        dependencyRegistry.registerModule(featureFlagsDataModule)
        dependencyRegistry.registerModule(flintDataModule)
        dependencyRegistry.registerModule(liveElectricityDataModule)
        dependencyRegistry.registerModule(priceDataModule)
        dependencyRegistry.registerModule(smartMeterDataModule)
        dependencyRegistry.registerModule(sparkyDataModule)
        dependencyRegistry.registerModule(deviceDataModule)
        dependencyRegistry.registerModule(portScanDiscoveryModule)
        dependencyRegistry.registerModule(udpBroadcastDiscoveryModule)
        dependencyRegistry.registerModule(chargeeDeviceOnboardingModule)
        dependencyRegistry.registerModule(solarEdgeOnboardingModule)
        dependencyRegistry.registerModule(goodweOnboardingModule)
        dependencyRegistry.registerModule(huaweiOnboardingModule)
        dependencyRegistry.registerModule(peblarOnboardingModule)
        dependencyRegistry.registerModule(alfenOnboardingModule)
    }

    /**
     * Both wrappers hold no state of their own; lazy makes one of each per SDK instance, created
     * on first read with Kotlin's default synchronized initialisation.
     */
    val data: Data by lazy { Data() }
    val onboarding: Onboarding by lazy { Onboarding() }

    /** Clears the authentication tokens stored by the HTTP client. */
    fun logout() {
        // The client is looked up on every call rather than cached. clearAuthTokens drops the
        // tokens held by the client's Ktor Auth providers, so the next authenticated request must
        // load tokens again, which goes back through the registered TokenProvider setup.
        dependencyRegistry.get<HttpClient>().clearAuthTokens()
    }

    /**
     * The lambda runs directly against the live registry, and the same instance is returned, not a
     * copy. Any entry it replaces affects every later get, including Data getters and
     * createSession calls. Objects that callers already obtained are not touched.
     */
    fun overrideDependencies(dependencies: (DependencyRegistry) -> Unit): DependencyRegistry {
        dependencies(dependencyRegistry)
        return dependencyRegistry
    }

    inner class Data {
        /**
         * Each getter is a custom get(), so every read performs a registry lookup. Whether two
         * reads return the same repository object depends on the provider registered for that
         * type, not on this class.
         */
        val correctionFactor: CorrectionFactorRepository get() = dependencyRegistry.get<CorrectionFactorRepository>()
        val energy: EnergyRepository get() = dependencyRegistry.get<EnergyRepository>()
        val featureFlags: FeatureFlagsRepository get() = dependencyRegistry.get<FeatureFlagsRepository>()
        val flint: FlintRepository get() = dependencyRegistry.get<FlintRepository>()
        val liveElectricity: LiveElectricityRepository get() = dependencyRegistry.get<LiveElectricityRepository>()
        val price: PriceRepository get() = dependencyRegistry.get<PriceRepository>()
        val smartMeter: SmartMeterRepository get() = dependencyRegistry.get<SmartMeterRepository>()
        val sparky: SparkyRepository get() = dependencyRegistry.get<SparkyRepository>()
        val device: DeviceRepository get() = dependencyRegistry.get<DeviceRepository>()
    }

    inner class Onboarding {
        /**
         * The three error-code modules are combined only when json is first built.
         * kotlinx.serialization's plus throws if two of them register a serializer for the same
         * class, so a clash would surface on first use of json, not at SDK construction.
         */
        private val serializersModule: SerializersModule by lazy {
            engineErrorCodeSerializersModule + chargeeDeviceErrorCodeSerializersModule + localDeviceErrorCodeSerializersModule
        }
        /**
         * ignoreUnknownKeys lets decoding succeed when a payload carries fields the target class
         * lacks. encodeDefaults writes properties even when they equal their default values, so
         * encoded output always contains them.
         */
        val json: Json by lazy {
            Json {
                this.serializersModule = this@Onboarding.serializersModule
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
        }
        /**
         * Each vendor accessor is a stateless wrapper, created at most once per Onboarding
         * instance.
         */
        val chargeeDevice: ChargeeDevice by lazy { ChargeeDevice() }
        val solarEdge: SolarEdge by lazy { SolarEdge() }
        val goodwe: Goodwe by lazy { Goodwe() }
        val huawei: Huawei by lazy { Huawei() }
        val peblar: Peblar by lazy { Peblar() }
        val alfen: Alfen by lazy { Alfen() }

        inner class ChargeeDevice {
            /**
             * The arguments are packed positionally, address first and device type second, and
             * that order must match what the provider registered for
             * ChargeeDeviceOnboardingSession reads. Swapping them would not be caught by the
             * compiler, because parametersOf does not check types.
             */
            fun createSession(addressUuid: String, deviceType: ChargeeDeviceType): ChargeeDeviceOnboardingSession =
                dependencyRegistry.get<ChargeeDeviceOnboardingSession>(parameters = parametersOf(addressUuid, deviceType))
        }

        inner class SolarEdge {
            /**
             * The other vendors take three values in the order address UUID, chargee device UUID,
             * device type. Both UUIDs are plain Strings, so passing them in the wrong order still
             * compiles and only goes wrong inside the session provider.
             */
            fun createSession(addressUuid: String, chargeeDeviceUuid: String, chargeeDeviceType: ChargeeDeviceType): SolarEdgeOnboardingSession =
                dependencyRegistry.get<SolarEdgeOnboardingSession>(parameters = parametersOf(addressUuid, chargeeDeviceUuid, chargeeDeviceType))
        }

        inner class Goodwe {
            fun createSession(addressUuid: String, chargeeDeviceUuid: String, chargeeDeviceType: ChargeeDeviceType): GoodweOnboardingSession =
                dependencyRegistry.get<GoodweOnboardingSession>(parameters = parametersOf(addressUuid, chargeeDeviceUuid, chargeeDeviceType))
        }

        inner class Huawei {
            fun createSession(addressUuid: String, chargeeDeviceUuid: String, chargeeDeviceType: ChargeeDeviceType): HuaweiOnboardingSession =
                dependencyRegistry.get<HuaweiOnboardingSession>(parameters = parametersOf(addressUuid, chargeeDeviceUuid, chargeeDeviceType))
        }

        inner class Peblar {
            fun createSession(addressUuid: String, chargeeDeviceUuid: String, chargeeDeviceType: ChargeeDeviceType): PeblarOnboardingSession =
                dependencyRegistry.get<PeblarOnboardingSession>(parameters = parametersOf(addressUuid, chargeeDeviceUuid, chargeeDeviceType))
        }

        /**
         * Alfen follows the same three-argument order as SolarEdge, Goodwe, Huawei and Peblar.
         * Each call performs a fresh registry lookup, so whether callers get a new session every
         * time is decided by how alfenOnboardingModule registers AlfenOnboardingSession.
         */
        inner class Alfen {
            fun createSession(addressUuid: String, chargeeDeviceUuid: String, chargeeDeviceType: ChargeeDeviceType): AlfenOnboardingSession =
                dependencyRegistry.get<AlfenOnboardingSession>(parameters = parametersOf(addressUuid, chargeeDeviceUuid, chargeeDeviceType))
        }
    }
}
