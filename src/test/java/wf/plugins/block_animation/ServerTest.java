package wf.plugins.block_animation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import host.ConsoleServer;

/**
 * Starts the plug-in through the stand-in host as its console does, and types lines into it.
 */
abstract class ServerTest {
    static final String STAIRS = "minecraft:oak_stairs[facing=east]";
    @TempDir
    File folder;
    ConsoleServer server;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        server = new ConsoleServer(folder, new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** Types the lines and returns what they printed. */
    String run(String... lines) {
        // Clears what earlier calls and start-up printed, so the result holds only these lines'
        // output.
        output.reset();
        for (String line : lines) server.line(line);
        return output.toString(StandardCharsets.UTF_8);
    }

    String block(int x, int y, int z) {
        // Trims the line separator that println adds, leaving just the block data, such as
        // "minecraft:air".
        return run("block " + x + " " + y + " " + z).trim();
    }

    /**
     * Model "door", selected from (0, 64, 0) to (3, 65, 2): frame 0 holds east-facing stairs at
     * (1, 0, 0), frame 5 dirt at (2, 0, 1). The world is left empty.
     */
    void recordDoor() {
        // Each block is cleared once its frame is taken, and that is what leaves the world empty.
        run("/animation wand", "right 0 64 0", "left 3 65 2", "/animation create door",
                "setblock 1 64 0 " + STAIRS, "/animation frame 0", "setblock 1 64 0 minecraft:air",
                "setblock 2 64 1 minecraft:dirt", "/animation frame 5", "setblock 2 64 1 minecraft:air");
    }
}
