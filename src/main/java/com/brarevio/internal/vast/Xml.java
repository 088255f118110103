/*
 * Static helpers shared by the VAST parsers: child lookup by tag name, attribute reads with
 * defaults, XPath evaluation, and an adapter that lets a NodeList drive a for-each loop.
 * Evaluation logs failures and returns null. Callers rely on that null together with nodeIterator
 * treating a null list as empty, so a failed query simply yields no nodes.
 */
package com.brarevio.internal.vast;

import android.util.Log;

import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFactoryConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Provides methods for working with XML
 */
class Xml {
    private static final String TAG = "Xml";
    /**
     * Created on first use by getXPath and reused by every later evaluation.
     */
    private static XPath xpath;

    public static Node getChildElement(Node parent, String localName) {
        // Only direct children are checked, and the first element whose tag name equals localName
        // exactly wins; the name is compared as written, including any prefix.
        for (Node child : nodeIterator(parent.getChildNodes())) {
            if (child.getNodeType() == Node.ELEMENT_NODE &&
                    ((Element)child).getTagName().equals(localName)) {
                return child;
            }
        }
        return null;
    }

    public static String getChildText(Node parent, String localName, String defaultValue) {
        Node child = getChildElement(parent, localName);
        return child == null ? defaultValue : child.getTextContent().trim();
    }

    public interface NodeIterator extends Iterable<Node>, Iterator<Node> {}

    public static NodeIterator nodeIterator(final NodeList nl) {
        return new NodeIterator() {

            // A null list gives a count of zero, so hasNext is false at once and the loop body
            // never runs.
            private int index = 0,
                    count = nl != null ? nl.getLength() : 0;

            @Override
            public Node next() {
                return nl.item(index++);
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return index < count;
            }

            @Override
            public Iterator<Node> iterator() {
                // A for-each loop calls iterator() once at the start; calling it after next() has
                // advanced the index throws, since the position cannot be rewound.
                if (index > 0) {
                    throw new IllegalStateException("NodeIterator can only be used once");
                }
                return this;
            }
        };
    }

    public static XPath getXPath() {
        if (xpath == null) {

            XPathFactory factory = XPathFactory.newInstance();

            try {
                // If the feature cannot be set, the failure is logged and an XPath is still
                // created without it.
                factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            } catch (XPathFactoryConfigurationException ex) {
                // Secure processing is expected to be supported
                Log.wtf(TAG, ex);
            }

            xpath = factory.newXPath();
        }
        return xpath;
    }

    /**
     * type selects what the result is, e.g. XPathConstants.NODESET for a NodeList, and callers
     * cast to match.
     */
    static Object evaluateXPath(String expr, Object item, QName type) {
        try {
            return getXPath().evaluate(expr, item, type);
        } catch (Exception ex) {
            Log.w(TAG, "Unable to evaluate xpath (" + expr + ")", ex);
        }
        return null;
    }

    static String getAttribute(Node node, String localName, String defaultValue) {
        NamedNodeMap attrs = node.getAttributes();
        if (attrs != null) {
            Node attribute = attrs.getNamedItem(localName);
            if (attribute != null) {
                // Values are trimmed, so surrounding whitespace is dropped.
                return attribute.getTextContent().trim();
            }
        }
        return defaultValue;
    }

    static int getIntAttribute(Node node, String localName, int defaultValue) {
        // An absent, blank or non-numeric value returns defaultValue; e.g. sequence="abc" gives 0
        // when the default is 0.
        String value = getAttribute(node, localName, "");
        if (!value.isEmpty()) {
            try {
                return Integer.parseInt(value, 10);
            } catch (NumberFormatException ex) {
                // Ignore; default value will be returned
            }
        }

        return defaultValue;
    }

}
