// Stand-in for Minecraft: the world the client is in, with its hardcore flag and the ticks it has run.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public long gameTime;
    private final ClientLevelData levelData;

    public ClientLevel(boolean hardcore) {
        levelData = new ClientLevelData(hardcore);
    }

    public ClientLevelData getLevelData() {
        return levelData;
    }

    public record ClientLevelData(boolean isHardcore) {
    }
}
