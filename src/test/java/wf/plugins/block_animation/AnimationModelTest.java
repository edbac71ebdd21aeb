/*
 * Drives the animation commands as a player on a test server. It checks creating, loading,
 * deleting and editing models through three things: the replies, the frame ticks offered by tab
 * completion, and the blocks placed in the world. recordDoor, STAIRS, run and block are inherited
 * from ServerTest. Door's recorded frames are at ticks 0 and 5, and frame 0 puts stairs at (1, 64,
 * 0) from the main point.
 */
package wf.plugins.block_animation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AnimationModelTest extends ServerTest {

    private String frames() {
        // Reads the loaded model's frame ticks from the completions of deleteframe, so each edit
        // can be checked as a list string such as [0, 5, 6].
        return run("tab /animation edit deleteframe ").trim();
    }

    @Test
    void createsLoadsRecordsAndDeletesModels() {
        recordDoor();
        // The model recorded by recordDoor already exists, so creating another with its name is
        // refused.
        assertTrue(run("/animation create door").contains("An animation with this name already exists."));
        // With door's frames at 0 and 5, this recording adds a frame at tick 6, as the next
        // assertion shows.
        run("/animation frame 1 true");
        assertEquals("[0, 5, 6]", frames());
        // Creating gate makes it the loaded model, so the completion shows only gate's frame at
        // tick 2.
        run("/animation create gate", "/animation frame 2");
        assertEquals("[2]", frames());
        // Loading door makes it the edited model again, and its three frames come back.
        assertTrue(run("/animation load door").contains("Animation loaded."));
        assertEquals("[0, 5, 6]", frames());
        assertTrue(run("/animation load hall").contains("Animation not found."));
        // A deleted model can no longer be loaded.
        assertTrue(run("/animation delete gate").contains("Animation deleted."));
        assertTrue(run("/animation load gate").contains("Animation not found."));
    }

    @Test
    void loadframePlacesAFrameAtTheMainPoint() {
        recordDoor();
        run("/animation edit loadframe 0");
        assertEquals(STAIRS, block(1, 64, 0));
        // With true, the glass inside the selected box and frame 0's stairs turn to air before
        // frame 5's dirt is placed.
        run("setblock 0 65 1 minecraft:glass", "/animation edit loadframe 5 true");
        assertEquals("minecraft:dirt", block(2, 64, 1));
        assertEquals("minecraft:air", block(1, 64, 0));
        assertEquals("minecraft:air", block(0, 65, 1));
        // A larger second point that the player had already selected is kept.
        run("left 9 70 9", "setblock 8 64 8 minecraft:glass", "/animation edit loadframe 0 true");
        assertEquals("minecraft:air", block(8, 64, 8));
    }

    @Test
    void editsTheLoadedModel() {
        recordDoor();
        // Deleting frame 5 leaves only frame 0, which setframetick then moves to tick 9.
        assertTrue(run("/animation edit deleteframe 5").contains("Frame deleted."));
        assertTrue(run("/animation edit setframetick 0 9").contains("Frame moved to the new tick."));
        assertEquals("[9]", frames());
        // Shifting frame 9 by one in x moves the stairs from (1, 64, 0) to (2, 64, 0).
        run("/animation edit moveframeblocks 9 1", "/animation edit loadframe 9");
        assertEquals(STAIRS, block(2, 64, 0));
        // This shifts every frame by 0 in x and 1 in y, lifting the stairs to (2, 65, 0). The true
        // flag clears their old spot.
        run("/animation edit moveallframesblocks 0 1", "/animation edit loadframe 9 true");
        assertEquals(STAIRS, block(2, 65, 0));
        assertEquals("minecraft:air", block(2, 64, 0));
        assertTrue(run("/animation edit deleteframe 3").contains("Frame not found."));
        assertTrue(run("/animation edit").contains("Possible inputs: loadframe"));
        // An unknown edit subcommand lists all five edit subcommands.
        assertTrue(run("/animation edit turn").contains("Possible inputs: loadframe, deleteframe, setframetick, moveframeblocks, moveallframesblocks"));
    }
}
