/*
 * Each end of a server tick drives the work. The first tick creates a FunctionWatcher over the
 * world's datapacks folder. Each later tick polls it, and when any function file is new, edited or
 * gone, reload reads every changed file and hands the parsed functions to the server's function
 * loader. The watcher is static state shared between ticks: it holds the modification times from
 * the last scan and the lists from the last poll, which reload then reads. A file counts only if
 * its path matches FUNCTION.
 */
package valralor;

import valralor.interfaces.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.slf4j.*;

/**
 * Loads the functions of the world's data packs as they are written or deleted, without a reload.
 */
public class AutoReloadMod implements ModInitializer {
    private static final Logger LOGGER = LoggerFactory.getLogger("autoreload");
    /**
     * The namespace is one segment with no slash, and the path keeps its subfolders but drops the
     * extension, so ".../data/demo/functions/sub/go.mcfunction" gives "demo" and "sub/go".
     */
    private static final Pattern FUNCTION = Pattern.compile("/data/([^/]+)/functions/(.+)\\.mcfunction$");
    private static FunctionWatcher watcher;

    @Override
    public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            try {
                // The first tick only records the current files, so functions that exist at
                // startup are never reloaded by this code.
                if (watcher == null) {
                    watcher = new FunctionWatcher(server.method_27050(class_5218.field_24186));
                } else if (watcher.poll()) {
                    reload(server);
                }
            } catch (IOException e) {
                // A failed scan is logged and the watcher is kept, so the next tick simply tries
                // again.
                LOGGER.error(e.getMessage());
            }
        });
    }

    private static void reload(MinecraftServer server) {
        class_2991 manager = server.method_3740();
        Map<class_2960, class_2158> functions = new HashMap<>();
        // Each file has its own try, so a file with an invalid identifier or unreadable content is
        // logged and skipped while the others still load.
        for (Path path : watcher.getChanged()) {
            try {
                class_2960 id = getIdentifierFromPath(path);
                functions.put(id, class_2158.method_9195(id, manager.method_12900(), manager.method_12899(), Files.readAllLines(path)));
            } catch (class_151 | IllegalArgumentException | IOException e) {
                LOGGER.error(e.getMessage());
            }
        }
        ((IFunctionLoaderMixin) ((ICommandFunctionManagerMixin) manager).getFunctionLoader()).addFunctions(functions, server.method_34864());
        ((ICommandFunctionManagerMixin) manager).updateTickFunctions();
    }

    public static FunctionWatcher getWatcher() {
        return watcher;
    }

    public static class_2960 getIdentifierFromPath(Path path) {
        Matcher matcher = function(path);
        // The result of find is not checked: a path that does not match makes group throw
        // IllegalStateException.
        matcher.find();
        return new class_2960(matcher.group(1), matcher.group(2));
    }

    private static Matcher function(Path path) {
        // Windows separators become forward slashes so the pattern matches on every platform.
        return FUNCTION.matcher(path.toString().replace(File.separatorChar, '/'));
    }

    /**
     * Notes the function files under a folder and tells which were written or deleted since.
     */
    public static class FunctionWatcher {
        private final Path folder;
        private Map<Path, Long> files;
        private List<Path> changed = List.of(), deleted = List.of();

        FunctionWatcher(Path folder) throws IOException {
            this.folder = folder;
            this.files = scan();
        }

        public boolean poll() throws IOException {
            Map<Path, Long> now = scan();
            // A new file has no stored time, so it counts as changed, and any differing time
            // counts too, including an older one.
            changed = now.keySet().stream().filter(path -> !now.get(path).equals(files.get(path))).toList();
            deleted = files.keySet().stream().filter(path -> !now.containsKey(path)).toList();
            // The next poll compares against this scan.
            files = now;
            return !changed.isEmpty() || !deleted.isEmpty();
        }

        private Map<Path, Long> scan() throws IOException {
            try (Stream<Path> paths = Files.walk(folder)) {
                // A file that vanishes mid-walk gets a time of 0 from lastModified rather than an
                // exception.
                return paths.filter(path -> function(path).find()).collect(Collectors.toMap(path -> path, path -> path.toFile().lastModified()));
            }
        }

        public List<Path> getChanged() {
            return changed;
        }

        public List<Path> getDeleted() {
            return deleted;
        }
    }
}
