/*
 * Shows the SOS call queue and connects its countdown and events to the screen. The view model
 * drives the flow. The fragment gives the view model a countdown timer and answers its finished
 * and dial events with VibrateAndDismissLambda and DialPhoneLambda.
 */
package app.sos.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.sos.contact.binding.AbstractSosCallQueueBinding
import app.tutorial.ui.EventObserver
import br.com.cybenia.obasos.feature.sos.SosCallQueueViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SosCallQueueFragment : SosCallQueueFragmentBase() {

    private lateinit var binding: AbstractSosCallQueueBinding

    private val viewModel: SosCallQueueViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = AbstractSosCallQueueBinding.inflate(
        inflater,
        container,
        false,
    ).apply {
        // The binding gets the view model and this fragment as lifecycle owner, so its layout
        // expressions can read and follow the view model's live data.
        binding = this
        viewModel = this@SosCallQueueFragment.viewModel
        lifecycleOwner = this@SosCallQueueFragment
    }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // When earlier calls are in the queue, the next call waits 5000 ms. When callCount is 0,
        // the timer runs for 1 ms, so the first call follows almost at once.
        viewModel.sosNextCallTimer =
            SosCountdownTimer(viewModel = viewModel, time = if (viewModel.callCount > 0) 5000L else 1L)

        // A finished queue vibrates and closes. A finished countdown dials the current number.
        viewModel.finishedEventLive.observe(viewLifecycleOwner, EventObserver(VibrateAndDismissLambda(this)))
        viewModel.dialEventLive.observe(viewLifecycleOwner, EventObserver(DialPhoneLambda(this)))
    }
}
