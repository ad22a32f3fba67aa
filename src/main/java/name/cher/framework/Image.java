package name.cher.framework;

/**
 * Loaded image handle that exposes its size and pixel format, with dispose to release it.
 */
public interface Image {
    public int getWidth();

    public int getHeight();

    public Graphics.ImageFormat getFormat();

    public void dispose();
}
