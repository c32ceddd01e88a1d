/*
 * Draws captions and gradients into bitmaps, derives a device code and its key from SHA-256
 * hashes, and calls a web server's scripts for licences, accounts, balances, ratings, stats and
 * the world top ten. Every server call goes through Post, which adds the game's own fields to the
 * caller's name/value pairs, sends them from a worker thread, waits, and leaves WTGood and
 * ResultPOST set for the caller to read or narrow. All state is static and shared: AcUser must
 * hold the account before the users.php calls, VGT must be set before Cod1ToCode2, and LinkWT or
 * LinkStat, once read, redirect the top-ten and stats calls.
 */
package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

// The games' shared library: text drawing, device code and licence, and the calls to the
// games' web server (world top ten, stats, accounts, DiDs, online licences).
public class GAMES {

    // ------------------------------------------------------------ text and drawing

    static Bitmap Write(Bitmap BM, String S, int Size, int Col, int x1, int x2, int y, byte Align, int Kind) {
        // Draws into BM itself and returns it, with y as the baseline; Align 4 or 1 centres
        // between x1 and x2, and 6 ends at x2. A 100-pixel-wide text with x1 0 and x2 300,
        // centred, starts at (300 - 0 - 100) / 2 = 100.
        Canvas c = new Canvas(BM);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setTextSize(Size);
        float w = p.measureText(S);
        float x = x1;                                   // 5: starts at x1
        if ((Align == 4) | (Align == 1)) x = x1 + (x2 - x1 - w) / 2;
        if (Align == 6) x = x2 - w;
        if (Kind == 1) {                                // 3D: a dark shadow below and right
            p.setColor(Color.argb(160, 0, 0, 0));
            // The shadow sits a fifteenth of the size away, at least one pixel: size 30 gives 2,
            // size 10 gives 1.
            float d = Math.max(1, Size / 15f);
            c.drawText(S, x + d, y + d, p);
        }
        p.setColor(Col);
        c.drawText(S, x, y, p);
        if (Kind == 2) {                                // UL: an underline below the baseline
            // In the text colour, a twelfth of the size thick (at least 1) and an eighth of the
            // size below the baseline: size 24 gives 2 thick and 3 below.
            p.setStrokeWidth(Math.max(1, Size / 12f));
            c.drawLine(x, y + Size / 8f, x + w, y + Size / 8f, p);
        }
        return BM;
    }

    public static Bitmap MyWrite(Bitmap BM, String S, int Size, int Col, int x1, int x2, int y, byte Align) {
        return Write(BM, S, Size, Col, x1, x2, y, Align, 0);
    }

    public static Bitmap MyWrite3D(Bitmap BM, String S, int Size, int Col, int x1, int x2, int y, byte Align) {
        return Write(BM, S, Size, Col, x1, x2, y, Align, 1);
    }

    public static Bitmap MyWriteUL(Bitmap BM, String S, int Size, int Col, int x1, int x2, int y, byte Align) {
        return Write(BM, S, Size, Col, x1, x2, y, Align, 2);
    }

    /**
     * The shader runs from y1 to y2 at one x, so the colour changes from top to bottom only; CLAMP
     * holds the end colours beyond that span.
     */
    public static void Gradient(Bitmap BM, int r1, int g1, int b1, int r2, int g2, int b2, int x1, int y1, int x2, int y2) {
        Paint p = new Paint();
        p.setShader(new LinearGradient(x1, y1, x1, y2, Color.rgb(r1, g1, b1), Color.rgb(r2, g2, b2), Shader.TileMode.CLAMP));
        new Canvas(BM).drawRect(new Rect(x1, y1, x2, y2), p);
    }

    public static String PlusZero2(double D) {
        // Locale.US keeps the dot as separator whatever the device's language: 3.14159 gives
        // "3.14", and 2 gives "2.00".
        return String.format(Locale.US, "%.2f", D);
    }

    // ------------------------------------------------------------ device and licence

