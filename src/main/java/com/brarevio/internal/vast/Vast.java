/*
 * Parses a VAST 2.0, 2.0.1 or 3.0 document into sorted sets of inline ads and unresolved wrappers.
 * The caller can then fetch each wrapper's target document through a Resolver. A string is encoded
 * as UTF-8 and parsed through the stream path, where the DOM builder is set not to load external
 * entities or DTDs. resolve walks the wrapper chain recursively with a depth budget, takes the
 * first ad of each fetched document, and copies the wrapper's impressions, errors and tracking
 * URLs into it.
 */
package com.brarevio.internal.vast;

import android.util.Log;

import com.brarevio.internal.util.Assert;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import static com.brarevio.internal.vast.Xml.evaluateXPath;
import static com.brarevio.internal.vast.Xml.getChildElement;
import static com.brarevio.internal.vast.Xml.nodeIterator;

/**
 * Internal representation of VAST document contents.
 */
public class Vast {
    private final String logTag = Vast.class.getSimpleName();

    public final String version;
    public final SortedSet<Ad> ads;
    public final SortedSet<Wrapper> wrappers;

    /**
     * Interface through which wrapper documents will be retrieved.
     */
    public interface Resolver {
        /**
         * Retrieves a VAST document (as a string) from the specified source
         *
         * @param url points to a VAST document
         * @return the resulting document
         */
        String fetch(String url);
    }

    public static Vast parse(InputStream stream)
            throws IOException, SAXException, ParserConfigurationException {
        Assert.isTrue(stream != null, "stream must not be null");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        disableExternalEntities(factory);
        DocumentBuilder builder = factory.newDocumentBuilder();

        Document doc = builder.parse(new BufferedInputStream(stream));

        return new Vast(doc);
    }

    // Not every parser supports these features; parsing goes on without them
    private static void disableExternalEntities(DocumentBuilderFactory factory) {
        try {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
        try {
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
        try {
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException ignored) {
        }
    }

    public static Vast parse(String data)
            throws IOException, SAXException, ParserConfigurationException {

        Assert.isTrue(data != null, "data must not be null");
        InputStream stream = new ByteArrayInputStream(data.getBytes("UTF-8"));
        return parse(stream);
    }

    /* package local */

    Vast(Document doc) throws SAXException {
        // Only a direct child of the document named VAST counts as the root; without one, parsing
        // fails with a SAXException.
        Element root = (Element) getChildElement(doc, "VAST");
        if (root == null) {
            throw new SAXException("VAST element not found");
        }

        // DOM returns an empty string when the attribute is absent, and an empty string fails the
        // version check below.
        version = root.getAttribute("version");

        switch (version) {
            case "2.0":
            case "2.0.1":
            case "3.0":
                break;

            default:
                throw new SAXException("Unsupported VAST version (" + version + ")");
        }

        ads = new TreeSet<Ad>();
        wrappers = new TreeSet<Wrapper>();

        readAds(root);
    }

    private void readAds(Element root) throws SAXException {
        // The leading // searches the whole document, not just below root. The Ad is built from
        // the InLine element's parent, so it reads the Ad element's id and sequence.
        NodeList inlineAds = (NodeList)evaluateXPath("//Ad/InLine", root, XPathConstants.NODESET);
        for (Node inlineAd : nodeIterator(inlineAds)) {
            Ad ad = new Ad((Element)inlineAd.getParentNode());
            ads.add(ad); // We can do this immediately
        }

        // Wrappers must be resolved by the caller

        NodeList wrapperAds = (NodeList)evaluateXPath("//Ad/Wrapper", root, XPathConstants.NODESET);
        for (Node wrapperAd : nodeIterator(wrapperAds)) {
            // Unlike an inline ad, a Wrapper is built from the Wrapper element itself.
            Wrapper wrapper = new Wrapper((Element) wrapperAd);
            wrappers.add(wrapper);
        }
    }

    public void resolve(Resolver resolver, int maxIterations) {
        Assert.isTrue(resolver != null, "A Resolver is required");

        // In order to prevent infinite recursion / endless loops, we allow
        // a maximum number of resolutions.

        if (maxIterations <= 0) {
            // A budget of zero or less leaves the wrappers unresolved. Each nested document is
            // resolved with one less, so resolve(r, 3) fetches at most three levels down a wrapper
            // chain.
            return;
        }
        for (Wrapper wrapper : wrappers) {
            // A null result means fetching, parsing or nested resolution failed, or the fetched
            // document had no ads; in that case the wrapper adds nothing.
            Ad ad = resolveWrapper(wrapper, resolver, maxIterations);
            if (ad != null) {
                ad.impressions.addAll(wrapper.impressions);
                ad.errors.addAll(wrapper.errors);
                ads.add(ad);
            }
        }
        // Every wrapper is cleared here, including those that failed, so a second call to resolve
        // has nothing left to fetch.
        wrappers.clear();
    }

    /**
     * Returns true for an empty ad set; otherwise every ad needs at least one creative and every
     * creative at least one media file.
     */
    public boolean isComplete() {
        for (Ad ad : ads) {
            if (ad.creatives.isEmpty()) {
                return false;
            }

            for (Creative c : ad.creatives) {
                if (c.mediaFiles.isEmpty()) {
                    return false;
                }
            }
        }

        return true;
    }

    private Ad resolveWrapper(Wrapper wrapper, Resolver resolver, int maxIterations) {
        Ad result = null;
        try {
            // Any exception from the resolver, parsing or nested resolution is caught below and
            // logged, leaving result null.
            String topXml = resolver.fetch(wrapper.uri);
            Vast nested = Vast.parse(topXml);
            nested.resolve(resolver, maxIterations - 1);
            if (!nested.ads.isEmpty()) {
                // Only the lowest ad by sequence, then id, is used; any other ads in the fetched
                // document are discarded.
                result = nested.ads.first();
            }
        } catch (Exception ex) {
            Log.w(logTag, "Unable to resolve VAST Wrapper", ex);
        }

        if (result != null) {
            result.impressions.addAll(wrapper.impressions);
            result.errors.addAll(wrapper.errors);

            // We need to merge tracking events as well

            final int creativeCount =
                    Math.min(wrapper.creatives.size(), result.creatives.size());
            // Pairs creatives by position up to the shorter list; e.g. with 2 wrapper creatives
            // and 3 resolved ones, indices 1 and 0 are merged and the third resolved creative
            // keeps only its own tracking.
            for (int i = creativeCount; i > 0; --i) {
                Creative creative = wrapper.creatives.get(i - 1);
                result.creatives.get(i - 1).mergeTracking(creative);
            }
        }
        return result;
    }
}
