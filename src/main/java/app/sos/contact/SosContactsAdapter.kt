/*
 * Shows SOS contacts in a RecyclerView through data binding. ListAdapter diffs each submitted list
 * with ItemDiffCallback, and each row binding receives the shared view model and its own contact.
 */
package app.sos.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.model.SosContactEntity
import app.sos.contact.binding.SosContactItemBinding
import br.com.cybenia.obasos.feature.sos.SosContactsViewModel

class SosContactsAdapter(
    private val viewModel: SosContactsViewModel
) : ListAdapter<SosContactEntity, SosContactsAdapter.ContactViewHolder>(ItemDiffCallback()) {
    class ContactViewHolder(val binding: SosContactItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            setViewModel(this@SosContactsAdapter.viewModel)
            setItem(item)
            // Flushes the bindings at once, so a recycled row shows its new item before layout
            // rather than a frame later.
            executePendingBindings()
        }
    }

    /**
     * Passing false for attachToParent leaves adding the row view to the RecyclerView itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(SosContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
