// Stand-in: command function.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

public record class_2158(List<String> lines) {
    /**
     * This stub ignores the id, dispatcher and source and keeps the raw lines, unlike the game,
     * which parses each line into a command.
     */
    public static class_2158 method_9195(class_2960 id, CommandDispatcher<class_2168> dispatcher, class_2168 source, List<String> lines) {
        return new class_2158(lines);
    }
}
