/*
 * Stand-in for the app's backend, which can't be had here: the content feed, comments,
 * friends, followers, favourites, groups and group detail, profile, notifications/activities, keyboard,
 * app state, weekly-challenge, reels, content detail (articles, polls and their answers, videos,
 * quizzes, challenges, competitions, products, albums, NPC albums and NPCs), likes, mentions, search,
 * album upload and the user's uploads, user public data, sets and scores, rewards, stickers, user blocking,
 * favourites feed, hub campaigns, avatar upload, puzzle boxes, tutorial feedback and game events APIs that
 * the app's Retrofit interfaces call, the remote app configuration,
 * and a plain OpenID sign-in stand-in (discovery, authorize, token, userinfo, one-time token)
 * that issues tokens for one test user; and the in-app survey service (app/syvebex: its status, its invite
 * triggers and its survey page, from the content file's "survey", and its hit counter) on a second port, 443 for the addresses the
 * app names, which a run points at this machine with -Djdk.net.hosts.file=stubs/server/hosts (serveSurvey).
 * It is not the real service: it keeps what it is sent in memory, starts from stubs/server/content.json and
 * serves a tiny generated PNG for every media path but the uploaded images, which it serves back as sent. Listens on 127.0.0.1 only.
 *
 * Run: java -cp <gson.jar>:<classes> stubs.server.StubServer [port] [content.json] [survey port, 443]
 * It speaks https (the app's sign-in library accepts https only): with a certificate for 127.0.0.1 that
 * useLocalTls() makes once under target/ and that the JVM's https clients trust, or with
 * -Dstub.keystore=<file.p12> -Dstub.storepass=<password>.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final byte[] PNG = makePng();

    private final HttpServer server;
    private HttpServer survey;
    private final String base;
    private final JsonObject data;
    private final String testUserId;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> feed = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, JsonObject> friends = new LinkedHashMap<>();
    private final Set<String> followed = new LinkedHashSet<>();
    private final Set<String> favorites = new LinkedHashSet<>();
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final Map<String, JsonObject> appState = new HashMap<>();
    private final List<JsonObject> activities = new ArrayList<>();
    private final Map<String, String> pollAnswers = new HashMap<>();
    private final Map<String, JsonElement> likes = new HashMap<>();
    private final Map<String, JsonArray> mentions = new HashMap<>();
    private final Map<String, JsonObject> uploads = new LinkedHashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, String> mediaTypes = new HashMap<>();
    private final Map<String, String> registeredSets = new LinkedHashMap<>();
    private final Map<String, Long> rewarded = new HashMap<>();
    private final Map<String, JsonObject> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Set<String> blocked = new LinkedHashSet<>();
    private final Map<String, String> avatars = new HashMap<>();
    private final Map<String, JsonObject> puzzleBoxes = new HashMap<>();
    private final Map<String, List<JsonElement>> sent = new HashMap<>();

    public StubServer(int port, Path contentFile) throws Exception {
        data = JsonParser.parseString(Files.readString(contentFile)).getAsJsonObject();
        server = open(port);
        String keystore = System.getProperty("stub.keystore");
        base = (keystore == null ? "http" : "https") + "://127.0.0.1:" + server.getAddress().getPort();
        JsonObject testUser = data.getAsJsonObject("testUser");
        testUserId = testUser.get("id").getAsString();
        users.put(testUserId, testUser);
        for (JsonElement u : data.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("id").getAsString(), u.getAsJsonObject());
        }
        for (JsonElement f : data.getAsJsonArray("friends")) {
            friends.put(f.getAsJsonObject().get("userId").getAsString(), f.getAsJsonObject().deepCopy());
        }
        for (JsonElement f : data.getAsJsonArray("feed")) {
            feed.add(f.getAsJsonObject().deepCopy());
        }
        for (JsonElement c : data.getAsJsonArray("comments")) {
            JsonObject comment = c.getAsJsonObject().deepCopy();
            comment.addProperty("id", UUID.randomUUID().toString());
            comments.add(comment);
        }
        for (JsonElement a : data.getAsJsonArray("activities")) {
            JsonObject activity = a.getAsJsonObject().deepCopy();
            activity.addProperty("IsRead", false);
            activities.add(activity);
        }
        for (JsonElement r : data.getAsJsonArray("rewards")) {
            for (JsonElement u : r.getAsJsonObject().getAsJsonArray("rewarded")) {
                rewarded.put(u.getAsString() + "/" + r.getAsJsonObject().get("templateName").getAsString(), 0L);
            }
        }
    }

    /** Listens on 127.0.0.1:port (https when a keystore is set), answering with handle. */
    private HttpServer open(int port) throws Exception {
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
        String keystore = System.getProperty("stub.keystore");
        HttpServer server;
        if (keystore == null) {
            server = HttpServer.create(address, 0);
        } else {
            char[] pass = System.getProperty("stub.storepass", "").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, pass);
            // the JDK's own TLS: a test host may put another provider first, whose engine this server does not drive
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = https;
        }
        server.createContext("/", this::handle);
        return server;
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        if (survey != null) {
            survey.stop(0);
        }
    }

    /**
     * Also serves the survey service on 127.0.0.1:port: 443, the port of the addresses that app/syvebex names (a
     * privileged port: the JVM runs as root or may bind it).
     */
    public StubServer serveSurvey(int port) throws Exception {
        survey = open(port);
        survey.start();
        return this;
    }

    /** Scheme, host and port, without a trailing slash; every base URL in the config starts with it. */
    public String baseUrl() {
        return base;
    }

    /** The app configuration: the app's bundled ApplicationConfigurationDefault.json, pointed at this server. */
    public String configJson() {
        try {
            String bundled = new String(Files.readAllBytes(Paths.get("src/main/assets/ApplicationConfigurationDefault.json")), StandardCharsets.UTF_8);
            return bundled.replace("https://127.0.0.1:8090", base);
        } catch (IOException e) {
            throw new IllegalStateException("Run from the project's root: the app's configuration is read from src/main/assets", e);
        }
    }

    /**
     * Makes (once a JVM, with the JDK's keytool) a self-signed certificate for 127.0.0.1 and the survey service's
     * host names under target/, and has
     * servers made after this call serve it and this JVM's https clients trust it.
     */
    public static synchronized void useLocalTls() throws Exception {
        if (System.getProperty("stub.keystore") != null) {
            return;
        }
        Files.createDirectories(Paths.get("target"));
        Path store = Files.createTempFile(Paths.get("target").toAbsolutePath(), "stub-tls", ".p12");
        Files.delete(store);
        store.toFile().deleteOnExit();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:api.syvebex.com,dns:ips-invite.syvebex.com", "-storetype", "PKCS12",
            "-keystore", store.toString(), "-storepass", "stubpass", "-keypass", "stubpass").inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool could not make " + store);
        }
        System.setProperty("stub.keystore", store.toString());
        System.setProperty("stub.storepass", "stubpass");
        System.setProperty("javax.net.ssl.trustStore", store.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "stubpass");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public static void main(String[] args) throws Exception {
        useLocalTls();
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path content = Paths.get(args.length > 1 ? args[1] : "stubs/server/content.json");
        StubServer stub = new StubServer(port, content).start();
        if (args.length > 2) {
            stub.serveSurvey(Integer.parseInt(args[2]));
        }
        System.out.println("Stub backend listening on " + stub.baseUrl() + "; its certificate: " + System.getProperty("stub.keystore"));
    }

    private static final class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String body;

        Reply(int status, String body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Reply fail(int status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        return new Reply(status, o.toString());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            body = route(ex);
        } catch (Reply r) {
            status = r.status;
            body = r.body;
        } catch (RuntimeException e) {
            status = 400;
            body = fail(400, String.valueOf(e)).body;
        }
        if (body == null) {
            return;
        }
        send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        String[] seg = path.substring(1).split("/");
        Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
        String key = method + " " + seg[0];
        switch (key) {
            case "GET media": {
                send(ex, 200, mediaTypes.getOrDefault(path.substring(1), "image/png"), media.getOrDefault(path.substring(1), PNG));
                return null;
            }
            case "GET appconfig":
                return configJson();
            // Every GET under .well-known returns the discovery document. That includes the
            // jwks_uri it advertises, where an OpenID Connect provider would serve a JSON Web Key
            // Set.
            case "GET .well-known":
                return discovery();
            // Any GET under connect other than authorize is answered as userinfo. That includes
            // the end_session_endpoint advertised in discovery, so that address ends no session
            // and, without a bearer token, gives 401.
            case "GET connect":
                return seg.length > 1 && seg[1].equals("authorize") ? authorize(ex, q) : userInfo(ex);
            // Every POST under connect is taken as a token request. A POST to userinfo, which
            // OpenID Connect allows, therefore fails with 400 for lack of grant_type.
            case "POST connect":
                return token(query(new String(readBody(ex), StandardCharsets.UTF_8)));
            case "GET onetimetoken": {
                requireUser(ex);
                JsonObject o = new JsonObject();
                o.addProperty("ott", UUID.randomUUID().toString());
                return o.toString();
            }
            case "GET feed":
                if (seg.length > 1 && seg[1].equals("menu")) {
                    JsonObject menu = new JsonObject();
                    menu.addProperty("name", "Feed");
                    menu.addProperty("url", base + "/feed");
                    JsonArray menus = new JsonArray();
                    menus.add(menu);
                    return menus.toString();
                }
                if (seg.length > 1 && seg[1].equals("related")) {
                    return related(q);
                }
                if (seg.length > 2 && seg[1].equals("npc")) {
                    return npcFeed(seg[2]);
                }
                if (seg.length > 1 && seg[1].equals("reels")) {
                    return feedPage(q, "feed/reels", "Album", "&market=" + enc(one(q, "market")) + "&query=" + enc(one(q, "query")));
                }
                if (q.containsKey("sources")) {
                    return groupFeed(q);
                }
                return feedPage(q);
            case "POST Comments":
                return postComment(json(ex));
            case "DELETE Comments":
                return deleteComment(one(q, "commentId"));
            case "GET Comments":
                if (seg.length > 1 && seg[1].equals("Premoderated")) {
                    return data.get("premoderatedComments").toString();
                }
                return commentsPage(q);
            case "POST Notifications":
                return commentContexts(json(ex));
            case "GET myactivities":
                return seg.length > 1 ? readState() : activitiesPage(q);
            case "POST myactivities":
                activities.forEach(a -> a.addProperty("IsRead", true));
                return "";
            case "POST followers":
            case "GET followers":
            case "GET friends":
            case "POST friends":
            case "PUT friends":
            case "DELETE friends":
                if (seg[0].equals("followers") && method.equals("GET")) {
                    return following(seg, q);
                }
                return seg[0].equals("friends") ? friends(method, seg, q) : followers(seg, json(ex));
            case "POST Favorites":
            case "DELETE Favorites":
                return favorites(method, seg, json(ex));
            case "GET Groups":
                return groups(seg, q);
            case "GET groups":
                return groupDetail(seg[1]);
            case "GET articles":
                return content(seg[1], "Article").toString();
            case "GET videos":
                return content(seg[1], "Video").toString();
            case "GET quizzes":
                return content(seg[1], "Quiz").toString();
            case "GET challenges":
                if (seg[1].equals("entries")) {
                    return entries(q, null);
                }
                return content(seg[1], "BuildChallenge", "DecorateChallenge").toString();
            case "GET competitions":
                if (seg[1].equals("entries")) {
                    return entries(q, null);
                }
                if (seg.length == 3 && seg[2].equals("entries")) {
                    return entries(q, UUID.fromString(seg[1]).toString());
                }
                return content(seg[1], "BuildCompetition", "DecorateCompetition").toString();
            case "GET products":
                return content(seg[1], "Product").toString();
            case "GET polls": {
                if (seg.length > 2 && seg[2].equals("answers")) {
                    return pollAnswers(seg[1]);
                }
                JsonObject poll = content(seg[1], "Poll");
                poll.remove("answers");
                return poll.toString();
            }
            case "POST polls":
                if (seg.length > 1 && seg[1].equals("answers")) {
                    return answerPoll(json(ex));
                }
                throw fail(404, "not served");
            case "GET albums":
                if (seg.length == 1) {
                    return uploadsPage(q);
                }
                if (seg[1].equals("reposts")) {
                    return reposts(q);
                }
                if (seg.length == 3 && seg[2].equals("inactive")) {
                    return inactiveAlbum(seg[1]);
                }
                if (seg.length == 2) {
                    return albumDetail(seg[1]);
                }
                throw fail(404, "not served");
            case "POST albums":
                if (seg.length == 1) {
                    return createAlbum(json(ex));
                }
                if (seg.length == 3 && seg[2].equals("images")) {
                    return addImage(seg[1], ex);
                }
                if (seg.length == 3 && seg[2].equals("complete")) {
                    return completeAlbum(seg[1]);
                }
                throw fail(404, "not served");
            case "PUT albums":
                if (seg.length == 3) {
                    return setAlbumField(seg[1], seg[2], json(ex));
                }
                throw fail(404, "not served");
            case "DELETE albums":
                if (seg.length == 2) {
                    return deleteAlbum(seg[1]);
                }
                throw fail(404, "not served");
            case "GET users": {
                if (seg.length == 3 && seg[2].equals("albums")) {
                    return othersAlbums(seg[1], q);
                }
                String id = UUID.fromString(seg[1]).toString();
                if (!users.containsKey(id)) {
                    throw fail(404, "no such user");
                }
                JsonObject u = new JsonObject();
                u.addProperty("publicUserId", id);
                u.add("nickname", users.get(id).get("name"));
                u.addProperty("isNpc", users.get(id).has("npc"));
                JsonObject o = new JsonObject();
                o.add("user", u);
                return o.toString();
            }
            case "GET sets": {
                if (seg.length == 1) {
                    return setsPage(q);
                }
                // A scanned code is a URL: its slashes come escaped within the one segment.
                String[] raw = ex.getRequestURI().getRawPath().substring(1).split("/");
                if (raw.length == 3 && (raw[1].equals("code") || raw[1].equals("number"))) {
                    one(q, "market");
                    return setDetail(findSet(raw[1].equals("code") ? "code" : "productNumber", URLDecoder.decode(raw[2], StandardCharsets.UTF_8)));
                }
                throw fail(404, "not served");
            }
            case "POST sets": {
                JsonObject req = json(ex);
                JsonObject set = findSet("productNumber", req.get("ProductNumber").getAsString());
                registeredSets.remove(set.get("productNumber").getAsString());
                registeredSets.put(set.get("productNumber").getAsString(), req.get("Culture").getAsString());
                award(testUserId, "set");
                return "";
            }
            case "DELETE sets":
                if (registeredSets.remove(seg[1]) == null) {
                    throw fail(404, "set not registered: " + seg[1]);
                }
                return "";
            case "GET scores": {
                int bricks = 0;
                for (String number : registeredSets.keySet()) {
                    bricks += findSet("productNumber", number).get("brickCount").getAsInt();
                }
                JsonObject score = new JsonObject();
                score.addProperty("type", "BrickCount");
                score.addProperty("value", bricks);
                JsonArray scores = new JsonArray();
                scores.add(score);
                JsonObject o = new JsonObject();
                o.add("scores", scores);
                return o.toString();
            }
            case "GET rewards":
                one(q, "market");
                if (seg.length == 3 && seg[1].equals("user")) {
                    return rewards(UUID.fromString(seg[2]).toString(), -1);
                }
                if (seg.length == 2 && seg[1].equals("new")) {
                    return rewards(testUserId, Long.parseLong(one(q, "since")));
                }
                throw fail(404, "not served");
            case "GET stickers": {
                one(q, "market");
                List<String> types = q.getOrDefault("entryTypes", List.of());
                JsonArray categories = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("stickers")) {
                    if (types.contains(c.getAsJsonObject().get("categoryType").getAsString())) {
                        categories.add(withMedia(c));
                    }
                }
                return categories.toString();
            }
            case "GET npc":
                if (seg.length == 3 && seg[1].equals("albums")) {
                    JsonObject album = content(seg[2], "NpcPost");
                    album.add("thumbnail", album.get("image"));
                    return album.toString();
                }
                if (seg.length == 2 && seg[1].equals("users")) {
                    JsonArray npcs = new JsonArray();
                    users.forEach((id, u) -> {
                        if (u.has("npc")) {
                            npcs.add(user(id));
                        }
                    });
                    return npcs.toString();
                }
                throw fail(404, "not served");
            case "GET search":
                return search(q);
            case "POST likes": {
                JsonObject like = json(ex);
                likes.put(UUID.fromString(like.get("id").getAsString()).toString(), like.get("like"));
                sent.computeIfAbsent("likes", k -> new ArrayList<>()).add(like);
                return "";
            }
            case "GET likes": {
                JsonObject o = new JsonObject();
                if (UUID.fromString(one(q, "userId")).toString().equals(testUserId)) {
                    o.add("actionType", likes.get(UUID.fromString(seg[1]).toString()));
                }
                return o.toString();
            }
            case "POST mentions": {
                JsonObject req = json(ex);
                mentions.put(UUID.fromString(req.get("ContentId").getAsString()).toString(), req.getAsJsonArray("TargetUserIdList"));
                return "";
            }
            case "GET mentions": {
                JsonObject o = new JsonObject();
                o.add("MentionedUserIdList", mentions.getOrDefault(UUID.fromString(seg[1]).toString(), new JsonArray()));
                return o.toString();
            }
            case "DELETE mentions": {
                String contentId = UUID.fromString(seg[1]).toString();
                if (seg.length > 2 && seg[2].equals("own")) {
                    JsonArray kept = new JsonArray();
                    mentions.getOrDefault(contentId, new JsonArray()).forEach(id -> {
                        if (!id.getAsString().equals(testUserId)) {
                            kept.add(id);
                        }
                    });
                    mentions.put(contentId, kept);
                } else {
                    mentions.remove(contentId);
                }
                return "";
            }
            case "GET Profile":
            case "PUT Profile":
                return profile(method, seg[1], ex);
            case "GET vpcincentive": {
                JsonObject o = data.getAsJsonObject("vpcIncentive").deepCopy();
                o.addProperty("title", o.get("title").getAsString() + " (" + one(q, "vpcFlow") + ")");
                return o.toString();
            }
            case "GET keyboard": {
                JsonObject o = new JsonObject();
                o.add("Categories", withMedia(data.get("keyboardCategories")));
                return o.toString();
            }
            case "POST state": {
                JsonObject state = json(ex);
                appState.put(state.get("experience").getAsString() + "/" + state.get("stateType").getAsString(), state);
                return "";
            }
            case "GET state": {
                JsonObject o = new JsonObject();
                o.add("data", appState.get(one(q, "experience") + "/" + one(q, "stateType")));
                return o.toString();
            }
            case "GET weekly":
                if (seg.length == 3 && seg[2].equals("contributions")) {
                    return contributions(q);
                }
                if (seg.length == 3 && seg[2].equals("challenge")) {
                    return weeklyChallenge(seg[1]);
                }
                throw fail(404, "not served");
            case "GET favorites":
                return favoritesFeed(q);
            case "GET hubcampaign": {
                JsonElement campaign = data.has("hubCampaigns") ? data.getAsJsonObject("hubCampaigns").get(seg[1]) : null;
                if (campaign == null) {
                    throw fail(404, "no campaign " + seg[1]);
                }
                return campaign.toString();
            }
            case "PUT avatar":
                avatars.put(requireUser(ex), new String(readBody(ex), StandardCharsets.UTF_8));
                return "";
            case "GET puzzlebox":
            case "POST puzzlebox":
            case "PUT puzzlebox":
                return puzzleBox(method, seg, method.equals("PUT") ? json(ex) : null);
            case "POST feedback":
            case "POST gameevents":
                sent.computeIfAbsent(path.substring(1), k -> new ArrayList<>()).add(json(ex));
                return "";
            case "POST blocking":
            case "GET blocking":
            case "DELETE blocking":
                return blocking(method, seg[1]);
            case "GET ServicesStatus":
            case "GET InviteTriggers":
                return surveyConfig(ex, seg[0]);
            case "GET wUniversal.aspx":
                return surveyPage(ex, q);
            case "GET HitCounter":
                return hit(ex, q);
            default:
                throw fail(404, "not served: " + method + " " + path);
        }
    }

    /**
     * A puzzle box of the content file (GET puzzlebox/{id}), a door opened (POST .../doors/{number}: only an available
     * one, state 1 to 2) and the puzzle's piece positions saved (PUT .../puzzle, door number to position).
     */
    private String puzzleBox(String method, String[] seg, JsonObject body) {
        JsonObject box = puzzleBoxes.computeIfAbsent(seg[1], id -> {
            JsonElement given = data.has("puzzleBoxes") ? data.getAsJsonObject("puzzleBoxes").get(id) : null;
            return given == null ? null : given.getAsJsonObject().deepCopy();
        });
        if (box == null) {
            throw fail(404, "no puzzle box " + seg[1]);
        }
        if (method.equals("GET")) {
            JsonObject shown = box.deepCopy();
            shown.addProperty("backgroundImage", base + "/" + box.get("backgroundImage").getAsString());
            for (JsonElement door : shown.getAsJsonArray("doors")) {
                door.getAsJsonObject().addProperty("pieceHiddenImage", base + "/" + door.getAsJsonObject().get("pieceHiddenImage").getAsString());
            }
            return shown.toString();
        }
        for (JsonElement e : box.getAsJsonArray("doors")) {
            JsonObject door = e.getAsJsonObject();
            String number = door.get("number").getAsString();
            if (method.equals("POST") && seg.length == 4 && seg[2].equals("doors") && number.equals(seg[3])) {
                if (door.get("state").getAsInt() != 1) {
                    throw fail(409, "door " + number + " is not available");
                }
                door.addProperty("state", 2);
                return "";
            }
            if (method.equals("PUT") && seg.length == 3 && seg[2].equals("puzzle") && body.has(number)) {
                door.add("position", body.get(number));
            }
        }
        if (method.equals("PUT")) {
            return "";
        }
        throw fail(404, "no such door");
    }

    /** Blocking a user (POST), asking whether one is blocked (GET) and unblocking (DELETE). */
    private String blocking(String method, String userId) {
        if (method.equals("POST")) {
            blocked.add(userId);
        } else if (method.equals("DELETE")) {
            blocked.remove(userId);
        } else {
            JsonObject o = new JsonObject();
            o.addProperty("isBlocked", blocked.contains(userId));
            o.addProperty("canUnblock", blocked.contains(userId));
            return o.toString();
        }
        return "";
    }

    /** The state of a puzzle box's door (0 locked, 1 available, 2 opened) as the stand-in now holds it. */
    public synchronized int doorState(String boxId, int number) {
        for (JsonElement door : puzzleBoxes.get(boxId).getAsJsonArray("doors")) {
            if (door.getAsJsonObject().get("number").getAsInt() == number) {
                return door.getAsJsonObject().get("state").getAsInt();
            }
        }
        throw new IllegalArgumentException("no door " + number);
    }

    /**
     * What was sent to an endpoint that only takes things in (feedback, game events, the survey's hit counter), oldest
     * first; for myactivities, the offset of each page of activities asked for.
     */
    public synchronized List<JsonElement> sentTo(String path) {
        return new ArrayList<>(sent.getOrDefault(path, new ArrayList<>()));
    }

    // ---- survey service stand-in ----

    /**
     * The survey SDK's calls, which carry the app's survey key as SecurityToken: ServicesStatus tells whether the
     * survey collection is live; InviteTriggers gives the invites (projects, their triggers and conditions).
     */
    private String surveyConfig(HttpExchange ex, String call) {
        JsonObject survey = data.getAsJsonObject("survey");
        if (!survey.get("apiKey").getAsString().equals(ex.getRequestHeaders().getFirst("SecurityToken"))) {
            throw fail(401, "unknown SecurityToken");
        }
        JsonObject o = new JsonObject();
        if (call.equals("ServicesStatus")) {
            o.add("IsCollectionEvoLive", survey.get("live"));
        } else {
            o.add("Invites", survey.get("invites"));
        }
        return o.toString();
    }

    /** The survey page of the project that the address's sdfc carries (its second group), as the content file gives it. */
    private String surveyPage(HttpExchange ex, Map<String, List<String>> q) throws IOException {
        JsonElement page = data.getAsJsonObject("survey").getAsJsonObject("pages").get(one(q, "sdfc").split("-")[1]);
        if (page == null) {
            throw fail(404, "no survey for " + one(q, "sdfc"));
        }
        String title = page.getAsJsonObject().get("title").getAsString();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><form>");
        for (JsonElement question : page.getAsJsonObject().getAsJsonArray("questions")) {
            html.append("<p>").append(question.getAsString()).append("</p><input type=\"text\">");
        }
        html.append("</form><a href=\"iperceptionssdk://close\">Close</a></body></html>");
        send(ex, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        return null;
    }

    /**
     * The survey's hit counter, which the app fetches as an image: an invitation of a project shown (option 2) or
     * taken (3). Each hit is kept, its four values by name (sentTo("HitCounter")).
     */
    private String hit(HttpExchange ex, Map<String, List<String>> q) throws IOException {
        JsonObject hit = new JsonObject();
        for (String name : new String[] {"project", "site", "template", "option"}) {
            hit.addProperty(name, Integer.parseInt(one(q, name)));
        }
        sent.computeIfAbsent("HitCounter", k -> new ArrayList<>()).add(hit);
        send(ex, 200, "image/png", PNG);
        return null;
    }

    // ---- sign-in stand-in ----

    private String discovery() {
        // OpenID Connect Discovery requires RS256 among the ID token signing algorithms. This stub
        // lists only none.
        JsonObject o = new JsonObject();
        o.addProperty("issuer", base);
        o.addProperty("authorization_endpoint", base + "/connect/authorize");
        o.addProperty("token_endpoint", base + "/connect/token");
        o.addProperty("userinfo_endpoint", base + "/connect/userinfo");
        o.addProperty("end_session_endpoint", base + "/connect/endsession");
        o.addProperty("jwks_uri", base + "/.well-known/jwks");
        o.add("response_types_supported", GSON.toJsonTree(new String[] {"code"}));
        o.add("subject_types_supported", GSON.toJsonTree(new String[] {"public"}));
        o.add("id_token_signing_alg_values_supported", GSON.toJsonTree(new String[] {"none"}));
        return o.toString();
    }

    /** Signs the test user in at once and sends the browser back to the app with a code. */
    private String authorize(HttpExchange ex, Map<String, List<String>> q) throws IOException {
        // A real authorization endpoint authenticates the user, may ask for consent and checks
        // redirect_uri against the client's registered addresses. This one redirects at once to
        // whatever redirect_uri is given, with a code for the single test user. It ignores
        // response_type, scope and any PKCE code_challenge.
        String redirect = one(q, "redirect_uri");
        String code = UUID.randomUUID().toString();
        JsonObject grant = new JsonObject();
        grant.addProperty("client_id", one(q, "client_id"));
        grant.addProperty("redirect_uri", redirect);
        grant.addProperty("nonce", q.containsKey("nonce") ? one(q, "nonce") : null);
        codes.put(code, grant);
        String state = q.containsKey("state") ? "&state=" + URLEncoder.encode(one(q, "state"), StandardCharsets.UTF_8) : "";
        ex.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + state);
        ex.sendResponseHeaders(302, -1);
        ex.close();
        return null;
    }

    private String token(Map<String, List<String>> form) {
        String grantType = one(form, "grant_type");
        JsonObject grant;
        if (grantType.equals("authorization_code")) {
            // As OAuth requires, a code works only once here. Unlike a real token endpoint, this
            // one does not check that client_id matches the client the code was issued to. It
            // verifies no PKCE code_verifier, and a code stays valid until it is used.
            grant = codes.remove(one(form, "code"));
            if (grant == null || !grant.get("redirect_uri").getAsString().equals(one(form, "redirect_uri"))) {
                throw fail(400, "invalid_grant");
            }
        } else if (grantType.equals("refresh_token")) {
            if (!testUserId.equals(tokens.get(one(form, "refresh_token")))) {
                throw fail(400, "invalid_grant");
            }
            grant = new JsonObject();
            grant.addProperty("client_id", one(form, "client_id"));
        } else {
            throw fail(400, "unsupported_grant_type");
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, testUserId);
        tokens.put(refresh, testUserId);
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", base);
        claims.addProperty("sub", testUserId);
        claims.addProperty("aud", grant.get("client_id").getAsString());
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        if (grant.has("nonce") && !grant.get("nonce").isJsonNull()) {
            claims.add("nonce", grant.get("nonce"));
        }
        claims.add("nickname", users.get(testUserId).get("name"));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The ID token is unsigned: its header says alg none and its signature part is empty.
        // OpenID Connect permits none only when the client asked for it at registration; otherwise
        // a provider's ID tokens are signed.
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "Bearer");
        // The token is said to expire in 3600 seconds, but requireUser accepts it for as long as
        // this server runs, since nothing here checks expiry.
        o.addProperty("expires_in", 3600);
        o.addProperty("refresh_token", refresh);
        o.addProperty("id_token", idToken);
        return o.toString();
    }

    private String userInfo(HttpExchange ex) {
        String user = requireUser(ex);
        JsonObject o = new JsonObject();
        o.addProperty("sub", user);
        o.add("nickname", users.get(user).get("name"));
        // consent URIs such as consent://legoid/share-photos?state=granted, where the content file gives the user some
        o.add("consents", users.get(user).has("consents") ? users.get(user).get("consents") : new JsonArray());
        return o.toString();
    }

    private String requireUser(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Only the exact prefix "Bearer " is accepted. HTTP treats the authentication scheme name
        // as case-insensitive, so a token sent as "bearer ..." gets 401 here but not from a
        // standard server.
        String user = auth == null || !auth.startsWith("Bearer ") ? null : tokens.get(auth.substring(7));
        if (user == null) {
            throw fail(401, "invalid_token");
        }
        return user;
    }

    // ---- content ----

    private String feedPage(Map<String, List<String>> q) {
        return feedPage(q, "feed", null, "");
    }

    /** One page of the feed (only the posts of type when it is given; a call to action as given, its image served); the next page keeps the extra parameters. */
    private String feedPage(Map<String, List<String>> q, String path, String type, String extra) {
        int offset = q.containsKey("offset") ? Integer.parseInt(one(q, "offset")) : 0;
        int size = q.containsKey("pageSize") ? Integer.parseInt(one(q, "pageSize")) : 20;
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject f : feed) {
            if (type == null || f.get("type").getAsString().equals(type)) {
                posts.add(f);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(posts.size(), offset + size); i++) {
            JsonObject f = posts.get(i);
            if (f.get("feedItemType").getAsString().equals("callToAction")) {
                JsonObject cta = f.deepCopy();
                JsonObject shown = cta.getAsJsonObject("content").getAsJsonObject("data");
                shown.addProperty("image", base + "/" + shown.get("image").getAsString());
                items.add(cta);
                continue;
            }
            JsonObject item = new JsonObject();
            for (String k : new String[] {"id", "feedItemType", "type", "title", "description", "culture", "systemTags"}) {
                item.add(k, f.get(k));
            }
            JsonArray images = new JsonArray();
            f.getAsJsonArray("images").forEach(img -> images.add(base + "/" + img.getAsString()));
            item.add("images", images);
            item.addProperty("image", images.get(0).getAsString());
            item.add("user", user(f.get("userId").getAsString()));
            item.add("social", social(f.get("id").getAsString()));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("nextBatch", offset + size < posts.size()
                ? base + "/" + path + "?offset=" + (offset + size) + "&pageSize=" + size + extra : "");
        return o.toString();
    }

    /**
     * A group's own feed (sources names its groups): the feed's posts in those groups, then their content, of the
     * given types (all when none; a type matches its Build/Decorate kinds), take at most, in one batch.
     */
    private String groupFeed(Map<String, List<String>> q) {
        List<String> ids = q.get("sources");
        List<String> types = q.getOrDefault("types", List.of());
        int take = q.containsKey("take") ? Integer.parseInt(one(q, "take")) : 20;
        JsonArray posts = JsonParser.parseString(feedPage(Map.of("pageSize", List.of(String.valueOf(feed.size())))))
                .getAsJsonObject().getAsJsonArray("items");
        JsonArray items = new JsonArray();
        for (int i = 0; i < feed.size(); i++) {
            JsonObject f = feed.get(i);
            boolean inGroup = f.has("groupIds") && f.getAsJsonArray("groupIds").asList().stream().anyMatch(g -> ids.contains(g.getAsString()));
            if (inGroup && (types.isEmpty() || types.contains(f.get("type").getAsString())) && items.size() < take) {
                items.add(posts.get(i));
            }
        }
        for (JsonElement e : data.getAsJsonArray("content")) {
            JsonObject c = e.getAsJsonObject();
            String type = c.get("type").getAsString();
            if (ids.contains(c.get("groupId").getAsString()) && (types.isEmpty() || types.stream().anyMatch(type::endsWith)) && items.size() < take) {
                JsonObject item = content(c.get("id").getAsString(), type);
                item.addProperty("feedItemType", "post");
                items.add(item);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("nextBatch", "");
        return o.toString();
    }

    /** A character's (NPC) own feed: the content it posted, in one batch. */
    private String npcFeed(String userId) {
        String uuid = UUID.fromString(userId).toString();
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("content")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("userId") && c.get("userId").getAsString().equals(uuid)) {
                JsonObject item = content(c.get("id").getAsString(), c.get("type").getAsString());
                item.addProperty("feedItemType", "post");
                items.add(item);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("nextBatch", "");
        return o.toString();
    }

    /** The content of the given groups, of the given types (a type matches its Build/Decorate kinds), take at most. */
    private String related(Map<String, List<String>> q) {
        List<String> ids = q.getOrDefault("ids", new ArrayList<>());
        List<String> types = q.getOrDefault("types", new ArrayList<>());
        int take = q.containsKey("take") ? Integer.parseInt(one(q, "take")) : 6;
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("content")) {
            JsonObject c = e.getAsJsonObject();
            String type = c.get("type").getAsString();
            if (ids.contains(c.get("groupId").getAsString()) && types.stream().anyMatch(type::endsWith) && items.size() < take) {
                items.add(content(c.get("id").getAsString(), type));
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o.toString();
    }

    private JsonObject social(String id) {
        JsonObject social = new JsonObject();
        social.addProperty("reactionCount", favorites.contains(id) ? 1 : 0);
        social.addProperty("commentCount", comments.stream().filter(c -> c.get("objectId").getAsString().equals(id)).count());
        return social;
    }

    /**
     * A content item of one of these types, as the detail endpoints return it: its group as theme
     * and only group, its social counts, its author (NPC posts) and full media URLs.
     */
    private JsonObject content(String id, String... types) {
        String uuid = UUID.fromString(id).toString();
        for (JsonElement e : data.getAsJsonArray("content")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(uuid) && java.util.Arrays.asList(types).contains(c.get("type").getAsString())) {
                JsonObject o = withMedia(c).getAsJsonObject();
                o.remove("groupId");
                o.remove("userId");
                JsonObject g = group(c.get("groupId").getAsString());
                o.add("theme", theme(g));
                JsonArray groups = new JsonArray();
                groups.add(cardGroup(g));
                o.add("groups", groups);
                o.add("social", social(uuid));
                if (c.has("userId")) {
                    o.add("user", user(c.get("userId").getAsString()));
                }
                return o;
            }
        }
        throw fail(404, "no " + String.join("/", types) + " " + id);
    }

    /** A copy in which every "media/..." path is a full URL on this server. */
    private JsonElement withMedia(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("media/")) {
            return new com.google.gson.JsonPrimitive(base + "/" + e.getAsString());
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(withMedia(x)));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), withMedia(x.getValue())));
            return o;
        }
        return e.deepCopy();
    }

    private String albumDetail(String id) {
        String uuid = UUID.fromString(id).toString();
        for (JsonObject f : feed) {
            if (f.get("id").getAsString().equals(uuid) && f.get("type").getAsString().equals("Album")) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"id", "title", "description", "culture", "systemTags"}) {
                    o.add(k, f.get(k));
                }
                o.add("images", withMedia(f.get("images")));
                o.add("user", user(f.get("userId").getAsString()));
                JsonArray groups = new JsonArray();
                if (f.has("groupIds")) {
                    f.getAsJsonArray("groupIds").forEach(g -> groups.add(cardGroup(group(g.getAsString()))));
                }
                o.add("groups", groups);
                o.add("social", social(uuid));
                return o.toString();
            }
        }
        throw fail(404, "no album " + id);
    }

    // ---- uploads (the test user's albums) ----

    private static final String[] IMAGE_SIZES = {"FixedHeightThumbnail", "Large", "Medium", "Original", "Small", "Thumbnail"};

    /** Opens an album for the test user; it stays InTransit (out of the uploads list and the feed) until completed. */
    private String createAlbum(JsonObject req) {
        String id = UUID.randomUUID().toString();
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("status", "InTransit");
        a.addProperty("created", now());
        a.add("market", req.get("Market"));
        a.add("competitionId", req.has("CompetitionId") ? req.get("CompetitionId") : JsonNull.INSTANCE);
        a.add("textDecorations", req.get("TextDecorations"));
        a.add("experiences", req.getAsJsonArray("Experiences"));
        a.add("systemTags", req.getAsJsonArray("SystemTags"));
        a.addProperty("title", "");
        a.addProperty("description", "");
        a.add("groupIds", new JsonArray());
        a.add("images", new JsonArray());
        uploads.put(id, a);
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        return o.toString();
    }

    private JsonObject openUpload(String id) {
        JsonObject a = uploads.get(UUID.fromString(id).toString());
        if (a == null) {
            throw fail(404, "no upload " + id);
        }
        if (!a.get("status").getAsString().equals("InTransit")) {
            throw fail(409, "album " + id + " is already complete");
        }
        return a;
    }

    /** Keeps the image bytes; they are served back under media/uploads/{albumId}/{n}. */
    private String addImage(String id, HttpExchange ex) throws IOException {
        JsonObject a = openUpload(id);
        byte[] bytes = readBody(ex);
        if (bytes.length == 0) {
            throw fail(400, "an image body is required");
        }
        String path = "media/uploads/" + a.get("id").getAsString() + "/" + (a.getAsJsonArray("images").size() + 1);
        media.put(path, bytes);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        mediaTypes.put(path, type == null ? "application/octet-stream" : type);
        a.getAsJsonArray("images").add(path);
        return "";
    }

    /** PUT albums/{id}/title|description {"Text"} and PUT albums/{id}/tags {"GroupIds"}. */
    private String setAlbumField(String id, String field, JsonObject body) {
        JsonObject a = openUpload(id);
        switch (field) {
            case "title":
            case "description":
                a.addProperty(field, body.get("Text").getAsString());
                return "";
            case "tags": {
                JsonArray groupIds = new JsonArray();
                for (JsonElement g : body.getAsJsonArray("GroupIds")) {
                    groupIds.add(group(g.getAsString()).get("id"));
                }
                a.add("groupIds", groupIds);
                return "";
            }
            default:
                throw fail(404, "not served: PUT albums/" + id + "/" + field);
        }
    }

    /** Closes the upload: with no moderation here it is Approved at once, a post of the test user at the top of the feed. */
    private String completeAlbum(String id) {
        JsonObject a = openUpload(id);
        if (a.getAsJsonArray("images").size() == 0) {
            throw fail(409, "album " + id + " has no images");
        }
        a.addProperty("status", "Approved");
        JsonObject post = new JsonObject();
        post.add("id", a.get("id"));
        post.addProperty("feedItemType", "post");
        post.addProperty("type", "Album");
        post.add("title", a.get("title"));
        post.add("description", a.get("description"));
        post.add("images", a.get("images"));
        post.add("culture", a.get("market"));
        post.add("systemTags", a.get("systemTags"));
        post.addProperty("userId", testUserId);
        post.add("groupIds", a.get("groupIds"));
        feed.add(0, post);
        award(testUserId, "upload");
        return "";
    }

    /** Drops one of the test user's albums with its images and its feed post. */
    private String deleteAlbum(String id) {
        String uuid = UUID.fromString(id).toString();
        JsonObject a = uploads.remove(uuid);
        if (a == null) {
            boolean inFeed = feed.stream().anyMatch(f -> f.get("id").getAsString().equals(uuid));
            throw inFeed ? fail(403, "not your album") : fail(404, "no album " + id);
        }
        a.getAsJsonArray("images").forEach(img -> {
            media.remove(img.getAsString());
            mediaTypes.remove(img.getAsString());
        });
        feed.removeIf(f -> f.get("id").getAsString().equals(uuid));
        return "";
    }

    /** GET albums?statuses..&experience..&page&pageSize: the test user's albums in those statuses, newest first (page counts from 1). */
    private String uploadsPage(Map<String, List<String>> q) {
        List<String> statuses = q.getOrDefault("statuses", List.of());
        List<String> experiences = q.getOrDefault("experience", List.of());
        int page = Integer.parseInt(one(q, "page"));
        int size = Integer.parseInt(one(q, "pageSize"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : uploads.values()) {
            boolean experience = experiences.isEmpty();
            for (JsonElement e : a.getAsJsonArray("experiences")) {
                experience |= experiences.contains(e.getAsString());
            }
            if (experience && statuses.stream().anyMatch(st -> st.equalsIgnoreCase(a.get("status").getAsString()))) {
                mine.add(0, a);
            }
        }
        JsonArray items = new JsonArray();
        for (long i = (long) (page - 1) * size; i < Math.min(mine.size(), (long) page * size); i++) {
            items.add(albumResponse(mine.get((int) i)));
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        if ((long) page * size < mine.size()) {
            StringBuilder next = new StringBuilder(base + "/albums?page=" + (page + 1) + "&pageSize=" + size);
            statuses.forEach(st -> next.append("&statuses=").append(enc(st)));
            experiences.forEach(e -> next.append("&experience=").append(enc(e)));
            o.addProperty("NextPage", next.toString());
        } else {
            o.add("NextPage", JsonNull.INSTANCE);
        }
        return o.toString();
    }

    /** An album as the album lists give it (Id, Title, Images with their sizes, Status, UserId ...). */
    private JsonObject albumResponse(JsonObject a) {
        String userId = a.has("userId") ? a.get("userId").getAsString() : testUserId;
        JsonObject o = new JsonObject();
        o.add("Id", a.get("id"));
        o.add("Title", a.get("title"));
        o.add("DisplayName", users.get(userId).get("name"));
        o.add("Description", a.get("description"));
        o.add("SystemTags", a.get("systemTags"));
        JsonArray images = new JsonArray();
        for (JsonElement img : a.getAsJsonArray("images")) {
            JsonObject urls = new JsonObject();
            for (String imageSize : IMAGE_SIZES) {
                JsonObject url = new JsonObject();
                url.addProperty("Url", base + "/" + img.getAsString());
                urls.add(imageSize, url);
            }
            JsonObject image = new JsonObject();
            image.add("ImageUrls", urls);
            images.add(image);
        }
        o.add("Images", images);
        o.add("Created", a.get("created"));
        o.add("Status", a.get("status"));
        o.addProperty("UserId", userId);
        o.add("Culture", a.get("market"));
        return o;
    }

    /** Every album there is, newest first: the test user's completed uploads, then the feed's albums. */
    private List<JsonObject> albums() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : uploads.values()) {
            if (!a.get("status").getAsString().equals("InTransit")) {
                all.add(0, a);
            }
        }
        for (JsonObject f : feed) {
            if (f.get("type").getAsString().equals("Album")) {
                JsonObject a = new JsonObject();
                for (String k : new String[] {"id", "title", "description", "systemTags", "images", "userId"}) {
                    a.add(k, f.get(k));
                }
                a.add("market", f.get("culture"));
                a.addProperty("status", "Approved");
                a.add("created", f.has("created") ? f.get("created") : JsonNull.INSTANCE);
                a.add("competitionId", f.has("competitionId") ? f.get("competitionId") : JsonNull.INSTANCE);
                all.add(a);
            }
        }
        return all;
    }

    private static boolean tagged(JsonObject a, List<String> tags) {
        for (JsonElement t : a.getAsJsonArray("systemTags")) {
            if (tags.contains(t.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Another user's albums with the given statuses, a page of pageSize (pages count from 1). */
    private String othersAlbums(String userId, Map<String, List<String>> q) {
        String uuid = UUID.fromString(userId).toString();
        List<String> statuses = q.getOrDefault("statuses", List.of());
        int page = Integer.parseInt(one(q, "page"));
        int size = Integer.parseInt(one(q, "pageSize"));
        List<JsonObject> theirs = new ArrayList<>();
        for (JsonObject a : albums()) {
            boolean owner = uuid.equals(a.has("userId") ? a.get("userId").getAsString() : testUserId);
            if (owner && statuses.stream().anyMatch(st -> st.equalsIgnoreCase(a.get("status").getAsString()))) {
                theirs.add(a);
            }
        }
        JsonArray items = new JsonArray();
        for (long i = (long) (page - 1) * size; i < Math.min(theirs.size(), (long) page * size); i++) {
            items.add(albumResponse(theirs.get((int) i)));
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        if ((long) page * size < theirs.size()) {
            StringBuilder next = new StringBuilder(base + "/users/" + uuid + "/albums?page=" + (page + 1) + "&pageSize=" + size);
            statuses.forEach(st -> next.append("&statuses=").append(enc(st)));
            o.addProperty("NextPage", next.toString());
        } else {
            o.add("NextPage", JsonNull.INSTANCE);
        }
        return o.toString();
    }

    /** Albums that carry one of the hashtags as a system tag; nextToken is the next page's query, as given. */
    private String reposts(Map<String, List<String>> q) {
        if (q.containsKey("nextToken")) {
            q = query(one(q, "nextToken"));
        }
        List<String> tags = q.getOrDefault("hashtags", List.of());
        int size = Integer.parseInt(one(q, "pageSize"));
        int from = q.containsKey("from") ? Integer.parseInt(one(q, "from")) : 0;
        List<JsonObject> tagged = new ArrayList<>();
        for (JsonObject a : albums()) {
            if (tagged(a, tags)) {
                tagged.add(a);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(tagged.size(), from + size); i++) {
            items.add(albumResponse(tagged.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        if (from + size < tagged.size()) {
            StringBuilder next = new StringBuilder("pageSize=" + size + "&from=" + (from + size));
            tags.forEach(t -> next.append("&hashtags=").append(enc(t)));
            o.addProperty("NextPage", next.toString());
        } else {
            o.add("NextPage", JsonNull.INSTANCE);
        }
        return o.toString();
    }

    /**
     * Entries of the challenges with the given tags, or of one competition: the albums tagged so (or made for it), a
     * page of take (pages count from 1); pageToken is the next page's query, as given.
     */
    private String entries(Map<String, List<String>> q, String competitionId) {
        if (q.containsKey("pageToken")) {
            q = query(one(q, "pageToken"));
            competitionId = q.containsKey("competitionId") ? one(q, "competitionId") : null;
        }
        List<String> tags = competitionId == null ? q.getOrDefault("tags", List.of()) : List.of(competitionId);
        int take = Integer.parseInt(one(q, "take"));
        int page = Integer.parseInt(one(q, "page"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : albums()) {
            JsonElement made = a.get("competitionId");
            if (tagged(a, tags) || (competitionId != null && made != null && !made.isJsonNull() && made.getAsString().equals(competitionId))) {
                found.add(a);
            }
        }
        JsonArray items = new JsonArray();
        for (long i = (long) (page - 1) * take; i < Math.min(found.size(), (long) page * take); i++) {
            JsonObject a = found.get((int) i);
            JsonObject e = new JsonObject();
            e.add("Id", a.get("id"));
            e.addProperty("UserId", a.has("userId") ? a.get("userId").getAsString() : testUserId);
            e.add("Title", a.get("title"));
            e.add("Description", a.get("description"));
            e.add("SystemTags", a.get("systemTags"));
            e.add("Culture", a.get("market"));
            JsonArray assets = new JsonArray();
            for (JsonElement img : a.getAsJsonArray("images")) {
                JsonObject url = new JsonObject();
                url.addProperty("Url", base + "/" + img.getAsString());
                JsonObject media = new JsonObject();
                media.add("Image", url);
                JsonObject asset = new JsonObject();
                asset.add("Media", media);
                assets.add(asset);
            }
            e.add("Entries", assets);
            items.add(e);
        }
        JsonObject o = new JsonObject();
        o.addProperty("Total", found.size());
        o.add("Items", items);
        if ((long) page * take < found.size()) {
            StringBuilder next = new StringBuilder("take=" + take + "&page=" + (page + 1));
            if (competitionId != null) {
                next.append("&competitionId=").append(enc(competitionId));
            }
            tags.forEach(t -> next.append("&tags=").append(enc(t)));
            o.addProperty("NextPage", next.toString());
        } else {
            o.add("NextPage", JsonNull.INSTANCE);
        }
        return o.toString();
    }

    /** An album that is not (or no longer) shown: one of the test user's uploads, with its status. */
    private String inactiveAlbum(String id) {
        JsonObject a = uploads.get(UUID.fromString(id).toString());
        if (a == null) {
            throw fail(404, "no album " + id);
        }
        JsonObject o = albumResponse(a);
        o.add("Reason", JsonNull.INSTANCE);
        return o.toString();
    }

    /** The weekly challenge that a contribution was made for (the content file's contributions). */
    private String weeklyChallenge(String contributionId) {
        JsonElement id = new com.google.gson.JsonPrimitive(UUID.fromString(contributionId).toString());
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("contributions").entrySet()) {
            if (c.getValue().getAsJsonArray().contains(id)) {
                return content(c.getKey(), "BuildChallenge", "DecorateChallenge").toString();
            }
        }
        throw fail(404, "no weekly challenge for " + contributionId);
    }

    // ---- sets, scores and rewards ----

    private JsonObject findSet(String field, String value) {
        for (JsonElement e : data.getAsJsonArray("sets")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw fail(404, "no set with " + field + " " + value);
    }

    /** GET sets?market&pageSize[&offset]: the test user's registered sets, the latest first. */
    private String setsPage(Map<String, List<String>> q) {
        String market = one(q, "market");
        int size = Integer.parseInt(one(q, "pageSize"));
        int offset = q.containsKey("offset") ? Integer.parseInt(one(q, "offset")) : 0;
        List<String> numbers = new ArrayList<>(registeredSets.keySet());
        java.util.Collections.reverse(numbers);
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(numbers.size(), offset + size); i++) {
            JsonObject item = new JsonObject();
            item.add("ProductInfo", productInfo(findSet("productNumber", numbers.get(i))));
            item.addProperty("IsRegistered", true);
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        o.add("NextBatch", offset + size < numbers.size()
                ? new com.google.gson.JsonPrimitive(base + "/sets?market=" + enc(market) + "&pageSize=" + size + "&offset=" + (offset + size))
                : JsonNull.INSTANCE);
        return o.toString();
    }

    private String setDetail(JsonObject set) {
        JsonObject o = new JsonObject();
        o.addProperty("IsRegistered", registeredSets.containsKey(set.get("productNumber").getAsString()));
        o.add("ProductInfo", productInfo(set));
        return o.toString();
    }

    private JsonObject productInfo(JsonObject set) {
        JsonObject s = withMedia(set).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.add("Title", s.get("title"));
        o.add("BrickCount", s.get("brickCount"));
        o.add("ProductNumber", s.get("productNumber"));
        o.add("PrimaryImage", url(s.get("image")));
        JsonArray instructions = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("buildingInstructions")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject i = new JsonObject();
            i.add("Title", b.get("title"));
            i.add("Thumbnail", url(b.get("thumbnail")));
            i.add("FileSize", b.get("fileSize"));
            i.add("Url", b.get("url"));
            i.add("Filename", b.get("filename"));
            instructions.add(i);
        }
        o.add("BuildingInstructions", instructions);
        JsonArray builds = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("inspirationalBuilds")) {
            JsonObject b = e.getAsJsonObject();
            JsonObject i = new JsonObject();
            i.add("Title", b.get("title"));
            i.add("Description", b.get("description"));
            JsonArray images = new JsonArray();
            b.getAsJsonArray("images").forEach(img -> images.add(url(img)));
            i.add("Images", images);
            i.add("Thumbnail", url(b.get("thumbnail")));
            builds.add(i);
        }
        o.add("InspirationalBuilds", builds);
        o.add("DigitalBuildingInstructionAvailable", s.get("digitalInstructions"));
        JsonObject g = group(set.get("groupId").getAsString());
        JsonObject colors = g.getAsJsonObject("colors");
        JsonObject presentation = new JsonObject();
        presentation.add("PrimaryColor", rgb(colors.get("primary").getAsString()));
        presentation.add("SecondaryColor", rgb(colors.get("secondary").getAsString()));
        presentation.add("AccentDark", rgb(colors.get("border").getAsString()));
        presentation.add("AccentLight", rgb(colors.get("accent").getAsString()));
        JsonObject theme = new JsonObject();
        theme.add("Title", g.get("title"));
        theme.add("PresentationColors", presentation);
        o.add("Theme", theme);
        return o;
    }

    private static JsonObject url(JsonElement url) {
        JsonObject o = new JsonObject();
        o.add("Url", url);
        return o;
    }

    private static JsonObject rgb(String hex) {
        int c = Integer.parseInt(hex.substring(1), 16);
        JsonObject o = new JsonObject();
        o.addProperty("Red", (c >> 16) & 0xff);
        o.addProperty("Green", (c >> 8) & 0xff);
        o.addProperty("Blue", c & 0xff);
        return o;
    }

    /** Gives the user every reward earned by this kind of action ("upload", "set") that it lacks. */
    private void award(String userId, String earnedBy) {
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("earnedBy").isJsonPrimitive() && r.get("earnedBy").getAsString().equals(earnedBy)) {
                rewarded.putIfAbsent(userId + "/" + r.get("templateName").getAsString(), System.currentTimeMillis() / 1000);
            }
        }
    }

    /** Every reward with the user's state (since < 0), or only those the user got at or after since (epoch seconds). */
    private String rewards(String userId, long since) {
        if (!users.containsKey(userId)) {
            throw fail(404, "no such user");
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject();
            Long at = rewarded.get(userId + "/" + r.get("templateName").getAsString());
            if (since < 0 || (at != null && at >= since)) {
                JsonObject o = new JsonObject();
                for (String k : new String[] {"templateName", "title", "description"}) {
                    o.add(k, r.get(k));
                }
                o.addProperty("icon", base + "/" + r.get("icon").getAsString());
                o.addProperty("state", at != null ? "Rewarded" : "NotRewarded");
                items.add(o);
            }
        }
        return items.toString();
    }

    // ---- polls ----

    private static final String NO_ANSWER = "00000000-0000-0000-0000-000000000000";

    /** The poll's answers with their counts (the test user's answer counted) and the test user's answer. */
    private String pollAnswers(String pollId) {
        JsonObject poll = content(pollId, "Poll");
        String mine = pollAnswers.getOrDefault(poll.get("id").getAsString(), NO_ANSWER);
        JsonArray detailed = new JsonArray();
        for (JsonElement e : poll.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("Id", a.get("id"));
            o.add("Text", a.get("text"));
            JsonObject image = new JsonObject();
            image.add("Url", a.get("image"));
            o.add("Image", image);
            o.addProperty("Count", a.get("count").getAsInt() + (a.get("id").getAsString().equals(mine) ? 1 : 0));
            detailed.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("answerId", mine);
        o.addProperty("isRetired", false);
        o.add("detailedAnswers", detailed);
        return o.toString();
    }

    private String answerPoll(JsonObject req) {
        JsonObject poll = content(req.get("pollId").getAsString(), "Poll");
        String answer = UUID.fromString(req.get("answerId").getAsString()).toString();
        for (JsonElement e : poll.getAsJsonArray("answers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(answer)) {
                pollAnswers.put(poll.get("id").getAsString(), answer);
                return pollAnswers(poll.get("id").getAsString());
            }
        }
        throw fail(400, "no such answer " + answer);
    }

    // ---- search ----

    private static final int SEARCH_PAGE = 30;

    /** Every item of the asked types whose name or text holds the query (any case), 30 a page. */
    private String search(Map<String, List<String>> q) {
        String text = one(q, "query").toLowerCase(java.util.Locale.ROOT);
        int offset = q.containsKey("offset") ? Integer.parseInt(one(q, "offset")) : 0;
        JsonObject o = new JsonObject();
        for (String type : q.getOrDefault("types", List.of())) {
            List<JsonObject> hits = new ArrayList<>();
            switch (type) {
                case "album":
                    for (JsonObject f : feed) {
                        if (f.get("type").getAsString().equals("Album") && matches(text, f, "title", "description")) {
                            JsonObject h = new JsonObject();
                            h.add("id", f.get("id"));
                            h.add("images", withMedia(f.get("images")));
                            h.add("systemTags", f.get("systemTags"));
                            hits.add(h);
                        }
                    }
                    break;
                case "group":
                    for (JsonElement e : data.getAsJsonArray("groups")) {
                        JsonObject g = e.getAsJsonObject();
                        if (matches(text, g, "title", "description")) {
                            JsonObject h = new JsonObject();
                            h.add("id", g.get("id"));
                            h.add("title", g.get("title"));
                            h.add("description", g.get("description"));
                            h.addProperty("imageUrl", base + "/" + g.get("image").getAsString());
                            hits.add(h);
                        }
                    }
                    break;
                case "product":
                    for (JsonElement e : data.getAsJsonArray("content")) {
                        JsonObject c = e.getAsJsonObject();
                        if (c.get("type").getAsString().equals("Product") && matches(text, c, "title", "description", "productNumber")) {
                            JsonObject h = new JsonObject();
                            for (String k : new String[] {"id", "productNumber", "title", "description"}) {
                                h.add(k, c.get(k));
                            }
                            h.addProperty("imageUrl", base + "/" + c.get("image").getAsString());
                            hits.add(h);
                        }
                    }
                    break;
                case "npc":
                case "user":
                    for (Map.Entry<String, JsonObject> u : users.entrySet()) {
                        boolean npc = u.getValue().has("npc");
                        if (npc == type.equals("npc") && !u.getKey().equals(testUserId) && matches(text, u.getValue(), "name")) {
                            JsonObject h = new JsonObject();
                            if (npc) {
                                h.addProperty("id", u.getKey());
                                h.addProperty("legoId", u.getKey());
                                h.add("title", u.getValue().get("name"));
                                h.add("description", u.getValue().getAsJsonObject("npc").get("description"));
                                h.addProperty("imageUrl", base + "/media/avatar-" + u.getKey() + ".png");
                            } else {
                                h.addProperty("publicUserId", u.getKey());
                                h.add("displayName", u.getValue().get("name"));
                            }
                            hits.add(h);
                        }
                    }
                    break;
                default:
                    throw fail(400, "unknown search type " + type);
            }
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(hits.size(), offset + SEARCH_PAGE); i++) {
                page.add(hits.get(i));
            }
            JsonObject section = new JsonObject();
            section.addProperty("total", hits.size());
            section.add("hits", page);
            section.addProperty("nextBatch", offset + SEARCH_PAGE < hits.size()
                    ? base + "/search?market=" + enc(one(q, "market")) + "&query=" + enc(one(q, "query"))
                    + "&types=" + type + "&offset=" + (offset + SEARCH_PAGE) : null);
            o.add(type + "s", section);
        }
        return o.toString();
    }

    private static boolean matches(String text, JsonObject o, String... fields) {
        for (String f : fields) {
            if (o.has(f) && !o.get(f).isJsonNull() && o.get(f).getAsString().toLowerCase(java.util.Locale.ROOT).contains(text)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject user(String id) {
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.add("name", users.containsKey(id) ? users.get(id).get("name") : JsonNull.INSTANCE);
        u.addProperty("avatar", base + "/media/avatar-" + id + ".png");
        if (users.containsKey(id) && users.get(id).has("npc")) {
            JsonObject npc = users.get(id).getAsJsonObject("npc");
            JsonObject npcData = new JsonObject();
            npcData.add("description", npc.get("description"));
            npcData.addProperty("fullBodyImage", base + "/media/npc-body-" + id + ".png");
            npcData.addProperty("backgroundImage", base + "/media/npc-background-" + id + ".png");
            JsonObject theme = new JsonObject();
            theme.add("colors", npc.get("colors"));
            npcData.add("theme", theme);
            u.add("npcData", npcData);
        }
        return u;
    }

    private String postComment(JsonObject req) {
        for (String k : new String[] {"objectId", "targetObjectType", "culture", "text"}) {
            if (!req.has(k) || req.get(k).getAsString().isEmpty()) {
                throw fail(400, "missing " + k);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", UUID.randomUUID().toString());
        c.add("objectId", req.get("objectId"));
        c.add("targetObjectType", req.get("targetObjectType"));
        c.add("culture", req.get("culture"));
        c.add("text", req.get("text"));
        c.addProperty("userId", testUserId);
        c.add("userIds", req.has("userIds") ? req.get("userIds") : new JsonArray());
        comments.add(c);
        return comment(c).toString();
    }

    private String deleteComment(String id) {
        for (JsonObject c : comments) {
            if (c.get("id").getAsString().equals(id)) {
                if (!c.get("userId").getAsString().equals(testUserId)) {
                    throw fail(403, "not your comment");
                }
                comments.remove(c);
                return "";
            }
        }
        throw fail(404, "comment not found");
    }

    private JsonObject comment(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        o.add("user", user(c.get("userId").getAsString()));
        o.add("text", c.get("text"));
        o.addProperty("type", "Text");
        o.add("culture", c.get("culture"));
        o.addProperty("moderationStatus", "Approved");
        JsonArray tagged = new JsonArray();
        if (c.has("userIds") && c.get("userIds").isJsonArray()) {
            c.getAsJsonArray("userIds").forEach(id -> tagged.add(user(id.getAsString())));
        }
        o.add("taggedUsers", tagged);
        return o;
    }

    private String commentsPage(Map<String, List<String>> q) {
        String objectId = one(q, "ObjectId");
        int size = Integer.parseInt(one(q, "PageSize"));
        int page = q.containsKey("Page") ? Integer.parseInt(one(q, "Page")) : 0;
        List<JsonObject> thread = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("objectId").getAsString().equals(objectId)) {
                thread.add(c);
            }
        }
        if ("DESCENDING".equalsIgnoreCase(one(q, "SortDirection"))) {
            java.util.Collections.reverse(thread);
        }
        JsonArray items = new JsonArray();
        for (int i = page * size; i < Math.min(thread.size(), (page + 1) * size); i++) {
            items.add(comment(thread.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        if ((page + 1) * size < thread.size()) {
            String raw = "";
            for (Map.Entry<String, List<String>> e : q.entrySet()) {
                if (!e.getKey().equals("Page")) {
                    raw += "&" + e.getKey() + "=" + URLEncoder.encode(e.getValue().get(0), StandardCharsets.UTF_8);
                }
            }
            o.addProperty("nextPage", base + "/Comments?Page=" + (page + 1) + raw);
        }
        return o.toString();
    }

    private String commentContexts(JsonObject req) {
        JsonObject o = new JsonObject();
        for (JsonElement id : req.getAsJsonArray("comments")) {
            for (JsonObject c : comments) {
                if (c.get("id").equals(id)) {
                    JsonObject ctx = new JsonObject();
                    ctx.add("contextTargetId", c.get("objectId"));
                    ctx.addProperty("contextTargetThumbnail", base + "/media/thumb-" + c.get("objectId").getAsString() + ".png");
                    ctx.add("contextTargetObjectType", c.get("targetObjectType"));
                    o.add(id.getAsString(), ctx);
                }
            }
        }
        return o.toString();
    }

    private String activitiesPage(Map<String, List<String>> q) {
        int offset = q.containsKey("request.offset") && !one(q, "request.offset").isEmpty()
                ? Integer.parseInt(one(q, "request.offset")) : 0;
        int size = Integer.parseInt(one(q, "request.pageSize"));
        sent.computeIfAbsent("myactivities", k -> new ArrayList<>()).add(new com.google.gson.JsonPrimitive(offset));
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(activities.size(), offset + size); i++) {
            items.add(withMedia(activities.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("Items", items);
        o.add("NextBatch", offset + size < activities.size()
                ? new com.google.gson.JsonPrimitive(base + "/myactivities?request.offset=" + (offset + size) + "&request.pageSize=" + size)
                : JsonNull.INSTANCE);
        return o.toString();
    }

    private String readState() {
        JsonObject o = new JsonObject();
        o.addProperty("ReadState", activities.stream().allMatch(a -> a.get("IsRead").getAsBoolean()));
        return o.toString();
    }

    // ---- social ----

    private String followers(String[] seg, JsonObject body) {
        if (seg.length != 2 || !(seg[1].equals("follow") || seg[1].equals("unfollow"))) {
            throw fail(404, "not served");
        }
        String target = body.get("TargetObjectType").getAsString() + "/" + body.get("TargetId").getAsString();
        if (seg[1].equals("follow")) {
            followed.add(target);
        } else {
            followed.remove(target);
        }
        return "";
    }

    private String friends(String method, String[] seg, Map<String, List<String>> q) {
        String second = seg.length > 1 ? seg[1] : "";
        if (method.equals("GET") && second.equals("GetTotal")) {
            JsonObject o = new JsonObject();
            o.addProperty("AcceptedFriends", count("Accepted", null));
            o.addProperty("PendingReceived", count("Pending", false));
            return o.toString();
        }
        if (method.equals("GET") && (second.equals("accepted") || second.equals("pending"))) {
            boolean accepted = second.equals("accepted");
            int offset = !q.containsKey("Offset") || one(q, "Offset").isEmpty() ? 0 : Integer.parseInt(one(q, "Offset"));
            int size = Integer.parseInt(one(q, "PageSize"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : friends.values()) {
                if (accepted ? f.get("status").getAsString().equals("Accepted") : isReceivedRequest(f)) {
                    list.add(f);
                }
            }
            JsonArray items = new JsonArray();
            for (int i = offset; i < Math.min(list.size(), offset + size); i++) {
                items.add(friendRaw(list.get(i)));
            }
            JsonObject o = new JsonObject();
            o.add("Items", items);
            o.addProperty("Offset", String.valueOf(offset));
            o.addProperty("PageSize", size);
            if (offset + size < list.size()) {
                o.addProperty("NextBatch", base + "/friends/" + second + "?Offset=" + (offset + size) + "&PageSize=" + size);
            }
            return o.toString();
        }
        String puid = UUID.fromString(second).toString();
        JsonObject f = friends.get(puid);
        if (method.equals("GET")) {
            if (f == null) {
                throw fail(404, "no friendship");
            }
            JsonObject o = friendRaw(f);
            boolean sentByOther = f.get("senderId").getAsString().equals(puid);
            o.addProperty("SenderId", sentByOther ? puid : testUserId);
            o.addProperty("RecipientId", sentByOther ? testUserId : puid);
            return o.toString();
        }
        if (method.equals("POST")) {
            if (!users.containsKey(puid) || puid.equals(testUserId)) {
                throw fail(404, "no such user");
            }
            if (f == null) {
                f = new JsonObject();
                f.addProperty("userId", puid);
                f.addProperty("senderId", testUserId);
                f.addProperty("status", "Pending");
                friends.put(puid, f);
            }
            return "";
        }
        if (f == null) {
            throw fail(404, "no friendship");
        }
        if (method.equals("DELETE") || (seg.length > 2 && seg[2].equals("reject") && isReceivedRequest(f))) {
            friends.remove(puid);
        } else if (seg.length > 2 && seg[2].equals("accept") && isReceivedRequest(f)) {
            f.addProperty("status", "Accepted");
        } else {
            throw fail(409, "not a received request");
        }
        f.addProperty("updated", now());
        return "";
    }

    private boolean isReceivedRequest(JsonObject f) {
        return f.get("status").getAsString().equals("Pending") && !f.get("senderId").getAsString().equals(testUserId);
    }

    private int count(String status, Boolean sentByMe) {
        int n = 0;
        for (JsonObject f : friends.values()) {
            if (f.get("status").getAsString().equals(status)
                    && (sentByMe == null || sentByMe == f.get("senderId").getAsString().equals(testUserId))) {
                n++;
            }
        }
        return n;
    }

    private JsonObject friendRaw(JsonObject f) {
        String id = f.get("userId").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("UserId", id);
        o.add("DisplayName", users.get(id).get("name"));
        o.add("Status", f.get("status"));
        o.addProperty("Updated", f.has("updated") ? f.get("updated").getAsString() : "2026-01-01T00:00:00Z");
        o.addProperty("NpcFriendship", false);
        return o;
    }

    private String favorites(String method, String[] seg, JsonObject body) {
        if (seg.length > 1 && seg[1].equals("Lookup")) {
            JsonArray states = new JsonArray();
            for (JsonElement id : body.getAsJsonArray("LookupFavorites")) {
                JsonObject s = new JsonObject();
                s.add("Id", id);
                s.addProperty("IsFavorite", favorites.contains(id.getAsString()));
                states.add(s);
            }
            JsonObject o = new JsonObject();
            o.add("LookupFavorites", states);
            return o.toString();
        }
        if (method.equals("POST")) {
            favorites.add(body.get("targetId").getAsString());
        } else {
            favorites.remove(body.get("targetId").getAsString());
        }
        return "";
    }

    /** The test user's favourites, newest first, of the asked types; one batch. */
    private String favoritesFeed(Map<String, List<String>> q) {
        List<String> types = q.getOrDefault("types", List.of());
        List<String> ids = new ArrayList<>(favorites);
        java.util.Collections.reverse(ids);
        JsonArray items = new JsonArray();
        for (String id : ids) {
            for (JsonObject f : feed) {
                String type = f.get("type").getAsString();
                if (f.get("id").getAsString().equals(id) && (types.isEmpty() || types.contains(type))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    o.addProperty("type", type);
                    JsonArray images = new JsonArray();
                    if (f.has("images")) {
                        f.getAsJsonArray("images").forEach(img -> images.add(base + "/" + img.getAsString()));
                    }
                    o.add("images", images);
                    o.add("image", images.isEmpty() ? JsonNull.INSTANCE : images.get(0));
                    o.add("systemTags", f.has("systemTags") ? f.get("systemTags") : new JsonArray());
                    items.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("nextBatch", JsonNull.INSTANCE);
        return o.toString();
    }

    private String groups(String[] seg, Map<String, List<String>> q) {
        boolean popular = seg.length > 1 && seg[1].equals("Popular");
        if (!popular && !(seg.length > 1 && seg[1].equals("Followed"))) {
            throw fail(404, "not served");
        }
        boolean onlyTaggable = popular && Boolean.parseBoolean(one(q, "OnlyIncludeTaggable"));
        int size = popular ? Integer.MAX_VALUE : Integer.parseInt(one(q, "PageSize"));
        JsonArray items = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            boolean include = popular
                    ? g.get("popular").getAsBoolean() && (!onlyTaggable || g.get("taggable").getAsBoolean())
                    : followed.contains("Tag/" + g.get("id").getAsString());
            if (include && items.size() < size) {
                JsonObject o = new JsonObject();
                o.add("id", g.get("id"));
                o.add("title", g.get("title"));
                o.addProperty("image", base + "/" + g.get("image").getAsString());
                items.add(o);
            }
        }
        if (popular) {
            return items.toString();
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o.toString();
    }

    private JsonObject group(String id) {
        String uuid = UUID.fromString(id).toString();
        for (JsonElement e : data.getAsJsonArray("groups")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(uuid)) {
                return e.getAsJsonObject();
            }
        }
        throw fail(404, "no group " + id);
    }

    private JsonObject theme(JsonObject g) {
        JsonObject t = new JsonObject();
        t.add("id", g.get("id"));
        t.add("groupId", g.get("id"));
        t.add("title", g.get("title"));
        t.add("name", g.get("title"));
        t.add("headerText", g.get("title"));
        t.addProperty("image", base + "/" + g.get("image").getAsString());
        t.addProperty("logo", base + "/" + g.get("logo").getAsString());
        t.addProperty("boxLogo", base + "/" + g.get("logo").getAsString());
        t.add("colors", g.get("colors"));
        JsonObject banner = new JsonObject();
        banner.addProperty("wide", base + "/" + g.get("banner").getAsString());
        banner.addProperty("normal", base + "/" + g.get("banner").getAsString());
        t.add("bannerImage", banner);
        return t;
    }

    private JsonObject cardGroup(JsonObject g) {
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("title", g.get("title"));
        o.addProperty("image", base + "/" + g.get("image").getAsString());
        return o;
    }

    private String groupDetail(String id) {
        JsonObject g = group(id);
        JsonObject o = new JsonObject();
        o.add("id", g.get("id"));
        o.add("title", g.get("title"));
        o.add("description", g.get("description"));
        o.add("theme", theme(g));
        o.add("subsections", g.get("subsections"));
        return o.toString();
    }

    /** followers/following/{Tag|User}.json: the ids the test user follows of that type, one page (page counts from 1). */
    private String following(String[] seg, Map<String, List<String>> q) {
        if (seg.length != 3 || !seg[1].equals("following") || !seg[2].endsWith(".json")) {
            throw fail(404, "not served");
        }
        String prefix = seg[2].substring(0, seg[2].length() - ".json".length()) + "/";
        int page = Integer.parseInt(one(q, "page"));
        int size = Integer.parseInt(one(q, "pageSize"));
        List<String> ids = new ArrayList<>();
        for (String f : followed) {
            if (f.startsWith(prefix)) {
                ids.add(f.substring(prefix.length()));
            }
        }
        JsonArray groups = new JsonArray();
        for (long i = (long) (page - 1) * size; i < Math.min(ids.size(), (long) page * size); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ids.get((int) i));
            groups.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("groups", groups);
        return o.toString();
    }

    private String profile(String method, String userId, HttpExchange ex) throws IOException {
        String id = UUID.fromString(userId).toString();
        if (!users.containsKey(id)) {
            throw fail(404, "no such user");
        }
        if (method.equals("PUT")) {
            if (!id.equals(testUserId)) {
                throw fail(403, "not your profile");
            }
            profiles.put(id, json(ex));
            return "";
        }
        JsonObject o = new JsonObject();
        o.add("colors", profiles.get(id));
        return o.toString();
    }

    private String contributions(Map<String, List<String>> q) {
        JsonElement ids = data.getAsJsonObject("contributions").get(one(q, "challengeId"));
        JsonArray items = new JsonArray();
        if (ids != null) {
            for (JsonElement id : ids.getAsJsonArray()) {
                for (JsonObject f : feed) {
                    if (f.get("id").equals(id)) {
                        JsonObject c = new JsonObject();
                        c.add("Id", f.get("id"));
                        c.add("Title", f.get("title"));
                        c.add("Description", f.get("description"));
                        c.add("SystemTags", f.get("systemTags"));
                        c.add("Culture", f.get("culture"));
                        JsonObject author = new JsonObject();
                        author.add("Puid", f.get("userId"));
                        author.add("DisplayName", users.get(f.get("userId").getAsString()).get("name"));
                        author.addProperty("AvatarImageUrl", base + "/media/avatar-" + f.get("userId").getAsString() + ".png");
                        c.add("UserData", author);
                        items.add(c);
                    }
                }
            }
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("TotalPages", 1);
        pager.addProperty("TotalPosts", items.size());
        pager.addProperty("Page", 1);
        pager.addProperty("PageSize", items.size());
        JsonObject o = new JsonObject();
        o.add("Data", items);
        o.add("Pager", pager);
        return o.toString();
    }

    // ---- helpers ----

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static JsonObject json(HttpExchange ex) throws IOException {
        String body = new String(readBody(ex), StandardCharsets.UTF_8);
        JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
        if (e == null || !e.isJsonObject()) {
            throw fail(400, "a JSON object body is required");
        }
        return e.getAsJsonObject();
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        return q;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String one(Map<String, List<String>> q, String name) {
        List<String> v = q.get(name);
        if (v == null) {
            throw fail(400, "missing " + name);
        }
        return v.get(0);
    }

    /** A 1x1 solid grey PNG, the placeholder for every media file. */
    private static byte[] makePng() {
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", new byte[] {0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
            Deflater deflater = new Deflater();
            deflater.setInput(new byte[] {0, (byte) 0x99, (byte) 0x99, (byte) 0x99});
            deflater.finish();
            byte[] buf = new byte[64];
            int n = deflater.deflate(buf);
            chunk(png, "IDAT", java.util.Arrays.copyOf(buf, n));
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[] {(byte) (body.length >>> 24), (byte) (body.length >>> 16), (byte) (body.length >>> 8), (byte) body.length});
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        long c = crc.getValue();
        out.write(new byte[] {(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
