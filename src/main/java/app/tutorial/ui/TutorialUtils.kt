package app.tutorial.ui

import app.sos.contact.SosContactConfigurationFragment

object TutorialUtils {

    /**
     * Ends the contact form's tutorial overlay when one was built; otherwise does nothing.
     */
    fun hide(fragment: SosContactConfigurationFragment) {
        fragment.tutorial?.sequence?.finish()
    }
}
