/*
 * Each getter returns a public static field. Changing one of those fields therefore changes every
 * instance at once, along with any playback that reads them later.
 */
package wf.plugins.block_animation.models.animation.settings;

/**
 * The settings a playback takes where it is given none.
 */
public class DefaultAnimationSettings implements AnimationSettings {
    public static boolean infinity = false;
    public static boolean reverse = false;
    /**
     * Only replaceBlocks starts true, so by default a playback overwrites the blocks already
     * standing in its place.
     */
    public static boolean replaceBlocks = true;
    public static boolean reversePostEnd = false;

    @Override
    public boolean isInfinity() {
        return infinity;
    }

    @Override
    public boolean isReverse() {
        return reverse;
    }

    @Override
    public boolean isReversePostEnd() {
        return reversePostEnd;
    }

    @Override
    public boolean isReplaceBlocks() {
        return replaceBlocks;
    }
}
