package name.cher.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop on its own thread: the current screen's update and paint into the frame
 * buffer, then the frame buffer scaled onto the surface whenever the surface gives a canvas.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    private final AndroidGame game;
    private final Bitmap frameBuffer;
    private final SurfaceHolder holder;
    private Thread renderThread;
    /**
     * volatile so that pause, running on the UI thread, stops the loop on the render thread.
     */
    private volatile boolean running;

    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        // A new thread starts on every resume. pause joins the old one, so only one loop runs at a
        // time.
        renderThread = new Thread(this);
        renderThread.start();
    }

    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (running) {
            // deltaTime counts hundredths of a second, at most 3.15 after a stall.
            float deltaTime = Math.min((System.nanoTime() - startTime) / 10000000.000f, 3.15f);
            // The clock restarts before update, so the next delta includes this frame's update,
            // paint and post. A 16 ms frame gives 1.6.
            startTime = System.nanoTime();
            game.getCurrentScreen().update(deltaTime);
            game.getCurrentScreen().paint(deltaTime);
            // lockCanvas returns null while the surface is not ready. That frame is not shown, but
            // the game still advances.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.getClipBounds(dstRect);
                // Stretches the whole 480x800 buffer over the surface without keeping the aspect
                // ratio.
                canvas.drawBitmap(frameBuffer, null, dstRect, null);
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public void pause() {
        running = false;
        // Waits for the loop to exit, so screen.pause in onPause runs after the last update. An
        // interrupt only retries the join.
        while (true) {
            try {
                renderThread.join();
                return;
            } catch (InterruptedException e) {
                // retry
            }
        }
    }
}
