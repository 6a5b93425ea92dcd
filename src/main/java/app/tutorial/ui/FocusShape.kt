/*
 * Picks the highlight shape TutorialStep builds: a circle or a rounded rectangle.
 */
package app.tutorial.ui

sealed class FocusShape {
    object CircleFocus : FocusShape()
    object RectFocus : FocusShape()
}
