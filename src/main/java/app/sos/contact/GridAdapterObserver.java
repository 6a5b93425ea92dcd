/*
 * On every contact list change, rebuilds the contacts fragment's list with a fresh
 * SosContactsAdapter in a one-column grid and submits the list to it. If the view model's tutorial
 * flag is then true, it schedules SetupTutorialLambda for the fragment on the main dispatcher.
 */
package app.sos.contact;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;

import app.data.model.SosContactEntity;
import br.com.cybenia.obasos.feature.sos.SosContactsViewModel;

import java.util.List;

public final class GridAdapterObserver implements Observer<List<SosContactEntity>> {
    public final SosContactsFragment contactsFragment;

    public GridAdapterObserver(SosContactsFragment contactsFragment) {
        this.contactsFragment = contactsFragment;
    }

    @Override
    public final void onChanged(List<SosContactEntity> contacts) {
        // Each emission gets a new adapter, so the list is shown as a fresh set rather than diffed
        // against the previous one.
        ListAdapter<SosContactEntity, SosContactsAdapter.ContactViewHolder> sosContactsAdapter = new SosContactsAdapter(contactsFragment.getViewModel());
        contactsFragment.binding.contactList.setLayoutManager(new GridLayoutManager(contactsFragment.getContext(), 1));
        contactsFragment.binding.contactList.setAdapter(sosContactsAdapter);
        sosContactsAdapter.submitList(contacts);
        SosContactsViewModel viewModel = contactsFragment.getViewModel();
        Boolean tutorialMode = viewModel.tutorialMode.getValue();
        // A null tutorial value counts as false and ends here.
        if (!(tutorialMode != null ? tutorialMode.booleanValue() : false)) {
            return;
        }
        // Launching on the main dispatcher with the default start defers the tutorial setup until
        // after this callback returns.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            new SetupTutorialLambda(contactsFragment).invoke();
            return Unit.INSTANCE;
        });
    }
}
