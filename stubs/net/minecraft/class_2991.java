// Stand-in: command function manager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

/**
 * This stub is abstract with no implementation, so tests pass null. The game's function manager is
 * a concrete class.
 */
public abstract class class_2991 {
    public abstract CommandDispatcher<class_2168> method_12900();

    public abstract class_2168 method_12899();
}
