/*
 * Reads one linear creative from the element Ad passes in, which is a Linear node. It collects the
 * id and sequence attributes, a Duration child converted to seconds, the ad parameters, the
 * click-through URL, media files keyed by id, and tracking URLs grouped by event name.
 * Click-tracking URLs go into the same event map under the name clickTracking. As a result,
 * mergeTracking, which Vast uses to fold a wrapper's tracking into the resolved ad, carries them
 * along with the other events.
 */
package com.brarevio.internal.vast;

import com.brarevio.internal.util.Collections;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import static com.brarevio.internal.vast.Xml.evaluateXPath;
import static com.brarevio.internal.vast.Xml.getAttribute;
import static com.brarevio.internal.vast.Xml.getChildText;
import static com.brarevio.internal.vast.Xml.getIntAttribute;
import static com.brarevio.internal.vast.Xml.nodeIterator;

/**
 * Encapsulates the contents of a VAST creative.
 */
public class Creative {
    public final String creativeId;
    public final int sequence;
    public final Map<String,MediaFile> mediaFiles;
    public final int duration;
    public final Map<String,Set<String>> trackingEvents;
    public final String clickThrough;
    public final String adParameters;

    Creative(Element creative) throws SAXException {
        creativeId = getAttribute(creative, "id", "");
        sequence = getIntAttribute(creative, "sequence", 0);
        // A missing Duration child yields "0", which parses to zero seconds.
        String durationStr = getChildText(creative, "Duration", "0");
        duration = parseDuration(durationStr);
        adParameters = readAdParameters(creative);
        clickThrough = readClickThrough(creative);

        // Both maps must exist before the helpers below run, because those helpers fill them.
        trackingEvents = Collections.newArrayMap();
        mediaFiles = Collections.newArrayMap();

        addTrackingEvents(creative);
        readMediaFiles(creative);
        readClickTracking(creative);
    }

    private int parseDuration(String durationStr) {
        if (durationStr == null) {
            return -1;
        } else {
            // copyOf pads the result to three fields with null, and null or non-numeric fields
            // count as zero; e.g. "00:01:30" gives 0*3600 + 1*60 + 30 = 90.
            String[] fields = Arrays.copyOf(durationStr.split(":"), 3);
            return parseIntOrZero(fields[0]) * 3600
                    + parseIntOrZero(fields[1]) * 60
                    + parseIntOrZero(fields[2]);
        }
    }

    private int parseIntOrZero(String s) {
        int result = 0;
        if (s != null) {
            try {
                result = Integer.parseInt(s, 10);
            } catch (NumberFormatException ex) {
                // ignore; default value will be returned
            }
        }
        return result;
    }

    private String readAdParameters(Element creative) {
        Node adParaNode = (Node)evaluateXPath(".//AdParameters", creative, XPathConstants.NODE);
        return adParaNode == null ? "" : adParaNode.getTextContent().trim();
    }

    private String readClickThrough(Element creative) {
        Node clickThruNode = (Node)evaluateXPath(".//VideoClicks/ClickThrough", creative, XPathConstants.NODE);
        return clickThruNode == null ? "" : clickThruNode.getTextContent().trim();
    }

    /**
     * Drops a pair whose event name or URL is empty; otherwise the URL joins the set for that
     * event, and the set is created the first time the event is seen.
     */
    private void addTracking(String eventName, String trackingUrl) {
        if (!eventName.isEmpty() && !trackingUrl.isEmpty()) {
            Set<String> trackingUrls = trackingEvents.get(eventName);
            if (trackingUrls == null) {
                trackingUrls = Collections.newArraySet();
                trackingEvents.put(eventName, trackingUrls);
            }
            trackingUrls.add(trackingUrl);
        }
    }

    private void addTrackingEvents(Element creative) {
        NodeList trackingEventNodes = (NodeList)evaluateXPath(".//TrackingEvents/Tracking", creative, XPathConstants.NODESET);
        for (Node node : nodeIterator(trackingEventNodes)) {
            addTracking(getAttribute(node, "event", ""), node.getTextContent().trim());
        }
    }

    private void readMediaFiles(Element creative) throws SAXException {
        NodeList mediaFileNodes = (NodeList)evaluateXPath(".//MediaFiles/MediaFile", creative, XPathConstants.NODESET);

        for (Node node : nodeIterator(mediaFileNodes)) {
            MediaFile mediaFile = new MediaFile((Element)node);
            // Media files with the same id share a key, so a later one replaces an earlier one.
            mediaFiles.put(mediaFile.id, mediaFile);
        }
    }

    private void readClickTracking(Element creative) throws SAXException {
        NodeList clickTrackingNodes = (NodeList)evaluateXPath(".//VideoClicks/ClickTracking", creative, XPathConstants.NODESET);

        for (Node node : nodeIterator(clickTrackingNodes)) {
            addTracking("clickTracking", node.getTextContent().trim());
        }
    }

    /**
     * Each of the other creative's URLs goes through addTracking, so it lands in the set for the
     * same event name on this creative; the other creative is not modified.
     */
    public void mergeTracking(Creative other) {
        for (Map.Entry<String,Set<String>> event : other.trackingEvents.entrySet()) {
            final String eventName = event.getKey();
            for (String trackingUrl : event.getValue()) {
                addTracking(eventName, trackingUrl);
            }
        }
    }
}
