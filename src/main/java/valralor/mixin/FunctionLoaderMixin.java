/*
 * Updates the loader's function map in place from a set of changed functions and the file
 * watcher's list of deleted paths, then rebuilds its tag map from the resource manager. Existing
 * entries are copied, deleted ones removed, new ones added on top, and the result is stored as a
 * new immutable map.
 */
package valralor.mixin;

import com.google.common.collect.ImmutableMap;

import valralor.AutoReloadMod;
import valralor.interfaces.IFunctionLoaderMixin;

import java.nio.file.Path;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_151;
import net.minecraft.class_2158;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3503;
import net.minecraft.class_5349;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Mixin implementation of {@link IFunctionLoaderMixin}.
 */
@Mixin(class_5349.class)
public class FunctionLoaderMixin implements IFunctionLoaderMixin {
    @Final
    @Shadow
    private static Logger field_25326;

    @Shadow
    private volatile Map<class_2960, class_2158> field_25329;

    @Final
    @Shadow
    private class_3503<class_2158> field_25330;

    @Shadow
    private volatile Map<class_2960, Collection<class_2158>> field_25801;

    @Override
    public void addFunctions(Map<class_2960, class_2158> commands, class_3300 resourceManager) {
        List<Path> deleted = AutoReloadMod.getWatcher().getDeleted();
        // With nothing added and nothing deleted, both maps are left as they are.
        if (commands.size() > 0 || deleted.size() > 0) {
            ImmutableMap.Builder<class_2960, class_2158> builder = ImmutableMap.builder();
            if (deleted.size() > 0) {
                // A mutable copy is needed because the stored map is immutable.
                Map<class_2960, class_2158> map = new HashMap<>(this.field_25329);
                deleted.forEach(path -> {
                    try {
                        map.remove(AutoReloadMod.getIdentifierFromPath(path));
                    } catch (class_151 e) {
                        field_25326.error(e.getMessage());
                    }
                });
                builder.putAll(map);
            } else {
                builder.putAll(this.field_25329);
            }
            builder.putAll(commands);
            // Keeping the last entry lets a changed function replace its old version instead of
            // failing on the duplicate key.
            this.field_25329 = builder.buildKeepingLast();
            this.field_25801 = this.field_25330.method_33176(resourceManager);
        }
    }
}
