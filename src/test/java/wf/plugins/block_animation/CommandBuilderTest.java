/*
 * Checks the replies CommandBuilder sends for a missing required value and for a value of the
 * wrong type, each followed by the usage line with its braces.
 */
package wf.plugins.block_animation;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandBuilderTest extends ServerTest {

    @Test
    void reportsMissingAndWrongValuesWithTheUsage() {
        run("/animation create door");
        assertTrue(run("/animation edit setframetick 0").contains("Write the missing argument:\n/animation edit setframetick {frame} {to}"));
        assertTrue(run("/animation edit deleteframe x").contains("Wrong argument.\n/animation edit deleteframe {frame}"));
        // maybe is neither true nor false, so the boolean argument rejects it. The usage shows the
        // four optional arguments with the @ mark.
        assertTrue(run("/animation play door maybe").contains("Wrong argument.\n/animation play {name} {@infinity} {@reverse} {@replaceBlocks} {@reversePostEnd}"));
    }
}
