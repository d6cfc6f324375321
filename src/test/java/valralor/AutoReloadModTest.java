/*
 * The first test builds a temporary world with three functions and fires the registered tick
 * listener once to create the watcher. It then edits one file and deletes another, so that a poll
 * reports exactly those two. The second test checks how a path maps to an identifier, including a
 * rejected uppercase name.
 */
package valralor;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.Test;

public class AutoReloadModTest {
    @Test
    public void firstTickWatchesTheDataPacks() throws Exception {
        Path world = Files.createTempDirectory("world");
        Path dir = Files.createDirectories(world.resolve("datapacks/p/data/d/functions"));
        Path edited = Files.writeString(dir.resolve("a.mcfunction"), "a");
        Path deleted = Files.writeString(dir.resolve("b.mcfunction"), "b");
        Files.writeString(dir.resolve("c.mcfunction"), "c");
        new AutoReloadMod().onInitialize();
        // Null managers suffice here because the first tick only builds the watcher and never
        // reaches reload. Index 0 relies on this listener being the first one registered.
        ServerTickEvents.END_SERVER_TICK.get(0).onEndTick(new MinecraftServer(world, null, null));
        // Setting the time to 0 makes it differ from the scanned time even when the rewrite falls
        // within the clock's resolution.
        Files.setLastModifiedTime(Files.writeString(edited, "d"), FileTime.fromMillis(0));
        Files.delete(deleted);
        assertTrue(AutoReloadMod.getWatcher().poll());
        assertEquals(List.of(edited), AutoReloadMod.getWatcher().getChanged());
        assertEquals(List.of(deleted), AutoReloadMod.getWatcher().getDeleted());
    }

    @Test
    public void identifierOfAFunctionPath() {
        assertEquals(new class_2960("demo", "sub/go"), AutoReloadMod.getIdentifierFromPath(Path.of("p/data/demo/functions/sub/go.mcfunction")));
        // The uppercase G is outside the allowed identifier characters.
        assertThrows(class_151.class, () -> AutoReloadMod.getIdentifierFromPath(Path.of("p/data/demo/functions/Go.mcfunction")));
    }
}
