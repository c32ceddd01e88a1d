package ru.solberen.units;

// The Mill game's part of the library: its DiDs bonuses, its settings index and the account's
// record of this game on the server.
public class MILL0 {
    public static int Bonus1 = 10;          // DiDs for place 1 of the world top ten
    public static int Bonus2 = 3;           // DiDs for places 2-10
    public static String Index = "mill0";
    public static boolean WTGood = false;

    public static class TAcGame {
        public double Rating;
        public int Kon, Best, Place;
    }

    public static TAcGame AcGame = new TAcGame();

    public static void UsersReadGameMI(String Nick, String Pw, String Game) {
        String[] R = GAMES.Post("game.php", "do", "read", "nick", Nick, "pw", Pw, "game", Game);
        WTGood = R != null && R[0].equals("0") && R.length >= 4;
        if (!WTGood) return;
        AcGame.Rating = Double.parseDouble(R[1]);
        AcGame.Kon = Integer.parseInt(R[2]);
        AcGame.Best = Integer.parseInt(R[3]);
    }

    public static void UsersSaveGameMI(String Nick, String Pw, String Game, TAcGame G) {
        GAMES.Post("game.php", "do", "save", "nick", Nick, "pw", Pw, "game", Game,
                "rating", GAMES.PlusZero2(G.Rating), "kon", "" + G.Kon, "best", "" + G.Best);
        WTGood = GAMES.WTGood && GAMES.ResultPOST.equals("0");
    }
}
