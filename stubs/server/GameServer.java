// Stand-in for the games' web server (the maker's server cannot be had): a small HTTP server on
// 127.0.0.1 that answers every script that ru.solberen.units.GAMES and MILL0 call, in their
// format, from what it keeps in memory while it runs. It refuses every licence question: the
// game is "no longer free", and a licence shows only where an account bought it with its DiDs.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GameServer {
    // settings
    public int price = 50;
    public String payLink = "http://www.company.example/progr/pay.php";
    public boolean ads = true;

    static final String[] FIELDS = {"nick", "pw", "email", "city", "country1", "country2", "sex", "dater", "r01", "r02", "r03"};

    static class Account {
        Map<String, String> f = new HashMap<>();
        int dids;
        int paid;                                          // licences bought with DiDs, not yet written
        String[] lics = {"N".repeat(80), "N".repeat(80)};
        Map<String, double[]> games = new HashMap<>();   // game -> rating, games, best
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Object[]> results = new ArrayList<>();     // {name, score}, best first
    int launches, players, likes;
    String lastLike = "-";
    final int[] games = new int[5];
    final HttpServer http;

    GameServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    public static GameServer start() throws IOException {
        GameServer s = new GameServer();
        s.http.start();
        return s;
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    synchronized void handle(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String kv : new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        String path = x.getRequestURI().getPath();
        String reply = answer(path.substring(path.lastIndexOf('/') + 1), p.getOrDefault("do", ""), p);
        byte[] b = reply.getBytes(StandardCharsets.UTF_8);
        x.sendResponseHeaders(reply.equals("") ? 404 : 200, reply.equals("") ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    static int num(Map<String, String> p, String k) {
        return Integer.parseInt(p.getOrDefault(k, "0"));
    }

    Account user(Map<String, String> p) {
        Account a = accounts.get(p.getOrDefault("nick", "").toLowerCase(Locale.ROOT));
        return a != null && a.f.get("pw").equals(p.get("pw")) ? a : null;
    }

    String answer(String script, String act, Map<String, String> p) {
        switch (script + ":" + act) {
            case "links.php:": return "0\n" + address() + (p.get("what").equals("wt") ? "wt.php" : "stat.php");
            case "demo.php:": return p.get("keyn");
            case "pay.php:": return price + "\n" + payLink;
            case "adv.php:": return ads ? "1" : "0";
            case "stat.php:launch": launches++; players += num(p, "first"); return "0";
            case "stat.php:like": likes++; lastLike = p.get("name"); return "0";
            case "stat.php:add": for (int i = 1; i <= 4; i++) games[i] += num(p, "s" + i); return "0";
            case "stat.php:read":
                return "0\n" + launches + "\n" + players + "\n" + likes + "\n" + lastLike + "\n" + games[1] + "\n" + games[2] + "\n" + games[3] + "\n" + games[4];
            case "wt.php:count": return "" + results.size();
            case "wt.php:top10": {
                StringBuilder b = new StringBuilder("0");
                List<Object[]> t = results;
                for (int i = 0; i < t.size() && i < 10; i++) b.append('\n').append(place(t, (int) t.get(i)[1])).append('\t').append(t.get(i)[0]).append('\t').append(t.get(i)[1]);
                return b.toString();
            }
            case "wt.php:write": {
                List<Object[]> t = results;
                int score = num(p, "score");
                int at = 0;
                while (at < t.size() && (int) t.get(at)[1] >= score) at++;
                t.add(at, new Object[]{p.get("name"), score});
                return "" + place(t, score);
            }
            case "users.php:create": {
                String nick = p.getOrDefault("nick", "");
                if (nick.isEmpty() || p.getOrDefault("pw", "").isEmpty()) return "2";
                if (accounts.containsKey(nick.toLowerCase(Locale.ROOT))) return "1";
                Account a = new Account();
                for (String f : FIELDS) a.f.put(f, p.getOrDefault(f, ""));
                accounts.put(nick.toLowerCase(Locale.ROOT), a);
                return "0";
            }
            case "users.php:count": return "" + accounts.size();
            case "users.php:place": {
                double r = Double.parseDouble(p.get("rating"));
                int place = 1;
                for (Account a : accounts.values()) if (a.games.containsKey(p.get("game")) && a.games.get(p.get("game"))[0] > r) place++;
                return "" + place;
            }
            case "users.php:top10": {
                List<Object[]> t = new ArrayList<>();
                for (Account a : accounts.values()) if (a.games.containsKey(p.get("game"))) t.add(new Object[]{a.f.get("nick"), a.games.get(p.get("game"))[0]});
                t.sort((u, v) -> Double.compare((double) v[1], (double) u[1]));
                StringBuilder b = new StringBuilder("0");
                for (int i = 0; i < t.size() && i < 10; i++) b.append('\n').append(t.get(i)[0]).append('\t').append(String.format(Locale.US, "%.2f", (double) t.get(i)[1]));
                return b.toString();
            }
            default: break;
        }
        Account a = user(p);
        boolean numberAsked = act.equals("dids");
        if (a == null) return numberAsked ? "refused" : "2";
        int part = num(p, "part") == 2 ? 1 : 0;
        switch (script + ":" + act) {
            case "users.php:read": {
                StringBuilder b = new StringBuilder("0");
                for (String f : FIELDS) b.append('\n').append(a.f.get(f));
                return b.append('\n').append(a.dids).toString();
            }
            case "users.php:dids": return "" + a.dids;
            case "users.php:adddids":
                if (a.dids + num(p, "dids") < 0) return "2";
                a.dids += num(p, "dids");
                if (-num(p, "dids") >= price && price > 0) a.paid++;
                return "0";
            case "users.php:lics": return "0\n" + a.lics[part];
            case "users.php:savelics": {
                int added = p.get("lics").replace("N", "").length() - a.lics[part].replace("N", "").length();
                if (added > a.paid) return "2";                // no Y without a purchase
                a.paid -= Math.max(0, added);
                a.lics[part] = p.get("lics");
                return "0";
            }
            case "game.php:read": {
                double[] g = a.games.getOrDefault(p.get("game"), new double[3]);
                return "0\n" + String.format(Locale.US, "%.2f", g[0]) + "\n" + (int) g[1] + "\n" + (int) g[2];
            }
            case "game.php:save":
                a.games.put(p.get("game"), new double[]{Double.parseDouble(p.get("rating")), num(p, "kon"), num(p, "best")});
                return "0";
            default: return "";
        }
    }

    static int place(List<Object[]> t, int score) {
        int place = 1;
        for (Object[] r : t) if ((int) r[1] > score) place++;
        return place;
    }
}
