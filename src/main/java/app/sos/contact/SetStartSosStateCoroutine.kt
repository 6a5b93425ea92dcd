package app.sos.contact

import app.data.model.SosStateEntity
import br.com.cybenia.obasos.feature.sos.SosViewModel

internal suspend fun setStartSosStateCoroutine(viewModel: SosViewModel) {
    // Inserts a row of -1 and empty values, and its returned id becomes sosStateId.
    val sosStateId = viewModel.sosStateRepository.insertState(
        SosStateEntity(
            null,
            -1,
            "",
            -1,
            ""
        )
    )
    viewModel._sosStateId.value = sosStateId.toInt()
}
