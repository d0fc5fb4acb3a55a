package energy.chargee.data.device.repositories

/** The Chargee API's device data. */
class DeviceRepository
