/*
 * Renders the onboarding pager pages from a list of Int page numbers, 1 to 4, into one shared
 * layout binding. onCreateViewHolder inflates the binding once per holder, and onBindViewHolder
 * rewrites every view that differs between pages, because RecyclerView reuses holders across
 * positions. Every bound page gets the same OnboardingViewModel, and PageDiffCallback lets
 * ListAdapter compare submitted lists by page number alone.
 */
package app.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sos.contact.binding.AbstractOnboardingBinding
import br.com.cybenia.obasos.R
import br.com.cybenia.obasos.feature.onboarding.OnboardingViewModel

class OnboardingPagerAdapter(
    val viewModel: OnboardingViewModel
) : ListAdapter<Int, OnboardingPagerAdapter.PageViewHolder>(PageDiffCallback()) {

    /**
     * View Holder used to cache the children views to improve performance.
     */
    class PageViewHolder(val context: Context, val binding: AbstractOnboardingBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Creates a [PageViewHolder] instance and inflates the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        /**
         * The context is kept on the holder so binding can load drawables and strings.
         * attachToParent is false because RecyclerView adds the view itself.
         */
        return PageViewHolder(
            context = parent.context,
            binding =
            AbstractOnboardingBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    /**
     * Binds the page's values to the views.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // The item is the page number itself, so the list content decides which page is shown; for
        // example, with the list [1, 2, 3, 4], position 2 shows page 3.
        val page = getItem(position)
        val binding = holder.binding
        val context = holder.context

        binding.viewModel = viewModel

        // Each branch sets the image, text, indicators and button labels because a recycled holder
        // still carries the previous page's values. A value outside 1 to 4 matches no branch and
        // leaves these views as they were last bound.
        when(page) {
            2 -> {

                // The title is hidden on pages 2 to 4 and shown again on page 1, so a holder
                // reused from page 1 doesn't keep its title.
                binding.titleView.isVisible = false

                binding.imageView.setImageDrawable(
                    context.getDrawable(R.drawable.ic_ligando))
                binding.descriptionView.text =
                    context.getString(R.string.onboarding_subtitle_page_2)

                // Exactly one of the four step indicators gets the selected drawable, the one
                // matching the page number; page 2 selects the second.
                binding.stepOneView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))
                binding.stepTwoView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper_select))
                binding.stepThreeView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))
                binding.stepFourView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))

                binding.secondaryButton.text = context.getString(R.string.onboarding_button_back)
                binding.primaryButton.text = context.getString(R.string.onboarding_button_next)
            }
            3 -> {

                binding.titleView.isVisible = false

                binding.imageView.setImageDrawable(
                    context.getDrawable(R.drawable.ic_localizacao))
                binding.descriptionView.text = context.getString(R.string.onboarding_subtitle_page_3)

                binding.stepOneView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))
                binding.stepTwoView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))
                binding.stepThreeView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper_select))
                binding.stepFourView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))

                binding.secondaryButton.text = context.getString(R.string.onboarding_button_back)
                binding.primaryButton.text = context.getString(R.string.onboarding_button_next)
            }
            4 -> {

                binding.titleView.isVisible = false

                binding.imageView.setImageDrawable(
                    context.getDrawable(R.drawable.ic_tutorial))
                binding.descriptionView.text = context.getString(R.string.onboarding_subtitle_page_4)

                binding.stepOneView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))
                binding.stepTwoView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))
                binding.stepThreeView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))
                binding.stepFourView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper_select))

                // The last page labels its buttons skip and done instead of back and next.
                binding.secondaryButton.text = context.getString(R.string.onboarding_button_skip)
                binding.primaryButton.text = context.getString(R.string.onboarding_button_done)
            }

            1 -> {

                binding.titleView.isVisible = true

                binding.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_mao_sos))
                binding.titleView.text = context.getString(R.string.onboarding_title_page_1)
                binding.descriptionView.text =
                    context.getString(R.string.onboarding_subtitle_page_1)

                binding.stepOneView.setImageDrawable(
                    context.getDrawable(R.drawable.ic_stepper_select))
                binding.stepTwoView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))
                binding.stepThreeView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))
                binding.stepFourView.setImageDrawable(context.getDrawable(R.drawable.ic_stepper))

                binding.secondaryButton.text = context.getString(R.string.onboarding_button_skip)
                binding.primaryButton.text = context.getString(R.string.onboarding_button_next)
            }

        }

        // Applies the view model assignment now, not on the next frame, so the page is measured
        // and drawn with its bindings already set.
        binding.executePendingBindings()
    }

    /**
     * Page numbers are compared by value for both identity and contents, so a number that stays in
     * a new list counts as the same unchanged item and is not rebound.
     */
    class PageDiffCallback : DiffUtil.ItemCallback<Int>() {

        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = (oldItem == newItem)

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = (oldItem == newItem)
    }
}
