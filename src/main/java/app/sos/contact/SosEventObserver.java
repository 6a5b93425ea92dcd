package app.sos.contact;

import androidx.lifecycle.Observer;

import br.com.cybenia.obasos.feature.sos.SosViewModel;

import app.sos.model.SosPhoneState;

public final class SosEventObserver implements Observer {
    public final SosViewModel viewModel;

    public SosEventObserver(SosViewModel sosViewModel) {
        this.viewModel = sosViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        SosViewModel sosViewModel = this.viewModel;
        SosPhoneState sosPhoneState = (SosPhoneState) obj;
        // Each phone state change rebuilds the whole UI state from the view model's stored fields
        // and hands it to uiStateSource.
        sosViewModel._uiState.setValue(sosViewModel.buildUiState(sosViewModel.connectionState, sosViewModel.hasPermissions, sosViewModel.sosContacts, sosViewModel.tutorialMode));
    }
}
