/*
 * Static death and player-kill counts for the local client, replaced in full by set when
 * StatsPacket arrives or bumped one at a time by the add methods.
 */
package org.torsarel.scoreboard.data;

public class ClientStatsData {

    public static int deaths;
    public static int playerKills;

    public static void set(int _deaths, int _kills){
        deaths = _deaths;
        playerKills = _kills;
    }

    public static int getKills(){

        return playerKills;
    }

    public static void addKill(){
        playerKills++;
    }

    public static int getDeaths(){
        return deaths;
    }

    public static void addDeath(){
        deaths++;
    }
}
