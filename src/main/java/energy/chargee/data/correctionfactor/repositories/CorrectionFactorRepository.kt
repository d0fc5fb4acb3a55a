package energy.chargee.data.correctionfactor.repositories

/** The Chargee API's correction factor data. */
class CorrectionFactorRepository
