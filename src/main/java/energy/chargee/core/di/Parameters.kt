package energy.chargee.core.di

/** The values that a factory reads by position, each as the type it needs. */
class Parameters(private vararg val values: Any?) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(index: Int): T = values[index] as T
}
