/*
 * Handles a confirmed deletion by logging an analytics select-content event under
 * SOS_CONTACTS_MANAGING, then deleting the contact in viewModelScope on the view model's
 * dispatcher.
 */
package app.sos.contact

import br.com.cybenia.obasos.R
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class OnContactDeletedAction(
    private val owner: SosContactConfigurationFragment,
    private val mapOfContacts: Map<Int, String>
) : () -> Unit {
    override fun invoke() {
        owner.analyticsTracker.logSelectContent(
            owner.getString(R.string.analytics_deleted),
            "SOS_CONTACTS_MANAGING"
        )
        owner.viewModel.run {
            viewModelScope.launch(dispatcher) {
                // Only the map's first key is used as the contact id; an empty map makes first()
                // throw NoSuchElementException.
                deleteSosContactCoroutine(
                    this@run,
                    mapOfContacts.keys.first()
                )
            }
        }
    }
}
