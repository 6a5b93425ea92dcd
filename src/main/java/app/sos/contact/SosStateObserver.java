/*
 * Reacts to each SosStartState either by starting the SOS state coroutine or by passing the phone
 * state to the main fragment. The second branch checks the same three flags again, so a state that
 * lacks any of them is dropped.
 */
package app.sos.contact;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.Observer;

import br.com.cybenia.obasos.feature.sos.SosViewModel;

import app.sos.model.SosPhoneState;
import app.sos.model.SosStartState;

public final class SosStateObserver implements Observer<SosStartState> {
    public final SosMainFragment owner;

    public SosStateObserver(SosMainFragment sosMainFragment) {
        this.owner = sosMainFragment;
    }

    /**
     * A null SosStartState throws NullPointerException on the first field read.
     */
    @Override
    public final void onChanged(SosStartState sosStartState) {
        // Nothing happens unless contacts, permissions and tutorial mode off are all present.
        // With all three, a Finished phone state launches SetStartSosStateCoroutine on the view
        // model's dispatcher.
        if (sosStartState.hasContacts && sosStartState.hasPermissions && sosStartState.tutorialModeOff && (sosStartState.phoneState instanceof SosPhoneState.Finished)) {
            // The coroutine runs in the view model's scope, so it is cancelled when that view
            // model is cleared.
            SosViewModel viewModel = owner.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SetStartSosStateCoroutineKt.setStartSosStateCoroutine(viewModel, continuation));
        } else if (sosStartState.hasContacts && sosStartState.hasPermissions && sosStartState.tutorialModeOff) {
            SosPhoneState sosPhoneState = sosStartState.phoneState;
            if (sosPhoneState instanceof SosPhoneState.Finished) {
                return;
            }
            // A null phone state is skipped, and any other state that is not Finished goes to
            // handlePhoneState.
            if (sosPhoneState != null) {
                owner.handlePhoneState(sosPhoneState);
            }
        }
    }
}
