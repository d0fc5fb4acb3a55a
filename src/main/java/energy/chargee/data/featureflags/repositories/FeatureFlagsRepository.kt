package energy.chargee.data.featureflags.repositories

/** The Chargee API's feature flags data. */
class FeatureFlagsRepository
