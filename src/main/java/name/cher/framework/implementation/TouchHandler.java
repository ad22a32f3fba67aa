/*
 * Android view touch listener that reports down state and coordinates for each pointer index and
 * hands out pending touch events.
 */
package name.cher.framework.implementation;

import android.view.View;

import java.util.List;

import name.cher.framework.Input;

public interface TouchHandler extends View.OnTouchListener {
    public boolean isTouchDown(int pointer);

    public int getTouchX(int pointer);

    public int getTouchY(int pointer);

    public List<Input.TouchEvent> getTouchEvents();
}
