package app.sos.contact;

import androidx.lifecycle.Observer;

import br.com.cybenia.obasos.feature.sos.SosViewModel;

import app.sos.model.SosPhoneState;

public final class SosEventObserver implements Observer<SosPhoneState> {
    public final SosViewModel viewModel;

    public SosEventObserver(SosViewModel sosViewModel) {
        this.viewModel = sosViewModel;
    }

    @Override
    public final void onChanged(SosPhoneState phoneState) {
        // Each phone state change rebuilds the whole UI state from the view model's stored fields
        // and hands it to _uiState.
        viewModel._uiState.setValue(viewModel.buildUiState(viewModel.connectionState, viewModel.hasPermissions, viewModel.sosContacts, viewModel.tutorialMode));
    }
}
