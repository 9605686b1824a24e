/* Stand-in for BGABanner (cn.bingoogolapple.bgabanner): the size hint handed to BGABanner.setData for local images. Not the real library. */
package cn.bingoogolapple.bgabanner;

/**
 * Largest and smallest size (in px) the guide images are meant for. The stand-in banner sets
 * images with setImageResource and lets the ImageView scale them, so it only keeps the values.
 */
public class BGALocalImageSize {
    private final int maxWidth;
    private final int maxHeight;
    private final int minWidth;
    private final int minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, int minWidth, int minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
