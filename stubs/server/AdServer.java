/*
 * Stand-in for the ad server (VAST search, wrapper URIs, SDK settings, beacons, media files), on
 * loopback over TLS. Run: java -cp target/classes server.AdServer <keystore> <password>; it prints
 * "PORT n". GET /requests lists what it received, the beacons among them (/beacon/<event>).
 *
 * The VAST search /vast/<version>/<channel> builds the reply from the channel and the request:
 *   wrapper-<channel>  a VAST Wrapper whose VASTAdTagURI is the search for <channel>
 *   vpaid-<seconds>    an InLine ad whose media file is a VPAID script (application/javascript)
 *   none               a VAST document without ads
 *   fail               status 500
 *   text               status 200 with a text/plain body
 *   <name>-<seconds>, <seconds>, other
 *                      an InLine video ad of that many seconds (15 if not a number), or of
 *                      pod[max_ad_dur] when the request gives it
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

public class AdServer extends TlsServer {

    AdServer(String keyStore, String password) throws Exception {
        super(keyStore, password);
    }

    public static void main(String[] args) throws Exception {
        new AdServer(args[0], args[1]).start();
    }

    @Override
    void handle(HttpExchange exchange) throws Exception {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = query(exchange);
        switch (path.length > 1 ? path[1] : "") {
            case "vast":
                search(exchange, path[path.length - 1], query);
                break;
            case "settings":
                send(exchange, 200, "application/json", "{\"settings\":{\"tracking_url\":\"" + base
                        + "/track\"},\"features\":{\"moat\":1.0}}");
                break;
            case "media":
                // a few bytes stand for the video; nothing here decodes it
                send(exchange, 200, path[path.length - 1].endsWith(".js") ? "application/javascript" : "video/mp4",
                        new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
                break;
            case "beacon":
            case "track":
                send(exchange, 200, "text/plain", "");
                break;
            default:
                send(exchange, 404, "text/plain", "not found");
        }
    }

    private void search(HttpExchange exchange, String channel, Map<String, String> query) throws Exception {
        String version = query.containsKey("pod[size]") ? "3.0" : "2.0";
        if (channel.equals("fail")) {
            send(exchange, 500, "text/plain", "server error");
        } else if (channel.equals("text")) {
            send(exchange, 200, "text/plain", "no ads here");
        } else if (channel.equals("none")) {
            send(exchange, 200, "text/xml", "<VAST version=\"" + version + "\"/>");
        } else if (channel.startsWith("wrapper-")) {
            String inner = channel.substring("wrapper-".length());
            send(exchange, 200, "text/xml; charset=UTF-8", "<VAST version=\"" + version + "\"><Ad id=\"" + channel
                    + "\"><Wrapper><AdSystem>stand-in</AdSystem><VASTAdTagURI><![CDATA[" + base + "/vast/" + version
                    + "/" + inner + "]]></VASTAdTagURI>" + "<Impression>" + beacon("wrapper-impression", channel)
                    + "</Impression><Creatives><Creative><Linear><TrackingEvents><Tracking event=\"complete\">"
                    + beacon("wrapper-complete", channel) + "</Tracking></TrackingEvents></Linear></Creative>"
                    + "</Creatives></Wrapper></Ad></VAST>");
        } else {
            boolean vpaid = channel.startsWith("vpaid-");
            int seconds = query.containsKey("pod[max_ad_dur]")
                    ? (int) Double.parseDouble(query.get("pod[max_ad_dur]"))
                    : seconds(vpaid ? channel.substring("vpaid-".length()) : channel);
            String media = vpaid
                    ? "<MediaFile delivery=\"progressive\" type=\"application/javascript\" apiFramework=\"VPAID\">"
                        + base + "/media/vpaid.js</MediaFile>"
                    : "<MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">"
                        + base + "/media/" + channel + ".mp4</MediaFile>";
            StringBuilder tracking = new StringBuilder();
            for (String event : new String[]{"start", "creativeView", "firstQuartile", "midpoint", "thirdQuartile", "complete", "skip"}) {
                tracking.append("<Tracking event=\"").append(event).append("\">").append(beacon(event, channel))
                        .append("</Tracking>");
            }
            send(exchange, 200, "text/xml; charset=UTF-8", "<VAST version=\"" + version + "\"><Ad id=\"" + channel
                    + "\" sequence=\"1\"><InLine><AdSystem>stand-in</AdSystem><AdTitle>Ad for "
                    + escape(query.getOrDefault("app[bundle]", "")) + "</AdTitle><Impression>"
                    + beacon("impression", channel) + "</Impression><Error>" + beacon("error", channel)
                    + "</Error><Creatives><Creative id=\"" + channel + "\"><Linear><Duration>"
                    + String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                    + "</Duration><TrackingEvents>" + tracking + "</TrackingEvents><AdParameters><![CDATA[{}]]>"
                    + "</AdParameters><VideoClicks><ClickThrough>" + base + "/click</ClickThrough><ClickTracking>"
                    + beacon("click", channel) + "</ClickTracking></VideoClicks><MediaFiles>" + media
                    + "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>");
        }
    }

    private String beacon(String event, String channel) {
        return "<![CDATA[" + base + "/beacon/" + event + "?channel=" + channel + "&cb=[CACHEBUSTING]]]>";
    }

    private static int seconds(String text) {
        try {
            return Integer.parseInt(text.substring(text.lastIndexOf('-') + 1));
        } catch (NumberFormatException e) {
            return 15;
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }
}
