/*
 * Wraps the given values, in order, as positional factory Parameters.
 */
package energy.chargee.core.di

fun parametersOf(vararg values: Any?): Parameters = Parameters(*values)
