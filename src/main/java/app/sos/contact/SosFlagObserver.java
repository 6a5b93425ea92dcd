package app.sos.contact;

import androidx.lifecycle.Observer;

import br.com.cybenia.obasos.feature.sos.SosViewModel;

public final class SosFlagObserver implements Observer<Boolean> {
    public final SosViewModel viewModel;

    public SosFlagObserver(SosViewModel sosViewModel) {
        this.viewModel = sosViewModel;
    }

    @Override
    public final void onChanged(Boolean tutorialMode) {
        // Each flag change rebuilds the whole UI state from the view model's stored fields and
        // hands it to _uiState.
        viewModel._uiState.setValue(viewModel.buildUiState(viewModel.connectionState, viewModel.hasPermissions, viewModel.sosContacts, viewModel.tutorialMode));
    }
}
