/*
 * Restarts the test server to check what survives: the chosen language, the saved models and
 * placed animations, and the timing of the automatic save, which runs every 6000 ticks and on
 * stop.
 */
package wf.plugins.block_animation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConfigTest extends ServerTest {

    @Test
    void languageIsSetAndHoldsAfterARestart() throws Exception {
        assertTrue(run("/animation language de").contains("Write an available language: en, ru."));
        // The reply already comes in Russian, so the new language takes effect at once.
        assertTrue(run("/animation language ru").contains("Язык установлен."));
        run("stop");
        start();
        // The missing-argument message is still in Russian after the restart.
        assertTrue(run("/animation play").contains("Укажите недостающий аргумент:"));
    }

    @Test
    void savedModelsAndPlacedAnimationsComeBackAndPlay() throws Exception {
        recordDoor();
        run("/animation set door d1 WEST", "/animation test");
        start();
        run("/animation play d1", "tick 1");
        // d1 faces WEST, so door's stairs, which stand at +1 x when unturned, appear at (-1, 64,
        // 0).
        assertEquals(STAIRS, block(-1, 64, 0));
        run("/animation load door");
        // The reloaded door still has its frames at ticks 0 and 5.
        assertEquals("[0, 5]", run("tab /animation edit deleteframe ").trim());
    }

    @Test
    void savesEveryFiveMinutesAndOnStop() throws Exception {
        // 5999 ticks is one short of five minutes at twenty ticks a second, so the model is not
        // saved yet.
        run("/animation create door", "tick 5999");
        start();
        assertTrue(run("/animation load door").contains("Animation not found."));
        run("/animation create door", "tick 6000");
        start();
        assertTrue(run("/animation load door").contains("Animation loaded."));
        // A stop saves gate without waiting for the timer.
        run("/animation create gate", "stop");
        start();
        assertTrue(run("/animation load gate").contains("Animation loaded."));
    }
}
