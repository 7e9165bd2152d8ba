// Bukkit stand-in: the host server that the tests run NiceDrops in.
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;

public class NiceDropsHost {
    static World world;
    static Player player;
    static JavaPlugin plugin;

    /** A server whose world has a stone floor and a player, with NiceDrops enabled. */
    static void start() throws Exception {
        Bukkit.setServer(new Server());
        Bukkit.getWorlds().add(world = new World());
        for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) world.getBlockAt(x, 64, z).setType(Material.STONE);
        player = (Player) world.spawnEntity(new Location(world, 0, 65, 0), EntityType.PLAYER);
        plugin = Bukkit.getServer().getPluginManager().loadPlugin();
        plugin.onEnable();
    }

    static void call(Object event) throws Exception {
        Bukkit.getServer().getPluginManager().callEvent(event);
    }

    static ArmorStand newest(boolean clicker) {
        ArmorStand newest = null;
        for (Entity e : world.getEntities()) if (e instanceof ArmorStand && ((ArmorStand) e).getCustomName() != null == clicker) newest = (ArmorStand) e;
        return newest;
    }

    static Item drop(ItemStack stack) throws Exception {
        Item item = world.dropItem(player.getLocation(), stack);
        call(new PlayerDropItemEvent(player, item));
        return item;
    }
}
