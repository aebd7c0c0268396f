/*
 * Collects BackupItem records from SAX events. startElement clears the text buffer and opens a new
 * item at each "s" element. characters appends text to the buffer. endElement trims the buffer and
 * stores it in the matching field of the current item, and adds the item to the list when its "s"
 * element closes. Elements are matched by qualified name, and two tag names each lead to the
 * content field and to the type field.
 */
package app.backup;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that collects backup items from an index document
 */
public final class BackupIndexParser extends DefaultHandler {
    public static String TAG_NAME = "a";
    public static String TAG_DATA = "b";
    public static String TAG_BODY = "body";
    public static String TAG_TIME = "t";
    public static String TAG_TYPE = "type";
    public static String TAG_POSITION = "p";
    public static String TAG_DATE_MILLIS = "d";
    public static String TAG_ITEM = "s";
    /**
     * Parsed items, in the order their "s" elements closed.
     */
    ArrayList items;
    private BackupItem currentItem;
    /**
     * Text gathered since the last element start; it is reset at each start and read at each end.
     */
    String currentText;

    public BackupIndexParser() {
        items = new ArrayList();
        currentItem = null;
        currentText = "";
    }

    @Override
    public final void characters(char[] ch, int start, int length) {
        String data = String.copyValueOf(ch, start, length);
        // One element's text can arrive in several chunks, so chunks are joined; e.g. "12" then
        // "34" gives "1234".
        currentText = currentText + data;
    }

    @Override
    public final void endDocument() {
    }

    @Override
    public final void endElement(String uri, String localName, String element) {
        // Trimming removes surrounding whitespace and newlines before the value is stored or
        // parsed as a number.
        currentText = currentText.trim();
        if (TAG_ITEM.equals(element)) {
            items.add(currentItem);
        } else if (TAG_NAME.equals(element)) {
            currentItem.name = currentText;
        } else if (TAG_DATA.equals(element) || TAG_BODY.equals(element)) {
            currentItem.content = currentText;
        } else if (TAG_POSITION.equals(element)) {
            // Text that is not a number makes parseLong throw NumberFormatException, which
            // propagates out of the parse.
            currentItem.size = Long.parseLong(currentText);
        } else if (TAG_TIME.equals(element) || TAG_TYPE.equals(element)) {
            currentItem.type = Integer.parseInt(currentText);
        } else if (TAG_DATE_MILLIS.equals(element)) {
            currentItem.date = Long.parseLong(currentText);
        }
    }

    @Override
    public final void startDocument() {
    }

    @Override
    public final void startElement(String uri, String localName, String element, Attributes atts) {
        // Clearing here drops text that came before this element, such as whitespace between tags.
        currentText = "";
        if (TAG_ITEM.equals(element)) {
            currentItem = new BackupItem();
        }
    }
}
