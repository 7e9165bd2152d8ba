/*
 * Checks, through NiceDropsHost, that the plugin turns loose items into pairs of armor stands, one
 * with a custom name and one without, and turns them back on a click, a death or disable. Each
 * test gets a fresh world from start and fires events with call or drop. It finds stands with
 * newest, which returns the last named or unnamed stand in the world's entity list.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.*;

class NiceDropsTest extends NiceDropsHost {
    /**
     * One stack is shared by the drops in each test, so assertSame checks that the plugin passes
     * this exact object along.
     */
    ItemStack apple = new ItemStack(Material.APPLE);

    @BeforeEach
    void enable() throws Exception {
        // start rebuilds the server, world and player before every test, because the host keeps
        // them in static fields.
        start();
    }

    @Test
    void enableMakesPairsOfLooseItemsAfter20Ticks() {
        // Gives the apple a display name so the pair's name can be checked as AQUA followed by
        // Lunch.
        ItemMeta meta = apple.getItemMeta();
        meta.setDisplayName("Lunch");
        apple.setItemMeta(meta);
        Item item = world.dropItem(new Location(world, 5, 65, 5), apple);
        // The item is still alive after 19 ticks and gone after one more, so the test expects the
        // pass over loose items to run 20 ticks after onEnable.
        Bukkit.getServer().getScheduler().tick(19);
        assertFalse(item.isDead());
        Bukkit.getServer().getScheduler().tick(1);
        assertTrue(item.isDead());
        assertSame(apple, newest(true).getEquipment().getChestplate());
        assertEquals(ChatColor.AQUA + "Lunch", newest(true).getCustomName());
    }

    @Test
    void dropMakesPairOnTheGroundBelowUnlessOverAir() throws Exception {
        // The player stands at (0, 65, 0) over the stone laid by start, so the pair is expected on
        // block (0, 64, 0), with the material's underscore shown as a space in its name.
        ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
        assertTrue(drop(chestplate).isDead());
        assertSame(world.getBlockAt(0, 64, 0), newest(true).getLocation().getBlock());
        assertEquals("IRON CHESTPLATE", newest(true).getCustomName());
        assertSame(chestplate, newest(true).getEquipment().getItemInHand());
        // At x 50 the column is outside the floor, which runs from -8 to 7, so every block below
        // is AIR and the dropped apple is expected to stay an item.
        player = (Player) world.spawnEntity(new Location(world, 50, 65, 0), EntityType.PLAYER);
        assertFalse(drop(apple).isDead());
    }

    @Test
    void clickOnClickerGivesItemBackAndOnHolderNothing() throws Exception {
        drop(apple);
        PlayerArmorStandManipulateEvent onHolder = new PlayerArmorStandManipulateEvent(player, newest(false));
        PlayerArmorStandManipulateEvent onClicker = new PlayerArmorStandManipulateEvent(player, newest(true));
        // The unnamed stand gives nothing back. The named one returns the apple and removes both
        // stands, which leaves only the player, and both events must end up cancelled.
        call(onHolder);
        assertEquals(0, player.getInventory().getContents().length);
        call(onClicker);
        assertTrue(onHolder.isCancelled() && onClicker.isCancelled());
        assertEquals(Arrays.asList(player), world.getEntities());
        assertSame(apple, player.getInventory().getContents()[0]);
        // Fills all 36 slots, so the next apple handed back cannot fit and is expected in the
        // world as the second entity after the player.
        for (int i = 1; i < 36; i++) player.getInventory().addItem(apple);
        drop(apple);
        call(new PlayerArmorStandManipulateEvent(player, newest(true)));
        assertSame(apple, ((Item) world.getEntities().get(1)).getItemStack());
    }

    @Test
    void deathDropsBecomePairsNearTheGround() throws Exception {
        // The list is mutable because the handler is expected to empty it; two apples make two
        // pairs, so four stands plus the player give five entities.
        List<ItemStack> drops = new ArrayList<>(Arrays.asList(apple, apple));
        call(new PlayerDeathEvent(player, drops));
        assertTrue(drops.isEmpty());
        assertEquals(5, world.getEntities().size());
        Location at = newest(true).getLocation();
        // The bounds allow x from 0.1 to under 5.1 and z from 0.4 to under 5.4 around the player
        // at the origin, at y 64, the stone layer.
        assertTrue(at.getX() >= 0.1 && at.getX() < 5.1 && at.getZ() >= 0.4 && at.getZ() < 5.4 && at.getY() == 64);
    }

    @Test
    void chunkLoadMakesPairsOfItsOwnItems() throws Exception {
        // x 5 falls in chunk 0 (5 >> 4) and x 40 in chunk 2 (40 >> 4), so loading the first chunk
        // must pair only the inside item.
        Item inside = world.dropItem(new Location(world, 5, 65, 5), apple);
        Item outside = world.dropItem(new Location(world, 40, 65, 5), apple);
        call(new ChunkLoadEvent(world.getChunkAt(inside.getLocation())));
        assertTrue(inside.isDead());
        assertFalse(outside.isDead());
        assertSame(apple, newest(false).getEquipment().getItemInHand());
        // Reloading swaps each entity in the chunk for a copy with the same unique id, so the
        // second load and the click check that the copies still give the apple back.
        world.reloadChunk(world.getChunkAt(inside.getLocation()));
        call(new ChunkLoadEvent(world.getChunkAt(inside.getLocation())));
        call(new PlayerArmorStandManipulateEvent(player, newest(true)));
        assertSame(apple, player.getInventory().getContents()[0]);
    }

    @Test
    void standDeathRemovesItsPartner() throws Exception {
        // Whichever stand of a pair dies, named or unnamed, the test expects its partner to be
        // removed as well.
        drop(apple);
        ArmorStand holder = newest(false);
        call(new EntityDeathEvent(newest(true), null));
        assertTrue(holder.isDead());
        drop(apple);
        ArmorStand clicker = newest(true);
        call(new EntityDeathEvent(newest(false), null));
        assertTrue(clicker.isDead());
    }

    @Test
    void disableTurnsPairsBackIntoItemsAtTheHolder() throws Exception {
        drop(apple);
        Location holder = newest(false).getLocation();
        // The test expects the pair to become a single item again, placed at the unnamed stand's
        // x.
        plugin.onDisable();
        assertEquals(2, world.getEntities().size());
        Item item = (Item) world.getEntities().get(1);
        assertSame(apple, item.getItemStack());
        assertEquals(holder.getX(), item.getLocation().getX());
    }
}
