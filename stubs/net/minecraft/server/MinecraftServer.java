// Stand-in: server: a world folder and its two managers.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.class_2991;
import net.minecraft.class_3300;
import net.minecraft.class_5218;

public record MinecraftServer(Path world, class_2991 method_3740, class_3300 method_34864) {
    public Path method_27050(class_5218 path) {
        return world.resolve(path.name());
    }
}
