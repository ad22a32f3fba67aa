package name.cher.framework;

import java.util.List;

/**
 * Touches in frame buffer coordinates; getTouchEvents gives those that came since its last call.
 */
public interface Input {
    /**
     * type is one of the three constants below. x and y are frame buffer pixels.
     */
    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type, x, y, pointer;
    }

    public boolean isTouchDown(int pointer);

    public int getTouchX(int pointer);

    public int getTouchY(int pointer);

    /**
     * Each call hands over the pending events once. Anything else that asks in the same frame gets
     * none.
     */
    public List<TouchEvent> getTouchEvents();
}