    public static String imei = "";
    public static String DiDKey = "";
    public static int LicStat = 2;          // 0 full, 1 freeware, 2 could not ask, 3 no longer free
    public static boolean Demo = true;
    public static boolean LicOnLine = false;
    public static String LicKeyY = "", LicKeyN = "";
    public static int Price = 0;
    public static String LinkPay = "http://www.company.example/progr/pay.php";
    public static String LinkYandex = "http://www.company.example/progr/dids.php";
    public static String KeyNews = "";
    public static boolean ShowAdv = false;
    public static String ShowAdvKey = "";

    public static String getDeviceName() {
        String M = Build.MANUFACTURER, D = Build.MODEL;
        // Avoids naming the maker twice, ignoring case: maker "Foo" with model "foo 5" gives "foo
        // 5", and with model "X5" gives "Foo X5".
        if (D.toLowerCase(Locale.US).startsWith(M.toLowerCase(Locale.US))) return D;
        return M + " " + D;
    }

    /**
     * Each hash byte in turn becomes one character of a 34-character alphabet, by its unsigned
     * value modulo 34, until Len are built: byte 0xFF is 255, and 255 % 34 = 17 picks H. Len must
     * not exceed 32, the hash's byte count.
     */
    static String Digest(String S, int Len) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(S.getBytes(StandardCharsets.UTF_8));
            StringBuilder B = new StringBuilder();
            for (int i = 0; B.length() < Len; i++) B.append("0123456789ABCDEFGHJKLMNPQRSTUVWXYZ".charAt((h[i] & 0xff) % 34));
            return B.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // The code shown on the key screen for this device
    public static String IMEIToCode1(String Imei) {
        return Digest("D:" + Imei, 10);
    }

    // The key that a device code expects
    public static String Cod1ToCode2(String Code1) {
        // VGT is hashed too, so the same device code needs another key under another VGT.
        return Digest("K:" + VGT + ":" + Code1, 12);
    }

    // Asks the server whether this version is still free
    public static void ReadDemo() {
        String[] R = Post("demo.php", "keyy", LicKeyY, "keyn", LicKeyN);
        // Reset first, so no answer, or a first line matching neither key, leaves 2; were both
        // keys equal, the later test would give 3.
        LicStat = 2;
        if (R != null && R[0].equals(LicKeyY)) LicStat = 1;
        if (R != null && R[0].equals(LicKeyN)) LicStat = 3;
    }

    // The account's licence string, one Y/N per game; Part1 picks games 1-80
    public static String UsersReadLics(boolean Part1) {
        String[] R = Post("users.php", "do", "lics", "nick", AcUser.Nick, "pw", AcUser.Pw, "part", Part1 ? "1" : "2");
        // Succeeds only when the first line is "0" and a second one follows; anything else gives
        // "".
        return (R != null && R[0].equals("0") && R.length > 1) ? R[1] : "";
    }

    public static void UsersSaveLics(String L, boolean Part1) {
        Post("users.php", "do", "savelics", "nick", AcUser.Nick, "pw", AcUser.Pw, "part", Part1 ? "1" : "2", "lics", L);
        WTGood = WTGood && ResultPOST.equals("0");
    }

    public static boolean IsOnLineLic(byte N, boolean Part1) {
        String L = UsersReadLics(Part1);
        // N counts from 1, so game 3 is index 2; N below 1, a short string or no answer all give
        // false. WTGood is read after this call's own request.
        return WTGood && L.length() >= N && N >= 1 && L.charAt(N - 1) == 'Y';
    }

    public static void ReadPay() {
        String[] R = Post("pay.php", "key", KeyNews);
        // The first line is the price and the second the payment address; with fewer lines both
        // keep their values, and a non-numeric price throws NumberFormatException.
        if (R != null && R.length > 1) {
            Price = Integer.parseInt(R[0]);
            LinkPay = R[1];
        }
    }

    public static void ReadShowAdv() {
        String[] R = Post("adv.php", "key", ShowAdvKey);
        if (R != null) ShowAdv = R[0].equals("1");
    }

    // ------------------------------------------------------------ server

