/*
 * Drives the whole mod through VeinMinerExample: the mod loads once for the class, then each test
 * builds its own Level and players, breaks one block and checks which blocks are gone and how worn
 * the tool is. Together the tests cover vein shape, size and tool wear, the cases limited to a
 * single block, felling a tree with its leaves, the toggle key's modes, and the add and remove
 * commands. All tests share the loaded mod and its config, so commands removes the id it adds.
 */
package fr.dorbevex.veinminer;

import static example.VeinMinerExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import org.junit.jupiter.api.*;

class VeinMinerTest {
    /**
     * The commands test reads this file to see that an added id was saved.
     */
    static final Path CONFIG = Path.of("config/veinminer-common.toml");

    @BeforeAll
    static void loadMod() throws Exception {
        // Deleting the file first keeps an id saved by an earlier run, such as the one commands
        // adds, out of this run.
        Files.deleteIfExists(CONFIG);
        // Called once because load() registers listeners and commands on static buses and a static
        // dispatcher; a second call would register them again.
        load();
    }

    /**
     * A new player breaks whole veins only while sneaking, as the non-sneaking case below shows.
     */
    static ServerPlayer sneakingMiner() { return player(new PickaxeItem(), 250, true); }

    @Test
    void oreVeins() {
        Level level = new Level();
        // (1,1,1) touches the origin only at a corner, and (5,0,0) sits four empty positions away
        // from it.
        for (BlockPos pos : Set.of(new BlockPos(0, 0, 0), new BlockPos(1, 1, 1), new BlockPos(5, 0, 0))) level.blocks.put(pos, new BlockState(IRON_ORE));
        level.blocks.put(new BlockPos(0, 1, 0), new BlockState(new Block(new ResourceLocation("minecraft", "stone"))));
        ServerPlayer player = sneakingMiner();
        breakBlock(level, new BlockPos(0, 0, 0), player);
        // Expects the corner neighbour to join the vein, while the gap and the stone block stop
        // it.
        assertEquals(Set.of(new BlockPos(5, 0, 0), new BlockPos(0, 1, 0)), level.blocks.keySet());
        // One extra block was broken, and m_41773_ reads 1.
        assertEquals(1, player.mainHand.m_41773_());

        // A straight row of 100 gives only 65 drops, the clicked block included, so the vein is
        // capped.
        assertEquals(65, mineRow(IRON_ORE, 100, sneakingMiner()));
        // With maxDamage 10, the vein stops after 9 extra blocks: that gives 10 drops and m_41773_
        // at 9, one short of the 10 at which onBroken would fire.
        ServerPlayer worn = player(new PickaxeItem(), 10, true);
        assertEquals(10, mineRow(IRON_ORE, 20, worn));
        assertEquals(9, worn.mainHand.m_41773_());

        // Each of these breaks only the clicked block: a player who is not sneaking, a plain Item
        // as the tool, and a creative player.
        assertEquals(1, mineRow(IRON_ORE, 3, player(new PickaxeItem(), 250, false)));
        assertEquals(1, mineRow(IRON_ORE, 3, player(new Item(), 0, true)));
        ServerPlayer creative = sneakingMiner();
        creative.creative = true;
        assertEquals(1, mineRow(IRON_ORE, 3, creative));
    }

    @Test
    void trees() {
        Block log = new Block(new ResourceLocation("minecraft", "oak_log"), BlockTags.f_13106_);
        Block leaves = new Block(new ResourceLocation("minecraft", "oak_leaves"), BlockTags.f_13035_);
        Level level = new Level();
        for (int x = 0; x < 5; x++) {
            level.blocks.put(new BlockPos(x, 0, 0), new BlockState(log));
            // Every leaf carries BlockStateProperties.f_61447_, but only the one at x = 0 has it
            // set to true.
            level.blocks.put(new BlockPos(x, 1, 0), new BlockState(leaves, Map.of(BlockStateProperties.f_61447_, x == 0)));
        }
        level.blocks.put(new BlockPos(10, 1, 0), new BlockState(log));
        // Expects all five logs and the leaves at x = 1 to 3 to go; (3,1,0) is 7 from (10,1,0),
        // one more than (4,1,0).
        breakBlock(level, new BlockPos(0, 0, 0), player(new AxeItem(), 250, true));
        // The persistent leaf stays, and (4,1,0), 6 from the other tree's log.
        assertEquals(Set.of(new BlockPos(0, 1, 0), new BlockPos(4, 1, 0), new BlockPos(10, 1, 0)), level.blocks.keySet());
    }

    @Test
    void modeToggle() {
        // This player is not sneaking, so a row of 3 is mined whole only while the mode is Always
        // Active.
        ServerPlayer player = player(new PickaxeItem(), 250, false);
        // Each press runs a key click, a client tick, the packet and then the toggle, stepping
        // through Always Active, Disabled and back to Sneak Only.
        pressToggleKey(player);
        assertEquals("VeinMiner mode set to: Always Active", player.actionBar.text());
        assertEquals(3, mineRow(IRON_ORE, 3, player));
        pressToggleKey(player);
        assertEquals("VeinMiner mode set to: Disabled", player.actionBar.text());
        player.crouching = true;
        assertEquals(1, mineRow(IRON_ORE, 3, player));
        pressToggleKey(player);
        assertEquals("VeinMiner mode set to: Sneak Only", player.actionBar.text());
    }

    @Test
    void commands() throws Exception {
        Block gem = new Block(new ResourceLocation("mymod", "gem_block"));
        // Level 1 is refused and level 2 accepted, so the add command needs level 2 or more.
        assertThrows(IllegalArgumentException.class, () -> runCommand("veinminer add mymod:gem_block", 1));
        runCommand("veinminer add mymod:gem_block", 2);
        runCommand("veinminer add mymod:gem_block", 2);
        assertTrue(Files.readString(CONFIG).contains("\"mymod:gem_block\""));
        // The gem block has no tags, yet once its id is added a whole row of 3 is mined.
        assertEquals(3, mineRow(gem, 3, sneakingMiner()));
        // The duplicate add changed nothing, so one remove takes the id out.
        runCommand("veinminer remove mymod:gem_block", 2);
        assertEquals(1, mineRow(gem, 3, sneakingMiner()));
    }
}
