/*
 * Checks which box a wand selection records as a frame. Each test plays one frame of door from
 * (20, 64, 20) and reads the blocks placed there. A block appears shifted by 20 in x and z from
 * where it was recorded, counted from the box's lowest corner. Selections made with clicks that
 * are not the wand's record nothing.
 */
package wf.plugins.block_animation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SelectionTest extends ServerTest {

    /** Plays frame n of "door" placed at (20, 64, 20). */
    private void playFrame(int n) {
        // Unselecting lets set use the player's position. Playing n + 1 ticks leaves frame n
        // standing.
        run("/animation unselect", "tp 20 64 20", "/animation set door d" + n, "/animation play d" + n, "tick " + (n + 1));
    }

    @Test
    void wandSelectsTheBoxThatFrameRecords() {
        // The main point is (0, 64, 0). The second point is set twice, and only the last one, (3,
        // 66, 2), counts.
        run("setblock 1 65 1 minecraft:stone", "setblock 3 64 0 minecraft:glass", "/animation wand", "right 0 64 0", "left 3 64 0",
                "left 3 66 2", "/animation create door", "/animation frame 0");
        // The left click is cancelled, so the clicked block is not broken.
        assertEquals("minecraft:glass", block(3, 64, 0));
        playFrame(0);
        // The stone recorded at (1, 65, 1) comes back at (21, 65, 21).
        assertEquals("minecraft:stone", block(21, 65, 21));
        // The second point's own row lies inside the recorded box.
        assertEquals("minecraft:glass", block(23, 64, 20));
    }

    @Test
    void aSelectionMadeTopFirstRecordsFromItsLowestCorner() {
        // The main point is above the second point, yet recording starts from y 64, so the stone
        // below the main point is captured.
        run("setblock 0 64 0 minecraft:stone", "/animation wand", "right 0 65 0", "left 0 64 0", "/animation create door",
                "/animation frame 0");
        playFrame(0);
        assertEquals("minecraft:stone", block(20, 64, 20));
    }

    @Test
    void selectaddAndMoveChangeTheRecordedBox() {
        run("setblock 2 64 0 minecraft:stone", "setblock 6 64 0 minecraft:dirt", "/animation wand", "right 0 64 0", "left 2 65 2",
                "/animation create door");
        assertTrue(run("/animation selectadd 1").contains("Second point of the selection moved."));
        run("/animation frame 0");
        assertTrue(run("/animation move 4 0 0").contains("Selection moved."));
        run("/animation frame 1");
        playFrame(0);
        assertEquals("minecraft:stone", block(22, 64, 20));
        // clearblocks stops the d0 copy and clears its blocks before d1 plays on the same spot.
        run("/animation clearblocks");
        playFrame(1);
        // Frame 1 was recorded after the box moved 4 in x, so the dirt at (6, 64, 0) lands where
        // frame 0 put the stone.
        assertEquals("minecraft:dirt", block(22, 64, 20));
    }

    @Test
    void withoutASelectionNothingIsRecorded() {
        run("/animation create door");
        assertTrue(run("/animation frame 0").contains("Select the territory with the wand first"));
        // A plain stick is not the wand, so its clicks set no points.
        server.getPlayer().getInventory().addItem(new ItemStack(Material.STICK));
        run("right 0 64 0", "left 2 65 2");
        assertTrue(run("/animation frame 0").contains("Select the territory with the wand first"));
    }

    @Test
    void unselectDropsTheSelection() {
        run("/animation wand", "right 0 64 0", "left 2 65 2");
        assertTrue(run("/animation unselect").contains("Selection dropped."));
        // A second unselect finds nothing left to drop.
        assertTrue(run("/animation unselect").contains("You have no selection."));
        assertTrue(run("/animation frame 0").contains("Select the territory with the wand first"));
    }
}
