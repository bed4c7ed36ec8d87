package com.dalbeto.base;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * Reads an XML document by path from below its root element: "name", "province[2]/city[1]/name",
 * with 1-based indexes among the children of that name.
 */
public class XmlReader {
    private Element root = null;

    /**
     * Text that is no XML leaves the reader empty, so every path is absent.
     */
    public void load(String xml) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            root = doc.getDocumentElement();
        } catch (Exception e) {
            root = null;
        }
    }

    /**
     * The text of the element at path; "" when absent.
     */
    public String getValue(String path) {
        Element element = find(path);
        return element == null ? "" : element.getTextContent().trim();
    }

    /**
     * How many elements the last step of path names under its parent: "province" counts the
     * provinces, "province[2]/city" the cities of the second.
     */
    public int getCount(String path) {
        int slash = path.lastIndexOf('/');
        Element parent = slash < 0 ? root : find(path.substring(0, slash));
        return parent == null ? 0 : children(parent, path.substring(slash + 1)).size();
    }

    private Element find(String path) {
        Element node = root;
        for (String part : path.split("/")) {
            if (node == null)
                return null;
            int bracket = part.indexOf('[');
            int index = bracket < 0 ? 1 : Integer.parseInt(part.substring(bracket + 1, part.indexOf(']')));
            ArrayList<Element> found = children(node, bracket < 0 ? part : part.substring(0, bracket));
            node = index >= 1 && index <= found.size() ? found.get(index - 1) : null;
        }
        return node;
    }

    private static ArrayList<Element> children(Element parent, String name) {
        ArrayList<Element> list = new ArrayList<Element>();
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(name))
                list.add((Element) n);
        }
        return list;
    }
}
