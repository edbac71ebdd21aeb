/*
 * Checks how the /animation command refuses non-operators and the console, how it answers a
 * missing or unknown subcommand, the wand it hands out, and tab completion of subcommands, model
 * names and facings.
 */
package wf.plugins.block_animation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandHandlerTest extends ServerTest {

    @Test
    void refusesNonOperatorsAndTheConsole() {
        assertTrue(run("deop", "/animation wand").contains("You do not have permission to use this command."));
        assertTrue(run("console animation wand").contains("Only a player can use this command."));
        // The empty inventory shows that neither refused attempt handed out a wand.
        assertEquals("", run("inventory"));
    }

    @Test
    void asksForASubcommandAndListsThem() {
        assertTrue(run("/animation").contains("Write the missing argument:"));
        assertTrue(run("/animation fly").contains("Possible inputs: language, set, unset"));
    }

    @Test
    void givesTheWand() {
        assertTrue(run("/animation wand").contains("Here is the wand."));
        // The wand is a stick whose localized name is BlockAnimationWand, the name WandListener
        // checks before it reacts to a click.
        assertTrue(run("inventory").startsWith("STICK BlockAnimation wand [ , Main point: right click, Second point: left click,  ] (BlockAnimationWand)"));
    }

    @Test
    void completesSubcommandsAndNames() {
        assertEquals("[set, unset, frame, create, load, delete, play, wand, unselect, language, clearblocks, edit, move, selectadd]", run("tab /animation ").trim());
        run("/animation create door");
        // Once door exists, the model-name argument of set completes to it.
        assertEquals("[door]", run("tab /animation set ").trim());
        // After the model and the custom name, the facing argument completes to the four
        // horizontal facings.
        assertEquals("[EAST, NORTH, SOUTH, WEST]", run("tab /animation set door d ").trim());
    }
}
