// Stand-in: Brigadier's command dispatcher.
package com.mojang.brigadier;

public interface CommandDispatcher<S> {
}
