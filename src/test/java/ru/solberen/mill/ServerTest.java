/*
 * Drives the app's online screens through Game against a local GameServer that each test starts
 * before and stops after, then checks both what the screens show and the static state left in
 * GAMES and MILL0. The helpers build on one another: start opens the app on the server's address
 * and takes the slow version, openAccount and fill reach and fill the account form, createAccount
 * adds an account and checks the success text, and playAndEnd plays a game and ends it with a
 * chosen result. Tests set static fields such as GAMES.LicStat, GAMES.Demo and GAMES.AcUser.R04
 * themselves to reach states the server does not hand out. Expected numbers follow the server's
 * rules: results are kept best first, places are counted from higher scores, and price and payLink
 * are as configured.
 */
package ru.solberen.mill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.units.GAMES;
import ru.solberen.units.MILL0;
import server.GameServer;

/** The screens that talk to the server, driven through the real MainActivity against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ServerTest {
    /**
     * Each test gets its own server bound to port 0, so the system picks a free port and accounts,
     * results and counters never carry over from another test.
     */
    GameServer server;
    Game g;
    MainActivity.GraphicsView v;

    @Before
    public void up() throws Exception {
        server = GameServer.start();
    }

    @After
    public void down() {
        server.stop();
    }

    void start() {
        g = new Game(server.address());
        g.tap(240, 520);                                      // Slow Version
        v = g.activity.myview2;
    }

    /**
     * Looks a string resource up by its name at run time, so screen text is compared with whatever
     * the current resources hold rather than with copied words.
     */
    String text(String name) {
        return g.activity.getString(g.activity.getResources().getIdentifier(name, "string", g.activity.getPackageName()));
    }

    void openAccount() {
        // Opens the account screen (Mode 21, as StartTest checks), then buttonA1, which StartTest
        // shows makes EditTextA1 visible.
        g.tap(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
        g.click("buttonA1");
    }

    /**
     * City and country are always the same, so between the validation cases only nick, password
     * and mail vary.
     */
    void fill(String nick, String pw, String mail) {
        g.type("EditTextA1", nick);
        g.type("EditTextA2", pw);
        g.type("EditTextA3", mail);
        g.type("EditTextA4", "Moscow");
        g.type("EditTextA5", "Russia");
    }

    /**
     * Every account made here has the password "secret7" and a mail built from the nick, so it
     * contains "@"; later reads such as UsersReadGameMI must pass the same password.
     */
    void createAccount(String nick) {
        openAccount();
        fill(nick, "secret7", nick + "@mail.example");
        g.click("buttoncreate");
        assertEquals(text("L_AcCreateY_0"), g.read("TextViewMes"));
    }

    /**
     * Mode 3 is asserted straight after Play, so a failed start shows here rather than as a wrong
     * result at the end. With win 0, Win and ScoreX are left as the game set them, which the tests
     * use as a resign; any other value forces that result and score before the game button ends
     * the game.
     */
    void playAndEnd(byte win, int score) {
        g.tap(v.aBtnPlay, v.bBtnPlay, v.cBtnPlay, v.dBtnPlay);
        assertEquals(3, g.activity.Mode);
        if (win != 0) { v.Win = win; v.ScoreX = score; }
        g.tap(v.aBtnGame, v.bBtnGame, v.cBtnGame, v.dBtnGame);
    }

    @Test
    public void startCountsTheLaunchAndTheBannerOpensThePayLink() {
        start();
        // ServerReadStat fills Stat1 and Stat2 from the server's launch and first-launch counters;
        // both are 1 because this server has seen only this one start.
        GAMES.ServerReadStat();
        assertEquals(1, GAMES.Stat1);                         // launches
        assertEquals(1, GAMES.Stat2);                         // first launches
        assertEquals(3, GAMES.LicStat);                       // the stand-in says: no longer free
        // The second start runs with the licence state the server gave; the first news() result is
        // dropped, and only the list returned after the tap is checked.
        g = new Game(server.address());
        g.news();
        // y = 800 * 15 / 100 = 120 on the 800dp-high screen set by @Config; the expected link is
        // the payLink the server returns from pay.php.
        g.tap(240, 800 * 15 / 100);
        assertEquals(List.of("opens: " + server.payLink), g.news());
    }

    @Test
    public void worldTopTenAndStatsShowTheServersFigures() {
        start();
        // Bob's 1200 is written second, but the server inserts each result ahead of all lower
        // scores, so the table reads Bob at 1, Alice at 2 and "#" in the first empty place.
        GAMES.ServerWriteRes("Alice", "Russia", "Moscow", "W", 900, "#", "#");
        GAMES.ServerWriteRes("Bob", "Russia", "Moscow", "M", 1200, "#", "#");
        g.tap(v.aEarth, v.bEarth, v.cEarth, v.dEarth);
        assertEquals(6, g.activity.Mode);
        assertTrue(GAMES.WTGood);
        assertEquals("Bob", GAMES.WTNick[1]);
        assertEquals("900", GAMES.WTScore[2]);
        assertEquals("#", GAMES.WTNick[3]);
        g.tap(v.aMenuDown, v.bMenuDown, v.cMenuDown, v.dMenuDown);
        g.tap(v.aStat, v.bStat, v.cStat, v.dStat);
        assertEquals(1, GAMES.Stat1);
        // The like button is tapped twice, yet the server counts one like, so the second tap sends
        // nothing; Stat4 is the name the server stored with that like.
        g.tap(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
        g.tap(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
        GAMES.ServerReadStat();
        assertEquals(1, GAMES.Stat3);                         // one like only
        assertEquals("Newbie", GAMES.Stat4);
    }

    @Test
    public void withoutServerBothScreensShowNoConnect() {
        // With no server address both screens still open, Mode 6 for the world table and Mode 9
        // for the stats, and WTGood stays false on each.
        g = new Game(null);
        g.tap(240, 520);
        v = g.activity.myview2;
        g.tap(v.aEarth, v.bEarth, v.cEarth, v.dEarth);
        assertFalse(GAMES.WTGood);
        g.tap(v.aMenuDown, v.bMenuDown, v.cMenuDown, v.dMenuDown);
        g.tap(v.aStat, v.bStat, v.cStat, v.dStat);
        assertEquals(9, g.activity.Mode);
        assertFalse(GAMES.WTGood);
    }

    @Test
    public void accountChecksCreateLogInSaveAndStart() {
        start();
        openAccount();
        // Each bad form changes one field from the good one: an empty nick, the three-letter
        // password "abc", then a mail with no "@"; each gets its own message.
        fill("", "secret7", "a@mail.example");
        g.click("buttoncreate");
        assertEquals(text("L_AcWr5_0"), g.read("TextViewMes"));
        fill("Tester", "abc", "a@mail.example");
        g.click("buttoncreate");
        assertEquals(text("L_AcWr4_0"), g.read("TextViewMes"));
        fill("Tester", "secret7", "mail.example");
        g.click("buttoncreate");
        assertEquals(text("L_AcWr3_0"), g.read("TextViewMes"));
        // Taken is created directly through GAMES, so the form's create meets a nick the server
        // already holds (it compares nicks in lower case) and shows L_AcEstNick_0.
        GAMES.AcUser.Nick = "Taken"; GAMES.AcUser.Pw = "secret7";
        GAMES.UsersCreateAc(GAMES.AcUser);
        fill("Taken", "secret7", "a@mail.example");
        g.click("buttoncreate");
        assertEquals(text("L_AcEstNick_0"), g.read("TextViewMes"));
        fill("Tester", "secret7", "a@mail.example");
        g.click("buttoncreate");
        // AcOpen 2 follows a successful create; the member count of 2 is the server's count of
        // Taken and Tester.
        assertEquals(2, GAMES.AcOpen);
        assertEquals("Members: 2", g.read("TextViewA1"));
        g.click("buttonexit");                                // log out
        assertEquals(1, GAMES.AcOpen);
        // buttonexit logs in again with the form's fields, so the server refuses the wrong
        // password and the screen shows L_AcEnterErr_0.
        g.type("EditTextA2", "wrong77");
        g.click("buttonexit");
        assertEquals(text("L_AcEnterErr_0"), g.read("TextViewMes"));
        g.type("EditTextA2", "secret7");
        g.click("buttonexit");
        assertEquals(2, GAMES.AcOpen);
        // buttonsave writes the account to the "Account" preferences, which the next Game reads
        // when it starts.
        g.click("buttonsave");
        g = new Game(server.address());                       // the next start logs the saved account in
        assertEquals(2, GAMES.AcOpen);
        assertEquals("Tester", GAMES.AcUser.Nick);
        assertTrue(GAMES.AcIsOnDisk);
        g.tap(240, 520);
        v = g.activity.myview2;
        openAccount();
        // buttondelete clears the saved nick, so the "Account" preferences give the default empty
        // string afterwards.
        g.click("buttondelete");
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("Account", 0).getString("Nick", ""));
    }

    @Test
    public void accountPagesAndBuyingTheLicenceWithDiDs() {
        start();
        createAccount("Buyer");
        // buttonA2 opens Mode 22; Place is 1 because the server counts only accounts rated higher
        // in this game, and there are none.
        g.click("buttonA2");
        assertEquals(22, g.activity.Mode);
        assertTrue(MILL0.WTGood);
        assertEquals(1, MILL0.AcGame.Place);
        g.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
        assertEquals(23, g.activity.Mode);
        assertTrue(GAMES.WTGood);
        g.tap(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
        assertEquals(24, g.activity.Mode);
        g.tap(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2);  // 0 DiDs: the button is off
        assertFalse(GAMES.LicOnLine);
        // The server gets price + 10 = 60 DiDs, and R04 is set to the same 60 by hand as the app's
        // copy of the balance.
        GAMES.UsersSaveDiDs(server.price + 10);               // the test's own top-up
        GAMES.AcUser.R04 = server.price + 10;
        // Buying spends price DiDs: the server's adddids with -50 counts one paid licence, which
        // lets savelics accept exactly one new Y, and R04 falls from 60 to 10. IsOnLineLic is then
        // true for 74 and false for 73, so only one entry was written.
        g.tap(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2);
        assertTrue(GAMES.LicOnLine);
        assertFalse(GAMES.Demo);
        assertEquals(10, GAMES.AcUser.R04);
        assertTrue(GAMES.IsOnLineLic((byte) 74, true));
        assertFalse(GAMES.IsOnLineLic((byte) 73, true));
        g.tap(v.aAcDiDs1, v.bAcDiDs1, v.cAcDiDs1, v.dAcDiDs1);  // top up: copies the nick, opens the page
        assertEquals(List.of("toast: " + text("L_AcClip_0"), "opens: " + GAMES.LinkYandex), g.news());
        g.tap(v.aBtnAc, v.bBtnAc, v.cBtnAc, v.dBtnAc);
        assertEquals(1, g.activity.Mode);
    }

    @Test
    public void ratedGameLowersTheRatingAtStartAndEndsWithTheResult() {
        start();
        GAMES.LicStat = 1; GAMES.Demo = false;                 // freeware, set by the test: rated games allowed
        createAccount("Rated");
        g.click("checkBox1");
        // checkBox1 raises AcOpen from 2 to 3, and from there Play starts a rated game.
        assertEquals(3, GAMES.AcOpen);
        g.click("buttonA1");
        g.tap(v.aBtnPlay, v.bBtnPlay, v.cBtnPlay, v.dBtnPlay);
        assertTrue(GAMES.AcGameOn);
        // With no earlier games the start already writes a lost game: Kon 1 and rating (0 - 2070)
        // / 1 = -2070, so quitting now keeps the loss.
        MILL0.UsersReadGameMI("Rated", "secret7", GAMES.AcGameID);
        assertEquals(1, MILL0.AcGame.Kon);
        assertEquals(-2070, MILL0.AcGame.Rating, 0.001);
        v.Win = 2; v.ScoreX = 1000;
        // Ending with a win of 1000 adds the 2070 back together with the score, (-2070 + 2070 +
        // 1000) / 1 = 1000, which also becomes the best.
        g.tap(v.aBtnGame, v.bBtnGame, v.cBtnGame, v.dBtnGame);
        MILL0.UsersReadGameMI("Rated", "secret7", GAMES.AcGameID);
        assertEquals(1000, MILL0.AcGame.Rating, 0.001);
        assertEquals(1000, MILL0.AcGame.Best);
    }

    @Test
    public void adsFollowTheServersFlagAfterALostGame() {
        start();
        playAndEnd((byte) 0, 0);                              // resign
        assertEquals(1, g.activity.Mode);
        // The toast is the one UnityAds.show puts up in this setup; it appears because the
        // server's adv.php answered 1.
        assertEquals("Advertisement (stand-in)", ShadowToast.getTextOfLatestToast());
        server.ads = false;
        // Resetting ShadowToast first means a null afterwards shows no ad came once adv.php
        // answered 0.
        ShadowToast.reset();
        start();
        playAndEnd((byte) 0, 0);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void winNameTopFiveWorldPlaceAndBonus() {
        start();
        GAMES.LicStat = 1; GAMES.Demo = false;                 // licensed state, set by the test
        createAccount("Winner");
        g.click("checkBox1");
        g.click("buttonA1");
        // A 1500 win leads to Mode 4; button1 and the typed name then put Champ with 1500 in row 1
        // of Cham and return to Mode 2.
        playAndEnd((byte) 2, 1500);
        assertEquals(4, g.activity.Mode);
        g.click("button1");
        g.type("EditText", "Champ");
        g.click("button1");
        assertEquals(2, g.activity.Mode);
        assertEquals("Champ", v.Cham[1][1]);
        assertEquals("1500", v.Cham[1][2]);
        g.news();
        // After MenuDown (Mode 7) the world place is "1", since this is the server's only result,
        // and the account gets Bonus1 DiDs, shown in a toast and added to R04 from 0.
        g.tap(v.aMenuDown, v.bMenuDown, v.cMenuDown, v.dMenuDown);
        assertEquals(7, g.activity.Mode);
        assertEquals("1", GAMES.WTPlaceX);
        assertEquals(List.of("toast: " + text("L_AcDiDsWin_0") + " " + MILL0.Bonus1 + " DiDs!!!"), g.news());
        assertEquals(MILL0.Bonus1, GAMES.AcUser.R04);
        assertNotEquals(0, GAMES.ServerReadKols(2).length());
    }
}
