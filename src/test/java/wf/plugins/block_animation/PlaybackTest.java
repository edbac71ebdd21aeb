/*
 * Plays the two placed copies of door and reads, tick by tick, which frame's blocks stand in the
 * world. The facing turns the offsets, and the positional play flags set the rest: infinity,
 * reverse, replaceBlocks and reversePostEnd. Frame 0 shows after tick 1 and frame 5 after tick 5.
 * Each test starts from a fresh recording and fresh placements.
 */
package wf.plugins.block_animation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * "east" is door placed at the main point (0, 64, 0); "west" is door placed facing WEST at the
 * player, (20, 64, 20).
 */
class PlaybackTest extends ServerTest {

    @BeforeEach
    void place() {
        recordDoor();
        // Unselecting before the second set makes west take the player's position instead of the
        // main point.
        run("/animation set door east", "/animation unselect", "tp 20.5 64 20.5", "/animation set door west WEST");
    }

    @Test
    void playsFramesInTurnTurnedByTheFacing() {
        run("/animation play east", "/animation play west", "tick 1");
        assertEquals(STAIRS, block(1, 64, 0));
        // WEST turns the offsets half a circle: (1, 0, 0) becomes (-1, 0, 0), and frame 5's (2, 0,
        // 1) becomes (-2, 0, -1).
        assertEquals(STAIRS, block(19, 64, 20));
        // By tick 5, frame 5 has replaced frame 0 in both copies.
        run("tick 5");
        assertEquals("minecraft:air", block(1, 64, 0));
        assertEquals("minecraft:dirt", block(2, 64, 1));
        assertEquals("minecraft:air", block(19, 64, 20));
        assertEquals("minecraft:dirt", block(18, 64, 19));
    }

    @Test
    void playsReversedAndWithoutEnd() {
        // With infinity false and reverse true, frame 5 shows first.
        run("/animation play east false true", "tick 1");
        assertEquals("minecraft:dirt", block(2, 64, 1));
        run("tick 5");
        assertEquals(STAIRS, block(1, 64, 0));
        assertEquals("minecraft:air", block(2, 64, 1));
        // With infinity on, frame 0 stands again at tick 7, so playback has started over after
        // frame 5.
        run("/animation play east true", "tick 7");
        assertEquals(STAIRS, block(1, 64, 0));
        assertEquals("minecraft:air", block(2, 64, 1));
        // reversePostEnd turns back at the end: the tick after frame 5's second showing.
        run("/animation play east true false true true", "tick 8");
        // Flags here are infinity, reverse false, replaceBlocks and reversePostEnd. At tick 8,
        // frame 5 stands where the plain loop above showed frame 0 again.
        assertEquals("minecraft:dirt", block(2, 64, 1));
        assertEquals("minecraft:air", block(1, 64, 0));
    }

    @Test
    void leavesOccupiedBlocksWithoutReplaceBlocks() {
        // With replaceBlocks false, the glass on the stairs' spot stays, while the free spot still
        // gets its dirt.
        run("setblock 1 64 0 minecraft:glass", "/animation play east false false false", "tick 6");
        assertEquals("minecraft:glass", block(1, 64, 0));
        assertEquals("minecraft:dirt", block(2, 64, 1));
    }

    @Test
    void clearblocksStopsAndClearsEveryCopy() {
        run("/animation play east", "/animation play west", "tick 1");
        assertTrue(run("/animation clearblocks").contains("All animations stopped and their blocks cleared."));
        // Ten more ticks show that no copy goes on placing frames.
        run("tick 10");
        assertEquals("minecraft:air", block(1, 64, 0));
        assertEquals("minecraft:air", block(2, 64, 1));
        assertEquals("minecraft:air", block(19, 64, 20));
    }

    @Test
    void setAndUnsetCheckTheirNames() {
        // Custom names must be unique across placed animations.
        assertTrue(run("/animation set door east").contains("This name is already taken."));
        // UP is not a facing that set accepts.
        assertTrue(run("/animation set door north UP").contains("Wrong argument.\n/animation set {model_name} {name} {@facing}"));
        assertTrue(run("/animation unset east").contains("Animation removed."));
        // Once unset, the name no longer plays.
        assertTrue(run("/animation play east").contains("Animation not found."));
    }
}
