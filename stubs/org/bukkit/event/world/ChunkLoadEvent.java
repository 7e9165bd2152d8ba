// Bukkit stand-in.
package org.bukkit.event.world;

import org.bukkit.Chunk;

public class ChunkLoadEvent {
    private Chunk chunk;
    /**
     * Bukkit's constructor also takes a new-chunk flag.
     */
    public ChunkLoadEvent(Chunk chunk) { this.chunk = chunk; }
    public Chunk getChunk() { return chunk; }
}
