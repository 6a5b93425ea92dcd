/*
 * Fills the form from a picked suggestion by putting the name and number in their fields, closing
 * the drop-down and hiding any tutorial overlay.
 */
package app.sos.contact

import app.sos.model.CallContact
import app.tutorial.ui.TutorialUtils

class OnContactSelectedAction(private val owner: SosContactConfigurationFragment) : (CallContact) -> Unit {
    override fun invoke(contact: CallContact) {
        owner.binding.run {
            contactAutoComplete.setText(contact.name)
            numberInput.setText(contact.number)
            contactAutoComplete.dismissDropDown()
            TutorialUtils.hide(owner)
        }
    }
}
