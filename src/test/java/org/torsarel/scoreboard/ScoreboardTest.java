/*
 * Checks the scoreboard mod end to end through ExampleHost: before each test a fresh server boots
 * in a temporary game folder with Steve, whose client this is, and Alex logged in. Each test types
 * console words or commands and checks what the game replied, platinum balances, the client's copy
 * of kills and deaths, scoreboard objectives, or the HUD draw calls that hud returns after it
 * rewrites and reloads the config.
 */
package org.torsarel.scoreboard;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.sixik.sdmeconomy.currencies.CustomCurrencies;
import net.sixik.sdmeconomy.currencies.data.CurrencyPlayerData;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.torsarel.scoreboard.api.CurrencyAPI;
import org.torsarel.scoreboard.data.ClientStatsData;
import org.torsarel.scoreboard.types.PlatinumSellerType;

class ScoreboardTest {
    @TempDir
    Path dir;

    @BeforeEach
    void boot() throws Exception {
        // Seeded with 9 and 9, so loginSendsStats can only see zeros if the login sent them.
        ClientStatsData.set(9, 9);
        ExampleHost.boot(dir, "Steve", "Alex");
    }

    static String say(String line) {
        return String.join("\n", ExampleHost.run(line));
    }

    static double platinum(String name) {
        return CurrencyAPI.getValue(ExampleHost.player(name), "platinum");
    }

    List<String> hud(String config) throws Exception {
        // The file holds only the given keys, so the others return to their defaults:
        // configReloadMovesHidesAndTimesPanel shows Y going from 20 back to 100.
        Files.writeString(dir.resolve("config/scoreboard.toml"), "[Scoreboard]\n" + config + "\n");
        say("reload");
        Thread.sleep(2);
        return ExampleHost.run("hud");
    }

    @Test
    void modLoadReadsConfigRegistersPlatinumAndOpensChannel() throws Exception {
        // Defaults: shown on a remote server but not on a local one, panel 150 in from the right
        // edge and 100 down, 140 wide, cache time 1000.
        assertEquals(List.of(false, true, 150, 100, 140, 1000), List.of(Scoreboard.displayOnLocal, Scoreboard.displayOnServer,
                Scoreboard.x, Scoreboard.y, Scoreboard.width, Scoreboard.CACHE_DURATION));
        String file = Files.readString(dir.resolve("config/scoreboard.toml"));
        assertTrue(file.contains("#Width of scoreboard") && file.contains("ScoreboardUpdateTime = 1000"), file);
        assertTrue(CustomCurrencies.CURRENCIES.containsKey("platinum"));
        assertTrue(NetworkRegistry.CHANNELS.containsKey("scoreboard:stats"));
    }

    @Test
    void hudFrameShowsPanelWithValuesAndNothingWhileGuiHidden() throws Exception {
        say("/platinum give Steve 7");
        say("team Blue");
        say("day 30");
        assertEquals(List.of("fill 1768,98 to 1910,215 #80000000", "text 1770,100: Scoreboard", "text 1770,111: Profile",
                "text 1770,122: Season: Summer", "text 1770,133: Kills: 0", "text 1770,144: Deaths: 0", "text 1770,155: Team: Blue",
                "text 1770,166: ", "text 1770,177: Resources", "text 1770,188: Money: $0.0", "text 1770,199: Platinum: ✧7.0"),
                hud("ScoreboardUpdateTime = 0"));
        say("f1");
        assertEquals(List.of("(no HUD drawn)"), hud("ScoreboardUpdateTime = 0"));
    }

    @Test
    void configReloadMovesHidesAndTimesPanel() throws Exception {
        assertEquals("text 1620,20: Scoreboard", hud("ScoreboardX = 300\nScoreboardY = 20\nScoreboardUpdateTime = 0").get(1));
        // X = 300 gave 1920 - 300 = 1620 just above. An X of 99999 is not used, so the panel is
        // back at 1770.
        assertEquals("text 1770,100: Scoreboard", hud("ScoreboardX = 99999\nScoreboardUpdateTime = 0").get(1));
        say("team Red");
        // A long update time keeps the values cached by the previous frame, so the team set just
        // before is not shown.
        assertFalse(hud("ScoreboardUpdateTime = 100000").contains("text 1770,155: Team: Red"));
        // With no integrated server the panel follows DisplayOnServer. After local it follows
        // DisplayOnLocal, which is false by default.
        assertEquals(List.of("(no HUD drawn)"), hud("DisplayOnServer = false"));
        say("local");
        assertEquals(List.of("(no HUD drawn)"), hud("ScoreboardUpdateTime = 0"));
    }

    @Test
    void loginSendsStats() {
        assertEquals(List.of(0, 0), List.of(ClientStatsData.getDeaths(), ClientStatsData.getKills()));
    }

