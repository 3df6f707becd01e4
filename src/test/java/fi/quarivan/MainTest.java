/*
 * Runs the plug-in end to end in StandInServer. A test may first write config.yml into the
 * plug-in's data folder under the temporary directory; start() then enables the plug-in from
 * target/classes, and run() dispatches one command line and returns what was printed. Both methods
 * clear the shared buffer first, so startup output and earlier replies never reach an assertion.
 * Writing the config before start() sets what the plug-in loads first, while the preload test
 * writes it afterwards so that only a reload can pick it up.
 */
package fi.quarivan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the built plug-in into the stand-in server, in a fresh folder each test. */
class MainTest {

    private static final List<String> INFO_KEYS = List.of("yt", "svip", "fb", "dc", "vip", "pomoc");

    @TempDir
    File dir;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private StandInServer start() throws Exception {
        StandInServer server = new StandInServer(new File("target/classes"), dir, new PrintStream(out, true, StandardCharsets.UTF_8));
        out.reset();
        return server;
    }

    private File config() {
        return new File(dir, "plugins/Quarivan/config.yml");
    }

    private void writeConfig(String yaml) throws Exception {
        config().getParentFile().mkdirs();
        Files.writeString(config().toPath(), yaml);
    }

    private String run(StandInServer server, String line) {
        out.reset();
        server.dispatch(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enablingWritesEveryBundledKeyAndKeepsExistingValues() throws Exception {
        writeConfig("yt: [stary link]\n");
        start();
        String written = Files.readString(config().toPath());
        // The file's own yt value is kept and written first, in block style, and the bundled keys
        // are added after it.
        assertTrue(written.startsWith("yt:\n- stary link\n"), written);
        // The leading newline lets the first key in the file match the same pattern as the others.
        INFO_KEYS.forEach(key -> assertTrue(("\n" + written).contains("\n" + key + ":\n- "), key));
    }

    @Test
    void infoCommandsSendPlayersTheirLines() throws Exception {
        StringBuilder yaml = new StringBuilder();
        INFO_KEYS.forEach(key -> yaml.append(key).append(": ['&aHej {NICK}', 'Regulamin & zasady ").append(key).append("']\n"));
        writeConfig(yaml.toString());
        StandInServer server = start();
        for (String key : INFO_KEYS) {
            // The player's name replaces {NICK}, an & followed by a space stays literal, and each
            // list entry arrives as its own message.
            assertEquals("[Steve] §aHej Steve\n[Steve] Regulamin & zasady " + key + "\n", run(server, "Steve /" + key));
        }
    }

    @Test
    void consoleGetsNothingFromInfoCommands() throws Exception {
        assertEquals("", run(start(), "yt"));
    }

    @Test
    void preloadRereadsTheEditedConfig() throws Exception {
        StandInServer server = start();
        writeConfig("yt: ['nowy {NICK}']\n");
        assertEquals("§aPrzeladowano config!\n", run(server, "preload"));
        assertEquals("[Steve] nowy Steve\n", run(server, "Steve /yt"));
    }

    @Test
    void disablingLogsItsLine() throws Exception {
        StandInServer server = start();
        PrintStream console = System.out;
        // The server logger looks up System.out each time it publishes a record, so swapping
        // System.out here captures the disable line.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            server.stop();
        } finally {
            System.setOut(console);
        }
        assertEquals("[INFO] §cWylaczanie Pluginu By ExampleDev\n", out.toString(StandardCharsets.UTF_8));
    }
}
