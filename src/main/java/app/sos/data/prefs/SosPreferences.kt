/*
 * Empty contract implemented by SosPreferencesImpl; it declares no members.
 */
package app.sos.data.prefs

interface SosPreferences
