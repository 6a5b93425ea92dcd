/*
 * Contact whose display text is the name followed by the number in parentheses.
 */
package app.sos.model

data class CallContact(val id: Long, val name: String, val number: String) {
    override fun toString(): String {
        return "$name ($number)"
    }
}
