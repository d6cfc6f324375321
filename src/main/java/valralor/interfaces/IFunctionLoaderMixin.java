package valralor.interfaces;

import java.util.Map;

import net.minecraft.class_2158;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

/**
 * An interface that allows adding functions to the function loader without the need of rebuilding the entire cache.
 */
public interface IFunctionLoaderMixin {
    /**
     * Adds functions to the loader and drops deleted ones without having to rebuild everything.
     */
    void addFunctions(Map<class_2960, class_2158> commands, class_3300 resourceManager);
}
