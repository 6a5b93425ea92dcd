/*
 * Marks a queued SOS call as started, then saves it on the repository's own dispatcher; requires
 * the view model's repository to be SosCallQueueRepositoryImpl.
 */
package app.sos.contact

import app.data.model.SosCallQueueEntity
import app.sos.repository.impl.SosCallQueueRepositoryImpl
import br.com.cybenia.obasos.feature.sos.SosCallQueueViewModel
import kotlinx.coroutines.withContext

suspend fun updateSosCallStateCoroutine(
    callState: SosCallQueueEntity,
    viewModel: SosCallQueueViewModel
) {
    callState.started = true
    val repository = viewModel.sosCallQueueRepository as SosCallQueueRepositoryImpl
    withContext(repository.dispatcher) { repository.update(callState) }
}
