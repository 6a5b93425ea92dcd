/*
 * Feeds contact suggestions from a fixed contact list, showing only contacts whose names contain
 * the typed text once case and accents are ignored. The filter builds a new list, then
 * publishResults swaps it into filteredList. getCount, getItem and getView all read filteredList
 * instead of the adapter's own backing list. Each row view gets a click listener bound to its
 * position in that filtered list.
 */
package app.sos.contact

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import app.sos.model.CallContact
import java.text.Collator
import java.text.Normalizer
import java.util.Locale

internal class ContactSuggestionAdapter(
    context: Context,
    resource: Int,
    dataList: MutableList<CallContact>,
    val onItemClick: (CallContact) -> Unit,
) : ArrayAdapter<CallContact>(context, resource, dataList) {

    companion object {
        /**
         * Matches runs of combining accent marks, which NFD decomposition splits off from their
         * base letters.
         */
        val DIACRITICS_REGEX = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    }

    /**
     * Starts empty, so no rows show until a filter pass publishes results.
     */
    var filteredList = ArrayList<CallContact>()

    private var filter: Filter = object : Filter() {

        // The text a chosen suggestion turns into is the contact's name.
        override fun convertResultToString(result: Any): CharSequence {
            return (result as CallContact).name
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // An empty or null query yields an empty list, not the whole contact list.
            val results = if (!constraint.isNullOrEmpty()) {
                val filterString = constraint.toString()
                val collator = Collator.getInstance()
                collator.strength = Collator.TERTIARY
                val filtered = dataList.filter {
                    // Both the query and the name are lowercased, decomposed and stripped of
                    // marks, so the query "CONCEICAO" and the name "Conceição" both become
                    // "conceicao" and match.
                    val filterStringNormalized = Normalizer.normalize(filterString.lowercase(Locale.getDefault()), Normalizer.Form.NFD).replace(DIACRITICS_REGEX, "")
                    Normalizer.normalize(it.name.lowercase(Locale.getDefault()), Normalizer.Form.NFD)
                        .replace(DIACRITICS_REGEX, "")
                        .contains(filterStringNormalized)
                }
                ArrayList(filtered)
            } else {
                ArrayList()
            }
            filterResults.values = results
            filterResults.count = results.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            filteredList = results.values as ArrayList<CallContact>
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                // Zero matches invalidates the data set instead of just reporting a change.
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getCount(): Int = filteredList.size

    override fun getItem(position: Int): CallContact = filteredList[position]

    override fun getFilter(): Filter = filter

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View = super
        .getView(position, convertView, parent)
        .also {
            it.setOnClickListener(ContactSuggestionClickListener(this, position))
        }
}
