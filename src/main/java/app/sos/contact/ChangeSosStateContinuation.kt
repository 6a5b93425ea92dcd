/*
 * Passes zero for both arguments of SosViewModel.updateSosState and suspends until it returns.
 */
package app.sos.contact

import br.com.cybenia.obasos.feature.sos.SosViewModel

internal suspend fun changeSosState(viewModel: SosViewModel) = SosViewModel.updateSosState(viewModel, 0, 0)
