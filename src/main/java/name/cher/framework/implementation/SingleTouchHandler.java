/*
 * Listens to the render view's touches and turns each into a TouchEvent in frame-buffer
 * coordinates. It also keeps the last position and whether a finger is down, for polling. The UI
 * thread appends events in onTouch while the game thread drains them, so every method is
 * synchronized on the handler.
 */
package name.cher.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import name.cher.framework.Input;

/**
 * The render view's touch listener: one pointer, scaled to frame buffer coordinates.
 */
public class SingleTouchHandler implements TouchHandler, Input {
    private final float scaleX, scaleY;
    private boolean isTouched;
    private int touchX, touchY;
    private List<TouchEvent> touchEventsBuffer = new ArrayList<>();

    public SingleTouchHandler(View view, float scaleX, float scaleY) {
        view.setOnTouchListener(this);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public synchronized boolean onTouch(View v, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                isTouched = true;
                break;
            case MotionEvent.ACTION_MOVE:
                touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                isTouched = true;
                break;
            // Anything but DOWN or MOVE, including a cancel, counts as a release and clears
            // isTouched.
            default:
                touchEvent.type = TouchEvent.TOUCH_UP;
                isTouched = false;
        }
        // Scaled then truncated: with scale 0.444, raw x 1079 gives 479.
        touchEvent.x = touchX = (int) (event.getX() * scaleX);
        touchEvent.y = touchY = (int) (event.getY() * scaleY);
        touchEventsBuffer.add(touchEvent);
        return true;
    }

    public synchronized boolean isTouchDown(int pointer) {
        return pointer == 0 && isTouched;
    }

    public synchronized int getTouchX(int pointer) {
        return touchX;
    }

    public synchronized int getTouchY(int pointer) {
        return touchY;
    }

    public synchronized List<TouchEvent> getTouchEvents() {
        // The filled list is handed over whole and a fresh one takes its place, so each event is
        // returned once.
        List<TouchEvent> touchEvents = touchEventsBuffer;
        touchEventsBuffer = new ArrayList<>();
        return touchEvents;
    }
}
