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
import app.sos.contact.binding.SosContactsBinding;

import java.util.List;

public final class GridAdapterObserver implements Observer {
    public final SosContactsFragment fragment;

    public GridAdapterObserver(SosContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every update builds a new adapter and layout manager. No list diffing carries over from
        // one update to the next.
        SosContactsFragment contactsFragment = this.fragment;
        List list = (List) obj;
        ListAdapter<SosContactEntity, SosContactsAdapter.ContactViewHolder> sosContactsAdapter = new SosContactsAdapter(contactsFragment.getViewModel());
        SosContactsBinding sosContactsBinding = contactsFragment.binding;
        // A span count of 1 makes the grid a single column.
        sosContactsBinding.contactList.setLayoutManager(new GridLayoutManager(contactsFragment.getContext(), 1));
        SosContactsBinding sosContactsBinding2 = contactsFragment.binding;
        sosContactsBinding2.contactList.setAdapter(sosContactsAdapter);
        sosContactsAdapter.submitList(list);
        SosContactsViewModel viewModel = contactsFragment.getViewModel();
        // A null tutorial flag counts as off.
        Boolean d = viewModel.tutorialMode.getValue();
        if (!(d != null ? d.booleanValue() : false)) {
            return;
        }
        // The coroutine is launched only in tutorial mode, after the new list has been submitted.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            new SetupTutorialLambda(contactsFragment).invoke();
            return Unit.INSTANCE;
        });
    }
}
