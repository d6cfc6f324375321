// Stand-in: function loader.
package net.minecraft;

import java.util.Collection;

/**
 * This stub is abstract with no body, whereas the game's function loader is a concrete class.
 */
public abstract class class_5349 {
    public abstract Collection<class_2158> method_29459(class_2960 id);
}
