/*
 * Holds a decoded bitmap with the format it was requested in; getFormat returns that request, and
 * AndroidGraphics and the tests read the package-visible bitmap directly.
 */
package name.cher.framework.implementation;

import android.graphics.Bitmap;

import name.cher.framework.Graphics.ImageFormat;
import name.cher.framework.Image;

public class AndroidImage implements Image {
    final Bitmap bitmap;
    private final ImageFormat format;

    public AndroidImage(Bitmap bitmap, ImageFormat format) {
        this.bitmap = bitmap;
        this.format = format;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public ImageFormat getFormat() {
        return format;
    }

    public void dispose() {
        bitmap.recycle();
    }
}
