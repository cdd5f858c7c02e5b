// Stand-in for NeoForge's loader and the game server: runs the mod on a real event bus.
package host;

import dev.samir.smartrefillbackpacks.SmartRefillBackpacks;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.BackpackItem;
import net.p3pp3rf1y.sophisticatedbackpacks.backpack.wrapper.BackpackWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public class Server {
    private final IEventBus bus = BusBuilder.builder().build();

    public Server() {
        new SmartRefillBackpacks();
        bus.register(SmartRefillBackpacks.Events.class);
    }

    /**
     * Only Post is posted here, while the game posts both Pre and Post each tick.
     */
    public void tick(Player player) { bus.post(new PlayerTickEvent.Post(player)); }

    public static ItemStack backpack(ItemStack contents) {
        ItemStack backpack = new ItemStack(new BackpackItem(), 1);
        InventoryHandler handler = BackpackWrapper.fromStack(backpack).getInventoryHandler();
        handler.setStackInSlot(0, contents);
        handler.saveInventory();
        return backpack;
    }

    public static void main(String[] args) {
        Server server = new Server();
        Player player = new Player(new Level(false));
        player.getInventory().setItem(0, new ItemStack("torch", 1));
        player.getInventory().setItem(9, backpack(new ItemStack("torch", 64)));
        server.tick(player);
        player.getInventory().getItem(0).shrink(1);
        server.tick(player);
        System.out.println("Hotbar slot 0 holds " + player.getInventory().getItem(0));
    }
}
