package app.click;

import android.view.View;

/**
 * Forwards a click to its handler together with the source id it was created with, so one binding
 * can tell its clickable views apart.
 */
public final class ClickListener implements View.OnClickListener {

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
