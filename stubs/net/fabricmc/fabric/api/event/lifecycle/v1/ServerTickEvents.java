// Stand-in: Fabric API's server tick event.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

public interface ServerTickEvents {
    Listeners END_SERVER_TICK = new Listeners();

    interface EndTick {
        void onEndTick(MinecraftServer server);
    }

    /**
     * This stub only stores listeners and nothing fires them. In Fabric, the server invokes each
     * registered listener at the end of every tick.
     */
    class Listeners extends ArrayList<EndTick> {
        public void register(EndTick listener) {
            add(listener);
        }
    }
}
