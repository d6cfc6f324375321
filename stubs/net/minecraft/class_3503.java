// Stand-in: tag loader.
package net.minecraft;

import java.util.Collection;
import java.util.Map;

/**
 * This stub is an interface, whereas the game's tag loader is a class.
 */
public interface class_3503<T> {
    Map<class_2960, Collection<T>> method_33176(class_3300 manager);
}