    public static String PHPPath = "http://www.company.example/php/";
    /**
     * Set by every Post: true when the server sent a non-empty reply with status 200. Several
     * callers then narrow it by checking ResultPOST.
     */
    public static boolean WTGood = false;
    public static String ResultPOST = "";
    public static byte N_G, V_G;
    public static int L_G, X_G;
    public static String VGT = "", Index = "";
    public static String LinkWT = "", LinkStat = "";

    static String Url(String Script) {
        // Gives exactly one slash either way: base "h/php" or "h/php/" with "wt.php" gives
        // "h/php/wt.php".
        return PHPPath.endsWith("/") ? PHPPath + Script : PHPPath + "/" + Script;
    }

    // Sends the fields (name, value, ...) with the game's own values to Script and returns the
    // reply's lines, or null when the server did not answer. Runs on its own thread, as a device
    // allows no network I/O on the main one, and waits for it.
    static String[] Post(String Script, String... KV) {
        final String Address = Script.startsWith("http") ? Script : Url(Script);
        final StringBuilder Body = new StringBuilder();
        // The game's fields go first; a caller field of the same name is sent again, not replaced.
        String[] Game = {"n_g", "" + N_G, "v_g", "" + V_G, "l_g", "" + L_G, "vgt", VGT, "x_g", "" + X_G, "index", Index, "game", AcGameID};
        try {
            // Taken in pairs, so an odd trailing name is dropped; only values are URL-encoded as
            // UTF-8, so "nick", "a b" becomes nick=a+b.
            for (String[] A : new String[][]{Game, KV})
                for (int i = 0; i + 1 < A.length; i += 2)
                    Body.append(Body.length() == 0 ? "" : "&").append(A[i]).append('=').append(URLEncoder.encode(A[i + 1], "UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        final String[][] Reply = new String[1][];
        Thread T = new Thread(() -> {
            try {
                HttpURLConnection C = (HttpURLConnection) new URL(Address).openConnection();
                C.setConnectTimeout(3000);
                C.setReadTimeout(5000);
                C.setDoOutput(true);
                C.setRequestMethod("POST");
                C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream O = C.getOutputStream()) {
                    O.write(Body.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Any status but 200 leaves Reply[0] null, meaning no answer.
                if (C.getResponseCode() != 200) return;
                ByteArrayOutputStream B = new ByteArrayOutputStream();
                try (InputStream I = C.getInputStream()) {
                    I.transferTo(B);
                }
                String S = B.toString("UTF-8");
                // The -1 limit keeps trailing empty lines, so indexes match the server's lines:
                // "0\nabc\n" gives "0", "abc" and "". An empty body counts as no answer.
                if (!S.isEmpty()) Reply[0] = S.split("\n", -1);
            } catch (Exception e) {
                Reply[0] = null;
            }
        });
        T.start();
        try {
            // Blocks the caller until the request ends; an interrupt stops the wait, restores the
            // flag, and the call reports whatever the worker had stored by then.
            T.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        WTGood = Reply[0] != null;
        ResultPOST = WTGood ? Reply[0][0] : "";
        return Reply[0];
    }

    static String Line(String[] R, int i, String Def) {
        return (R != null && R.length > i) ? R[i] : Def;
    }

    // The addresses of the world top ten and stats scripts
    public static void ReadLinkWT() {
        // The address is the second line; no answer or a one-line reply leaves "", so WT() falls
        // back to wt.php.
        LinkWT = Line(Post("links.php", "what", "wt"), 1, "");
    }

    public static void ReadLinkStat() {
        LinkStat = Line(Post("links.php", "what", "stat"), 1, "");
    }

    // World top ten
    public static byte WTState = 0;
    public static String WTPlaceX = "-1";
    public static boolean WTAccount = false;
    public static String[] WTPlace = new String[11], WTNick = new String[11], WTScore = new String[11];

    static String WT() {
        return LinkWT.equals("") ? Url("wt.php") : LinkWT;
    }

    static String Stats() {
        return LinkStat.equals("") ? Url("stat.php") : LinkStat;
    }

    public static String ServerReadKols(int Table) {
        Post(WT(), "do", "count", "table", "" + Table);
        return ResultPOST;
    }

    public static void ServerReadTop10(int Table) {
        String[] R = Post(WT(), "do", "top10", "table", "" + Table);
        for (int i = 1; i <= 10; i++) {
            String[] F = Line(R, i, "").split("\t");
            boolean Row = F.length >= 3;
            WTPlace[i] = Row ? F[0] : "";
            WTNick[i] = Row ? F[1] : "#";
            WTScore[i] = Row ? F[2] : "";
        }
    }

    // Stores a result; returns its place
    public static String ServerWriteRes(String Name, String Country, String City, String Sex, int Score, String S1, String S2) {
        Post(WT(), "do", "write", "name", Name, "country", Country, "city", City, "sex", Sex,
                "score", "" + Score, "s1", S1, "s2", S2, "nick", WTAccount ? AcUser.Nick : "");
        return ResultPOST;
    }

    // Stats: [1] games, [2] player wins, [3] computer wins, [4] draws
    public static int[] Stat = new int[5];
    public static int Stat1, Stat2, Stat3;
    public static String Stat4 = "";

    public static void NullStat() {
        for (int i = 1; i <= 4; i++) Stat[i] = 0;
    }

    // A launch; First is 1 on the first launch of this installation
    public static void ServerWriteStat1(int N, int First) {
        Post(Stats(), "do", "launch", "n", "" + N, "first", "" + First);
    }

    // A like, by name
    public static void ServerWriteStat2(int N, String Name) {
        Post(Stats(), "do", "like", "n", "" + N, "name", Name);
    }

    public static void ServerWriteStat3(int[] S) {
        Post(Stats(), "do", "add", "s1", "" + S[1], "s2", "" + S[2], "s3", "" + S[3], "s4", "" + S[4]);
    }

    public static void ServerReadStat() {
        String[] R = Post(Stats(), "do", "read");
        // At least nine lines are needed; fewer, or none, mark the call failed and change nothing.
        if (R == null || R.length < 9) {
            WTGood = false;
            return;
        }
        Stat1 = Integer.parseInt(R[1]);
        Stat2 = Integer.parseInt(R[2]);
        Stat3 = Integer.parseInt(R[3]);
        Stat4 = R[4];
        for (int i = 1; i <= 4; i++) Stat[i] = Integer.parseInt(R[4 + i]);
    }

    // ------------------------------------------------------------ accounts

    public static class TDiDUser {
        public String Nick = "", Pw = "", EMail = "", City = "", Country1 = "", Country2 = "", Sex = "", DateR = "";
        public String R01 = "", R02 = "", R03 = "";
        public int R04, R05, R06;                        // R04: the DiDs balance
    }

    public static class TDiDTop10 {
        public String Nick = "";
        public double Rating;
    }

    public static TDiDUser AcUser = new TDiDUser();
    public static byte AcOpen = 1;                       // 1 out, 2 in, 3 in with rated games
    public static boolean AcIsOnDisk = false, AcGameOn = false;
    public static String AcGameID = "";
    public static TDiDTop10[] AcTop10 = new TDiDTop10[11];
    public static int MaxNick = 20, MaxCity = 30, MaxPw = 20, MinPw = 5, MaxMail = 40, MaxCountry = 30;

    /**
     * Groups of three: an English name, a Russian name, and the code CountryToN returns for
     * either.
     */
    static final String[] COUNTRIES = {"russia", "россия", "643", "ukraine", "украина", "804", "belarus", "беларусь", "112",
            "kazakhstan", "казахстан", "398", "germany", "германия", "276", "usa", "сша", "840", "united kingdom", "великобритания", "826"};

    // The country's code kept in Country2
    public static String CountryToN(String Country) {
        // A Russian locale lowers Cyrillic names too: " Germany " becomes "germany" and gives
        // "1-276", while an unlisted name gives "1-000".
        String C = Country.trim().toLowerCase(new Locale("ru"));
        for (int i = 0; i < COUNTRIES.length; i += 3)
            if (C.equals(COUNTRIES[i]) | C.equals(COUNTRIES[i + 1])) return "1-" + COUNTRIES[i + 2];
        return "1-000";
    }

    static String[] User(TDiDUser U) {
        return new String[]{"nick", U.Nick, "pw", U.Pw, "email", U.EMail, "city", U.City, "country1", U.Country1,
                "country2", U.Country2, "sex", U.Sex, "dater", U.DateR, "r01", U.R01, "r02", U.R02, "r03", U.R03};
    }

    public static void UsersCreateAc(TDiDUser U) {
        String[] F = User(U), KV = new String[F.length + 2];
        KV[0] = "do";
        KV[1] = "create";
        System.arraycopy(F, 0, KV, 2, F.length);
        Post("users.php", KV);
    }

    // Fills AcUser from the server
    public static void UsersReadAc(String Nick, String Pw) {
        String[] R = Post("users.php", "do", "read", "nick", Nick, "pw", Pw);
        if (R == null || !R[0].equals("0")) return;
        String[] F = User(AcUser);
        String[] V = new String[F.length / 2];
        for (int i = 0; i < V.length; i++) V[i] = Line(R, i + 1, "");
        AcUser.Nick = V[0]; AcUser.Pw = V[1]; AcUser.EMail = V[2]; AcUser.City = V[3]; AcUser.Country1 = V[4];
        AcUser.Country2 = V[5]; AcUser.Sex = V[6]; AcUser.DateR = V[7]; AcUser.R01 = V[8]; AcUser.R02 = V[9]; AcUser.R03 = V[10];
        AcUser.R04 = Integer.parseInt(Line(R, 12, "0"));
    }

    public static String UsersReadKolAc() {
        Post("users.php", "do", "count");
        return ResultPOST;
    }

    // The balance into ResultPOST
    public static void UsersReadDiDs() {
        Post("users.php", "do", "dids", "nick", AcUser.Nick, "pw", AcUser.Pw);
        // Counts only a whole number, optionally negative: "-5" passes, "5.0" fails.
        WTGood = WTGood && ResultPOST.matches("-?\\d+");
    }

    // Adds to the balance
    public static void UsersSaveDiDs(int D) {
        Post("users.php", "do", "adddids", "nick", AcUser.Nick, "pw", AcUser.Pw, "dids", "" + D);
        WTGood = WTGood && ResultPOST.equals("0");
    }

    public static String UsersReadPlace(double Rating, String Game) {
        Post("users.php", "do", "place", "rating", PlusZero2(Rating), "game", Game);
        WTGood = WTGood && ResultPOST.matches("\\d+");
        return ResultPOST;
    }

    public static void UsersReadTop10(String Game) {
        String[] R = Post("users.php", "do", "top10", "game", Game);
        for (int i = 1; i <= 10; i++) {
            if (AcTop10[i] == null) AcTop10[i] = new TDiDTop10();
            String[] F = Line(R, i, "").split("\t");
            AcTop10[i].Nick = F.length >= 2 ? F[0] : "";
            // Needs two tab-separated fields: "abc\t12.50" gives "abc" and 12.5, and a shorter
            // line gives "" and 0.
            AcTop10[i].Rating = F.length >= 2 ? Double.parseDouble(F[1]) : 0;
        }
    }

    // ------------------------------------------------------------ rating
    // The rating is the mean result of the account's rated games. At the start a game counts
    // as lost by Crush; at its end that loss is replaced by the real result.

    public static double AcRatingDown(double Rating, int Games, int Kind, int Crush, int Weight) {
        // Games already counts the new game, so the old mean covers Games - 1 games and the new
        // one enters as -Crush: a rating of 10 over 4 games, with Games 5 and Crush 20, gives (40
        // - 20) / 5 = 4.
        return (Rating * (Games - 1) - Crush) / Games;
    }

    public static double AcRatingUp(double Rating, int Games, int Result, int Crush, int Weight) {
        // Swaps the provisional -Crush for Result in the same mean: from 4, with Games 5, Crush 20
        // and Result 30, 4 + 50 / 5 = 14, which is (40 + 30) / 5.
        return Rating + (double) (Result + Crush) / Games;
    }
}
