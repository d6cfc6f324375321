// Stand-in: identifier (namespace:path).
package net.minecraft;

/**
 * The record's toString differs from the game's identifier, which prints "namespace:path".
 */
public record class_2960(String namespace, String path) {
    public class_2960 {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) {
            throw new class_151(namespace + ":" + path);
        }
    }
}
