package energy.chargee.core.network

/** The Chargee API that the SDK talks to, at [baseUrl]. */
class Environment(val baseUrl: String)
