package app.tutorial.ui

/**
 * Adapts two optional actions to b_2. A null action makes its callback do nothing.
 */
class DualActionListener(
    private val firstAction: (() -> Unit)?,
    private val secondAction: (() -> Unit)?,
) : b.a.a.b_2 {
    override fun a() {
        secondAction?.invoke()
    }

    override fun b() {
        firstAction?.invoke()
    }
}
