/*
 * Draws through one Canvas bound to the frame buffer, so every call lands in it at buffer
 * coordinates with no scaling. Also decodes asset images into AndroidImage bitmaps.
 */
package name.cher.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

import name.cher.framework.Graphics;
import name.cher.framework.Image;

public class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    private final Canvas canvas;
    /**
     * Used only by drawRect, which sets its colour on every call.
     */
    private final Paint paint = new Paint();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    public Image newImage(String fileName, ImageFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the pixel config is chosen here; ARGB8888 is the fallback for any format other than
        // the two tested.
        options.inPreferredConfig = format == ImageFormat.RGB565 ? Config.RGB_565
                : format == ImageFormat.ARGB4444 ? Config.ARGB_4444 : Config.ARGB_8888;
        try (InputStream in = assets.open(fileName)) {
            return new AndroidImage(BitmapFactory.decodeStream(in, null, options), format);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
    }

    public void clearScreen(int color) {
        canvas.drawColor(color);
    }

    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        // Width and height become the right and bottom edges; colour is ARGB, so drawRect(0, 0,
        // 480, 800, 0x99000000) darkens the whole buffer with translucent black.
        canvas.drawRect(x, y, x + width, y + height, paint);
    }

    public void drawImage(Image image, int x, int y) {
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    public void drawString(String text, int x, int y, Paint paint) {
        canvas.drawText(text, x, y, paint);
    }
}
