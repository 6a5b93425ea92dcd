package app.sos.contact;

import androidx.lifecycle.Observer;

import br.com.cybenia.obasos.feature.sos.SosViewModel;

import app.data.model.SosContactEntity;

import java.util.List;

public final class SosListObserver implements Observer<List<SosContactEntity>> {
    public final SosViewModel viewModel;

    public SosListObserver(SosViewModel sosViewModel) {
        this.viewModel = sosViewModel;
    }

    @Override
    public final void onChanged(List<SosContactEntity> sosContacts) {
        // Each list change rebuilds the whole UI state from the view model's stored fields and
        // hands it to _uiState.
        viewModel._uiState.setValue(viewModel.buildUiState(viewModel.connectionState, viewModel.hasPermissions, viewModel.sosContacts, viewModel.tutorialMode));
    }
}
