/*
 * Parses a VAST Wrapper element into the redirect URI and the tracking it carries. The sequence
 * and id come from the parent Ad element. Impression and Error URLs are collected into sets from
 * any depth below the wrapper, and each Linear creative is parsed into a Creative. compareTo
 * orders wrappers the same way ads are ordered.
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
import static com.brarevio.internal.vast.Xml.getChildText;
import static com.brarevio.internal.vast.Xml.getIntAttribute;
import static com.brarevio.internal.vast.Xml.nodeIterator;

/**
 * A VAST Wrapper: the URI of the document that holds the ad, with the wrapper's own impressions,
 * errors and creative tracking, which are merged into the resolved ad.
 */
public class Wrapper implements Comparable<Wrapper> {
    public final String uri;
    public final Set<String> impressions;
    public final Set<String> errors;
    public final List<Creative> creatives;

    /**
     * Defaults to 0 when the Ad has no sequence attribute; used only for ordering.
     */
    private final int sequence;
    /**
     * Defaults to an empty string when the Ad has no id; compared only after sequence.
     */
    private final String adId;

    Wrapper(Element wrapper) throws SAXException {
        // sequence and id sit on the parent Ad element
        Node ad = wrapper.getParentNode();
        adId = getAttribute(ad, "id", "");
        sequence = getIntAttribute(ad, "sequence", 0);
        // Empty when VASTAdTagURI is missing; trimmed because the URI text is often padded with
        // whitespace.
        uri = getChildText(wrapper, "VASTAdTagURI", "").trim();

        impressions = Collections.newArraySet();
        // The .//Impression path finds Impression elements at any depth under the wrapper; the set
        // keeps a repeated URL only once.
        for (Node node : nodeIterator((NodeList) evaluateXPath(".//Impression", wrapper, XPathConstants.NODESET))) {
            impressions.add(node.getTextContent().trim());
        }
        errors = Collections.newArraySet();
        for (Node node : nodeIterator((NodeList) evaluateXPath(".//Error", wrapper, XPathConstants.NODESET))) {
            errors.add(node.getTextContent().trim());
        }
        creatives = new ArrayList<Creative>();
        // Only Linear creatives are parsed; other creative types under Creatives are not
        // collected.
        for (Node node : nodeIterator((NodeList) evaluateXPath(".//Creatives/Creative/Linear", wrapper, XPathConstants.NODESET))) {
            creatives.add(new Creative((Element) node));
        }
    }

    /**
     * Wrappers order like ads, by sequence and then id, and then by URI.
     */
    @Override
    public int compareTo(Wrapper o) {
        // Example: sequences 1 and 3 give -2, so the wrapper with sequence 1 sorts first. Equal
        // sequences fall through to the id comparison.
        if (sequence != o.sequence) {
            return sequence - o.sequence;
        }
        int byId = adId.compareTo(o.adId);
        // Ids compare as strings, so "10" sorts before "9". Only wrappers with the same sequence
        // and id are ordered by URI.
        return byId != 0 ? byId : uri.compareTo(o.uri);
    }
}
