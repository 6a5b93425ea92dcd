/*
 * Selects which hint card TutorialStep shows and fills with the hint text.
 */
package app.tutorial.ui

sealed class HintLocation {
    object HintSide : HintLocation()
    object HintBottom : HintLocation()
    object HintTop : HintLocation()
}
