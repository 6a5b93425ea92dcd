/*
 * Reads and writes booleans and strings in one private SharedPreferences file, looking up each key
 * from string resources on every call. The typed getters and setters all go through four
 * primitives: readBoolean, writeBoolean, readString and writeString. Each primitive reopens the
 * file by name, and Android caches that instance per name. Writes use apply, so readers see the
 * new value in memory at once while it reaches disk in the background.
 */
package app.sos.data.prefs

import android.content.Context
import br.com.cybenia.obasos.R

/**
 * All reads and writes share one private file named by preference_file_key, the default file that
 * the preference screens keep their values in, so keys must be unique across features.
 */
class SosPreferencesImpl(val context: Context): SosPreferences {

    /**
     * Defaults to false, so the contacts tutorial is off until it is stored as true.
     */
    fun isContactsTutorialEnabled() : Boolean {
        return readBoolean(context.resources.getString(R.string.preference_key_tutorial_mode_contacts), false)
    }

    fun isContactsConfigTutorialEnabled() : Boolean{
        return readBoolean(context.resources.getString(R.string.preference_key_tutorial_mode_contacts_configuration), false)
    }

    /**
     * Returns only the key name so settings screens can bind to it; getSmsMessage reads the value.
     */
    fun getSmsMessageKey(): String {
        return context.resources.getString(R.string.preference_key_settings_sos_edit_text)
    }

    fun getLocationSentKey(): String {
        return context.resources.getString(R.string.preference_key_settings_sos_location_sent)
    }

    /**
     * Whether the last location link goes with the SOS text; off until the setting turns it on.
     */
    val locationSent: Boolean
        get() = readBoolean(getLocationSentKey(), false)

    /**
     * A screen counts as visited for the first time until setFirstRun stores its key.
     */
    fun isFirstRun(keyRes: Int): Boolean {
        // An absent key reads as true; after setFirstRun(R.string.x) the same resource reads as
        // false.
        return readBoolean(context.resources.getString(keyRes), true)
    }

    fun setFirstRun(keyRes: Int) {
        writeBoolean(context.resources.getString(keyRes), false)
    }

    /**
     * First visit of the contact configuration screen.
     */
    var isContactConfigurationFirstTime: Boolean
        get() = readBoolean("sos_contact_configuration_first_time", true)
        set(value) = writeBoolean("sos_contact_configuration_first_time", value)

    /**
     * Falls back to the sos_sms_msg resource text when nothing has been saved.
     */
    fun getSmsMessage(): String? {
        return readString(getSmsMessageKey(), context.getString(R.string.sos_sms_msg))
    }

    fun getCountdownKey(): String {
        return context.resources.getString(R.string.preference_key_setting_sos_countdown)
    }

    /**
     * The countdown is stored as a string, with a resource string as its default.
     */
    fun getCountdownTimer(): String? {
        return readString(getCountdownKey(), context.getString(R.string.sos_default_countdown_timer_value));
    }

    /**
     * Returns only the key name and reads no value.
     */
    fun getHiddenKey(): String {
        return context.resources.getString(R.string.preference_key_setting_sos_hidden)
    }

    /**
     * Writes under the same key that isContactsConfigTutorialEnabled reads.
     */
    fun setContactsConfigTutorial(value: Boolean) {
        writeBoolean(context.resources.getString(R.string.preference_key_tutorial_mode_contacts_configuration), value)
    }

    fun setContactsTutorial(value: Boolean) {
        writeBoolean(context.resources.getString(R.string.preference_key_tutorial_mode_contacts), value)
    }

    fun setSosTutorial(value: Boolean) {
        writeBoolean(context.resources.getString(R.string.preference_key_tutorial_mode_sos), value)
    }

    /**
     * If the key holds a non-boolean value, getBoolean throws ClassCastException.
     */
    fun readBoolean(key: String, defValue: Boolean): Boolean {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.preference_file_key), Context.MODE_PRIVATE
        )

        return sharedPref.getBoolean(key, defValue)
    }

    fun writeBoolean(key: String, value: Boolean) {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.preference_file_key), Context.MODE_PRIVATE
        )

        // apply queues the write without blocking; commit would block and report success.
        with(sharedPref.edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    /**
     * The result is nullable only because getString is declared nullable. With a non-null default
     * and a stored string, it returns a value.
     */
    fun readString(key: String, defValue: String): String? {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.preference_file_key), Context.MODE_PRIVATE
        )

        return sharedPref.getString(key, defValue)
    }

    fun writeString(key: String, value: String) {
        val sharedPref = context.getSharedPreferences(
            context.getString(R.string.preference_file_key), Context.MODE_PRIVATE
        )

        with(sharedPref.edit()) {
            putString(key, value)
            apply()
        }
    }

}
