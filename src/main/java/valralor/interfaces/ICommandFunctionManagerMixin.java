package valralor.interfaces;

import net.minecraft.class_5349;

/**
 * An interface that exposes the loader for mcfunctions stored in the CommandFunctionManager.
 */
public interface ICommandFunctionManagerMixin {
    /**
     * Expose the Data loader for mcfunctions.
     */
    class_5349 getFunctionLoader();

    /**
     * Rebuilds the ticking functions from the loader's tick function tag.
     */
    void updateTickFunctions();
}