    @Test
    void deathSendsStatsToVictimAndPlayerKillerOnly() {
        // Steve, the client, kills Alex once, dies alone once and dies twice to Alex, giving 3
        // deaths and 1 kill.
        say("kill Alex Steve");
        say("kill Steve");
        say("kill Steve Alex");
        say("kill Steve Alex");
        // The host raises the stats only after posting each death event, and this tick comes
        // before the client copy is read.
        say("tick 1");
        assertEquals(List.of(3, 1), List.of(ClientStatsData.getDeaths(), ClientStatsData.getKills()));
    }

    @Test
    void give() {
        assertEquals("[to Server] added 10 to: Steve", say("/platinum give Steve 10"));
        assertEquals(10, platinum("Steve"));
    }

    @Test
    void remove() {
        say("/platinum give Steve 10");
        say("/platinum remove Steve 3");
        assertEquals(7, platinum("Steve"));
    }

    @Test
    void set() {
        say("/platinum set Alex 5");
        assertEquals(5, platinum("Alex"));
    }

    @Test
    void balance() {
        say("/platinum give Steve 10");
        assertEquals("[to Server] Steve has 10.0 platinum", say("/platinum balance Steve"));
        assertEquals("[to Alex] Alex has 0.0 platinum", say("Alex /platinum balance"));
    }

    @Test
    void refusalsChangeNoBalance() {
        say("/platinum give Alex 2");
        // Alex is never opped here, so he fails the give branch's requirement and the line does
        // not parse.
        assertTrue(say("Alex /platinum give Alex 5").startsWith("[to Alex] Unknown or incomplete command"));
        assertTrue(say("/platinum give Steve 0").contains("must not be less than 1"));
        assertTrue(say("/platinum set Steve 1000001").contains("must not be more than 1000000"));
        assertTrue(say("/platinum give Steve lots").contains("Invalid integer"));
        assertTrue(say("/platinum give Nobody 5").contains("No player was found"));
        // Removing more than Alex's 2 leaves his balance unchanged.
        say("/platinum remove Alex 99");
        assertEquals(List.of(0.0, 2.0), List.of(platinum("Steve"), platinum("Alex")));
    }

    @Test
    void currencyApiForOtherMods() {
        var steve = ExampleHost.player("Steve");
        CurrencyAPI.setValue(steve, "platinum", 8);
        CurrencyAPI.addValue(steve, "platinum", 4);
        CurrencyAPI.decreaseValue(steve, "platinum", 2);
        // 8 + 4 - 2 = 10, and the client's local balance, which is Steve's, matches the server's.
        assertEquals(List.of(10.0, 10.0), List.of(CurrencyAPI.getValue(steve, "platinum"), CurrencyAPI.getLocalBalance("platinum")));
        CurrencyAPI.registerCurrency("gems");
        // Currencies keep registration order, with the new one after sdmcoin and platinum.
        assertEquals(List.of("sdmcoin", "platinum", "gems"), CurrencyAPI.getCurrencyData(steve).stream().map(c -> c.currency().id).toList());
        assertNull(CurrencyAPI.getCurrencyData(new net.minecraft.server.level.ServerPlayer("Ghost")));
    }

    @Test
    void platinumCurrencyType() {
        var platinum = CurrencyPlayerData.SERVER.currencies.get("platinum");
        assertInstanceOf(PlatinumSellerType.class, platinum);
        assertEquals(List.of("✧", false), List.of(platinum.symbol.text(), platinum.deletable));
    }

    @Test
    void grantEachMinuteIsMirroredIntoObjectives() {
        say("/platinum give Steve 4");
        // 1199 ticks grant nothing. The 1200th, a minute at 20 ticks a second, adds 1 to each
        // online player.
        say("tick 1199");
        assertEquals(List.of(4.0, 0.0), List.of(platinum("Steve"), platinum("Alex")));
        say("tick 1");
        assertEquals(List.of(5.0, 1.0), List.of(platinum("Steve"), platinum("Alex")));
        var objectives = ExampleHost.server.objectives;
        assertEquals(List.of(5, 1, 0, 0), List.of(objectives.get("platinum").get("Steve"), objectives.get("platinum").get("Alex"),
                objectives.get("money").get("Steve"), objectives.get("money").get("Alex")));
    }

    @Test
    void serverStartCreatesObjectivesAndReportsThemExisting() {
        assertTrue(ExampleHost.server.objectives.keySet().containsAll(List.of("platinum", "money")));
        // Both objectives exist from boot, so the repeated event's add command reports the
        // duplicate to the console.
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(ExampleHost.server));
        assertTrue(ExampleHost.server.messages.contains("[to Server] An objective already exists by that name"));
    }
}
