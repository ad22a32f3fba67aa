/*
 * The drawing calls that screens make on the frame buffer, plus loading an image in one of three
 * pixel formats; coordinates are frame-buffer pixels.
 */
package name.cher.framework;

import android.graphics.Paint;

/**
 * Loads images and draws into the frame buffer.
 */
public interface Graphics {
    public static enum ImageFormat {
        ARGB8888, ARGB4444, RGB565
    }

    public Image newImage(String fileName, ImageFormat format);

    public void clearScreen(int color);

    public void drawRect(int x, int y, int width, int height, int color);

    public void drawImage(Image image, int x, int y);

    public void drawString(String text, int x, int y, Paint paint);
}
