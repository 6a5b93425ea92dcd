package app.sos.contact;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.Observer;

import br.com.cybenia.obasos.feature.sos.SosViewModel;

import app.sos.model.SosPhoneState;
import app.sos.model.SosStartState;

import java.util.Objects;

public final class SosStateObserver implements Observer {
    public final SosMainFragment owner;

    public SosStateObserver(SosMainFragment sosMainFragment) {
        this.owner = sosMainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SosMainFragment sosMainFragment = this.owner;
        SosStartState sosStartState = (SosStartState) obj;
        boolean z = sosStartState.hasContacts;
        // Nothing happens unless contacts, permissions and a completed tutorial are all present.
        // With all three, a Finished phone state launches SetStartSosStateCoroutine on the view
        // model's dispatcher.
        if (z && sosStartState.hasPermissions && sosStartState.tutorialCompleted && (sosStartState.phoneState instanceof SosPhoneState.Finished)) {
            SosViewModel viewModel = sosMainFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SetStartSosStateCoroutineKt.setStartSosStateCoroutine(viewModel, continuation));
        } else if (z && sosStartState.hasPermissions && sosStartState.tutorialCompleted) {
            SosPhoneState sosPhoneState = sosStartState.phoneState;
            if (sosPhoneState instanceof SosPhoneState.Finished) {
                return;
            }
            // A null phone state is ignored. Any other non-Finished state goes to
            // handlePhoneState.
            if (sosPhoneState != null) {
                sosMainFragment.handlePhoneState(sosPhoneState);
            }
        }
    }
}
