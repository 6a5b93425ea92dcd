/*
 * Holds the SMS recipient numbers and whether any contact takes calls.
 */
package app.sos.model

data class SosInfo(val smsCellphones: List<String>, val anyCallContact: Boolean)
