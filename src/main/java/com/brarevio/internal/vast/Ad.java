/*
 * Builds an ad from a VAST Ad element by running relative XPath queries over its descendants. The
 * result holds one Creative per Linear element, the trimmed Impression and Error URLs, an optional
 * Extension Price, and the total of the creatives' durations. Vast keeps ads in sorted sets, so
 * the sequence-then-id ordering here decides iteration order and which ad Vast takes first.
 */
package com.brarevio.internal.vast;

import com.brarevio.internal.util.Collections;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import static com.brarevio.internal.vast.Xml.evaluateXPath;
import static com.brarevio.internal.vast.Xml.getAttribute;
import static com.brarevio.internal.vast.Xml.getIntAttribute;
import static com.brarevio.internal.vast.Xml.nodeIterator;

/**
 * Encapsulates the contents of a VAST ad.
 */
public class Ad implements Comparable {
    public final String adId;
    public final int sequence;
    public final String adTitle;
    public final Set<String> impressions;
    public final Set<String> errors;

    public final List<Creative> creatives;

    public final double duration;
    public final double price;

    Ad(Element ad) throws SAXException {
        adId = getAttribute(ad, "id", "");
        sequence = getIntAttribute(ad, "sequence", 0);

        // A failed query yields null from evaluateXPath, so a missing or unreadable title falls
        // back to an empty string.
        Node title = (Node)evaluateXPath(".//AdTitle", ad, XPathConstants.NODE);
        adTitle = title == null ? "" : title.getTextContent();

        impressions = Collections.newArraySet();
        errors = Collections.newArraySet();

        creatives = new ArrayList<Creative>();
        // The search is relative to this Ad element and reaches Linear elements at any depth; each
        // one becomes a Creative, in document order.
        NodeList creativesNodes = (NodeList)evaluateXPath(".//Creatives/Creative/Linear", ad, XPathConstants.NODESET);
        for (Node node : nodeIterator(creativesNodes)) {
            creatives.add(new Creative((Element)node));
        }

        NodeList impressions = (NodeList)evaluateXPath(".//Impression", ad, XPathConstants.NODESET);
        for (Node node : nodeIterator(impressions)) {
            this.impressions.add(node.getTextContent().trim());
        }

        NodeList errors = (NodeList)evaluateXPath(".//Error", ad, XPathConstants.NODESET);
        for (Node node : nodeIterator(errors)) {
            this.errors.add(node.getTextContent().trim());
        }

        Node priceNode = (Node)evaluateXPath(".//Extensions/Extension/Price", ad, XPathConstants.NODE);
        price = priceNode == null ? 0D :
                parsePrice(priceNode.getTextContent().trim());

        // Sums whole seconds; e.g. creatives of 30 and 15 seconds give 45.0.
        int totalDuration = 0;
        for (Creative creative : creatives) {
            totalDuration += creative.duration;
        }
        duration = totalDuration;
    }

    public Creative getFirstCreative() {
        return creatives.isEmpty() ? null : creatives.get(0);
    }

    /**
     * Orders by ascending sequence, then by adId string order; e.g. sequence 1 sorts before 2, and
     * two ads with sequence 0 sort "a" before "b". A result of zero makes a TreeSet treat the
     * second ad as already present, so it is not added.
     */
    public int compareOrder(Ad o) {
        return sequence != o.sequence ? sequence - o.sequence
                : adId.compareTo(o.adId);
    }

    /**
     * Returns 0 for null or unparseable text; e.g. "1.25" gives 1.25 and "n/a" gives 0.
     */
    private double parsePrice(String price) {
        double result = 0D;
        if (price != null) {
            try {
                result = Double.parseDouble(price);
            } catch (NumberFormatException ex) {
                // ignore
            }
        }
        return result;
    }

    @Override
    public int compareTo(Object another) {
        return compareOrder((Ad) another);
    }
}
