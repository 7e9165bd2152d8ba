// Example host on the Bukkit stand-in: plays the server and prints what a player sees.
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.world.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.java.*;

public class NiceDropsExample {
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

    public static void main(String[] args) throws Exception {
        start();
        world.dropItem(new Location(world, 3, 65, -5), new ItemStack(Material.APPLE));
        Bukkit.getServer().getScheduler().tick(20);
        show("enabled, 20 ticks later");
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta meta = sword.getItemMeta();
        meta.setDisplayName("Excalibur");
        sword.setItemMeta(meta);
        drop(sword);
        show("the player dropped Excalibur");
        call(new PlayerArmorStandManipulateEvent(player, newest(true)));
        show("the player right-clicked its clicker");
        call(new PlayerDeathEvent(player, new ArrayList<>(Arrays.asList(new ItemStack(Material.GOLDEN_APPLE), new ItemStack(Material.IRON_CHESTPLATE)))));
        show("the player died holding two items");
        Location far = new Location(world, 30, 65, 2);
        world.dropItem(far, new ItemStack(Material.APPLE));
        call(new ChunkLoadEvent(world.getChunkAt(far)));
        show("a chunk holding a loose apple loaded");
        plugin.onDisable();
        show("disabled");
    }

    static void show(String step) {
        System.out.println("== " + step);
        for (Entity e : world.getEntities()) {
            Object name = e instanceof Item ? ((Item) e).getItemStack().getType() : e instanceof ArmorStand ? ((ArmorStand) e).getCustomName() : null;
            Location at = e.getLocation();
            if (name != null) System.out.printf("  %s %s at (%.1f, %.1f, %.1f)%n", e.getType(), name, at.getX(), at.getY(), at.getZ());
        }
        for (ItemStack item : player.getInventory().getContents()) System.out.println("  inventory: " + item.getType());
    }
}
