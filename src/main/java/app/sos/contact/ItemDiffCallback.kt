/*
 * DiffUtil callback for SOS contacts: rows match by phone number, and their contents match only
 * when the whole entities are equal.
 */
package app.sos.contact

import androidx.recyclerview.widget.DiffUtil
import app.data.model.SosContactEntity

class ItemDiffCallback : DiffUtil.ItemCallback<SosContactEntity>() {

    override fun areItemsTheSame(
        oldItem: SosContactEntity,
        newItem: SosContactEntity
    ): Boolean = oldItem.number == newItem.number


    override fun areContentsTheSame(
        oldItem: SosContactEntity,
        newItem: SosContactEntity
    ): Boolean = oldItem == newItem
}
