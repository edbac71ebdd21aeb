/*
 * Four playback switches: looping, reversed order, turning back at the end, and replacing occupied
 * blocks.
 */
package wf.plugins.block_animation.models.animation.settings;

public interface AnimationSettings {
    boolean isInfinity();

    boolean isReverse();

    boolean isReversePostEnd();

    boolean isReplaceBlocks();
}
