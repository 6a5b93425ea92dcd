/*
 * Abstract base for fragments; it declares no members beyond Fragment's.
 */
package app.tutorial.ui

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment()
