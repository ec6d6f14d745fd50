package com.belravel.common.android.xml;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * A parsed XML element: name, attributes, text and child elements. Lookups of absent children and
 * attributes give empty values, never null.
 */
public class Node
{
    private String name = "";
    private String text = "";
    private final HashMap<String, String> attributes = new HashMap<String, String>();
    private final ArrayList<Node> children = new ArrayList<Node>();

    public Node()
    {
    }

    private Node(Element element)
    {
        name = element.getTagName();

        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++)
        {
            attributes.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }

        StringBuilder content = new StringBuilder();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
        {
            org.w3c.dom.Node node = nodes.item(i);
            if (node.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
            {
                children.add(new Node((Element) node));
            }
            else if (node.getNodeType() == org.w3c.dom.Node.TEXT_NODE || node.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE)
            {
                content.append(node.getNodeValue());
            }
        }
        text = content.toString().trim();
    }

    /**
     * Parses a document and returns its root element.
     */
    public static Node parse(InputStream in) throws IOException
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            return new Node(factory.newDocumentBuilder().parse(in).getDocumentElement());
        }
        catch (ParserConfigurationException | SAXException e)
        {
            throw new IOException("Could not parse XML", e);
        }
    }

    public String getName()
    {
        return name;
    }

    public String getText()
    {
        return text;
    }

    /**
     * @return the first child of that name, or an empty Node when there is none
     */
    public Node getChildWithName(String childName)
    {
        for (Node child : children)
        {
            if (child.name.equals(childName)) return child;
        }
        return new Node();
    }

    public boolean hasChildWithName(String childName)
    {
        for (Node child : children)
        {
            if (child.name.equals(childName)) return true;
        }
        return false;
    }

    public ArrayList<Node> getChildrenWithName(String childName)
    {
        ArrayList<Node> result = new ArrayList<Node>();
        for (Node child : children)
        {
            if (child.name.equals(childName)) result.add(child);
        }
        return result;
    }

    public ArrayList<Node> getChildren()
    {
        return children;
    }

    /**
     * @return the attribute's value, or "" when absent
     */
    public String getAttributeWithName(String attributeName)
    {
        String value = attributes.get(attributeName);
        return value == null ? "" : value;
    }

    /**
     * True for "true" or "1", in any case.
     */
    public boolean getBooleanAttributeWithName(String attributeName)
    {
        String value = getAttributeWithName(attributeName);
        return value.equalsIgnoreCase("true") || value.equals("1");
    }

    /**
     * @return the text of the first child of that name, or "" when absent
     */
    public String getTextForChild(String childName)
    {
        return getChildWithName(childName).getText();
    }
}
