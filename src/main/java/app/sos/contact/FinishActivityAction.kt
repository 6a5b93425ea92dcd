/*
 * A zero-argument function object that finishes the given SosActivity when invoked.
 */
package app.sos.contact

import br.com.cybenia.obasos.feature.sos.SosActivity

class FinishActivityAction(private val activity: SosActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
